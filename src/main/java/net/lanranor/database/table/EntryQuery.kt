/*
 * Upserts or deletes one event's rows in the "entry" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawEntry
import net.lanranor.database.model.ralf.RequestJson

class EntryQuery(json: RequestJson<RawEntry>, eventSlug: String) : ContentQuery<RawEntry>(json, eventSlug, "entry")
