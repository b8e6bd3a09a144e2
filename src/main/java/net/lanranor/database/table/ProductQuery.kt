/*
 * Upserts or deletes one event's rows in the "product" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawProduct
import net.lanranor.database.model.ralf.RequestJson

class ProductQuery(json: RequestJson<RawProduct>, eventSlug: String) : ContentQuery<RawProduct>(json, eventSlug, "product")
