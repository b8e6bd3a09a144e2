/*
 * Upserts or deletes one event's rows in the "lead" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawLead
import net.lanranor.database.model.ralf.RequestJson

class LeadQuery(json: RequestJson<RawLead>, eventSlug: String) : ContentQuery<RawLead>(json, eventSlug, "lead")
