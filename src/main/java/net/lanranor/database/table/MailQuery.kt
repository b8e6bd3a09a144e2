/*
 * Upserts or deletes one event's rows in the "mail" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawMail
import net.lanranor.database.model.ralf.RequestJson

class MailQuery(json: RequestJson<RawMail>, eventSlug: String) : ContentQuery<RawMail>(json, eventSlug, "mail")
