/*
 * Writes server blacklist rows into the blacklist table, filling every column that table has.
 */
package net.lanranor.database.table

import android.content.ContentValues

import net.lanranor.database.model.ralf.RawBlacklist
import net.lanranor.database.model.ralf.RequestJson

/**
 * Rows from the server are synced by definition.
 */
class BlacklistQuery(json: RequestJson<RawBlacklist>, eventSlug: String) : ContentQuery<RawBlacklist>(json, eventSlug, "blacklist") {

    override fun values(item: RawBlacklist): ContentValues {
        // ContentQuery supplies the base values; the lines below add the columns that the content
        // tables lack, matching AppgradeDatabase's blacklist schema.
        val values = super.values(item)
        values.put("active", item.active)
        values.put("sync", 1)
        values.put("mode", item.mode)
        values.put("link", item.link)
        values.put("from_person", item.from_person)
        return values
    }
}
