/*
 * Upserts or deletes one event's rows in the "person" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawPerson
import net.lanranor.database.model.ralf.RequestJson

class PersonQuery(json: RequestJson<RawPerson>, eventSlug: String) : ContentQuery<RawPerson>(json, eventSlug, "person")
