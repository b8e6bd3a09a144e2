/*
 * Upserts or deletes one event's rows in the "place" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawPlace
import net.lanranor.database.model.ralf.RequestJson

class PlaceQuery(json: RequestJson<RawPlace>, eventSlug: String) : ContentQuery<RawPlace>(json, eventSlug, "place")
