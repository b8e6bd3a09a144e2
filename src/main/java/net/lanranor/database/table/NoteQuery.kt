/*
 * Upserts or deletes one event's rows in the "note" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawNote
import net.lanranor.database.model.ralf.RequestJson

class NoteQuery(json: RequestJson<RawNote>, eventSlug: String) : ContentQuery<RawNote>(json, eventSlug, "note")
