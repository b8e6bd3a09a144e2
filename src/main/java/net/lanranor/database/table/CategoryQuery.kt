/*
 * Ties category answers to the category table through ContentQuery, adding no columns.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawCategory
import net.lanranor.database.model.ralf.RequestJson

class CategoryQuery(json: RequestJson<RawCategory>, eventSlug: String) : ContentQuery<RawCategory>(json, eventSlug, "category")
