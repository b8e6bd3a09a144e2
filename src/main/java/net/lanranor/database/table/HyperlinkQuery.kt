/*
 * Upserts or deletes one event's rows in the "hyperlink" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawHyperlink
import net.lanranor.database.model.ralf.RequestJson

class HyperlinkQuery(json: RequestJson<RawHyperlink>, eventSlug: String) : ContentQuery<RawHyperlink>(json, eventSlug, "hyperlink")
