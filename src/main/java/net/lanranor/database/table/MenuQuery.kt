/*
 * Upserts or deletes one event's rows in the "menu" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawMenu
import net.lanranor.database.model.ralf.RequestJson

class MenuQuery(json: RequestJson<RawMenu>, eventSlug: String) : ContentQuery<RawMenu>(json, eventSlug, "menu")
