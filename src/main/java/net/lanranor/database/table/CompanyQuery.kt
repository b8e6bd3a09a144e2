/*
 * Upserts or deletes one event's rows in the "company" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawCompany
import net.lanranor.database.model.ralf.RequestJson

class CompanyQuery(json: RequestJson<RawCompany>, eventSlug: String) : ContentQuery<RawCompany>(json, eventSlug, "company")
