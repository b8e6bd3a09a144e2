/*
 * Upserts or deletes one event's rows in the "ongoing" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawOnGoing
import net.lanranor.database.model.ralf.RequestJson

class OnGoingQuery(json: RequestJson<RawOnGoing>, eventSlug: String) : ContentQuery<RawOnGoing>(json, eventSlug, "ongoing")
