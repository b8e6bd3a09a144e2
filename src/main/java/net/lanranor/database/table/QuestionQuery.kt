/*
 * Upserts or deletes one event's rows in the "question" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawQuestion
import net.lanranor.database.model.ralf.RequestJson

class QuestionQuery(json: RequestJson<RawQuestion>, eventSlug: String) : ContentQuery<RawQuestion>(json, eventSlug, "question")
