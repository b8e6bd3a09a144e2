/*
 * Upserts or deletes one event's rows in the "subevent" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawSubevent
import net.lanranor.database.model.ralf.RequestJson

class SubeventQuery(json: RequestJson<RawSubevent>, eventSlug: String) : ContentQuery<RawSubevent>(json, eventSlug, "subevent")
