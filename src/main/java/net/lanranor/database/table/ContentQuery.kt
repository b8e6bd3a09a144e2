package net.lanranor.database.table

import android.content.ContentValues

import net.lanranor.database.AppgradeDatabase
import net.lanranor.database.model.ralf.RawItem
import net.lanranor.database.model.ralf.RequestJson

/**
 * Stores an answer in its table: rows are kept per event and upserted by the server's id, and an
 * item with active 0 removes its row.
 */
open class ContentQuery<T : RawItem>(private val json: RequestJson<T>, protected val eventSlug: String, private val table: String) {

    fun manage() {
        val database = AppgradeDatabase.mSqliteDatabase
        for (item in json.content) {
            val args = arrayOf(item.id.toString(), eventSlug)
            if (item.active == 0) {
                database.delete(table, "ralf_id = ? AND event_slug = ?", args)
            } else {
                val values = values(item)
                if (database.update(table, values, "ralf_id = ? AND event_slug = ?", args) == 0) {
                    database.insert(table, null, values)
                }
            }
        }
    }

    protected open fun values(item: T): ContentValues {
        val values = ContentValues()
        values.put("ralf_id", item.id)
        values.put("event_slug", eventSlug)
        return values
    }
}
