/*
 * Stores config items for one event in the "config" table, through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawConfig
import net.lanranor.database.model.ralf.RequestJson

class MetaQuery(json: RequestJson<RawConfig>, eventSlug: String) : ContentQuery<RawConfig>(json, eventSlug, "config")
