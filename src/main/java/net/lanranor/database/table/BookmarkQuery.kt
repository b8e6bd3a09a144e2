/*
 * Ties bookmark answers to the bookmark table through ContentQuery, adding no columns.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawBookmark
import net.lanranor.database.model.ralf.RequestJson

class BookmarkQuery(json: RequestJson<RawBookmark>, eventSlug: String) : ContentQuery<RawBookmark>(json, eventSlug, "bookmark")
