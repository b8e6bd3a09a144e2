/*
 * Opens one SQLite file holding a blacklist table and one bare table per content type. The
 * writable handle is kept in the companion, so callbacks and query classes write through
 * mSqliteDatabase without holding an instance. open must run first, as
 * AppgradeApplication.onCreate does it. The blacklist methods then insert, update, delete and look
 * up rows, by _id or by event, mode and link.
 */
package net.lanranor.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import net.lanranor.model.Blacklist

/**
 * The app's local database: the user's blacklist, and one table for each content type, whose rows
 * are kept per event by the server's id (ralf_id).
 */
class AppgradeDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "appgrade.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // Only the blacklist table stores item fields. sync becomes 1 once the server knows the
        // row, as CreateBlacklistCallback and BlacklistQuery set it.
        db.execSQL("CREATE TABLE blacklist (_id INTEGER PRIMARY KEY AUTOINCREMENT, ralf_id INTEGER, event_slug TEXT, " +
                "active INTEGER, sync INTEGER, mode TEXT, link TEXT, from_person INTEGER)")
        for (table in CONTENT_TABLES) {
            // Content tables get only _id, ralf_id and event_slug.
            db.execSQL("CREATE TABLE $table (_id INTEGER PRIMARY KEY AUTOINCREMENT, ralf_id INTEGER, event_slug TEXT)")
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    /**
     * Returns the new _id, or -1 if SQLite refused the insert.
     */
    fun createBlacklist(blacklist: Blacklist, eventSlug: String?): Long =
            mSqliteDatabase.insert("blacklist", null, blacklistValues(blacklist, eventSlug))

    fun updateBlacklist(blacklist: Blacklist) {
        // Matches on _id alone and rewrites every column, event_slug included, from the object.
        mSqliteDatabase.update("blacklist", blacklistValues(blacklist, blacklist.eventSlug), "_id = ?", arrayOf(blacklist.id.toString()))
    }

    fun deleteBlacklist(blacklist: Blacklist) {
        mSqliteDatabase.delete("blacklist", "_id = ?", arrayOf(blacklist.id.toString()))
    }

    /**
     * Gives blacklist the _id and ralf_id of the row already saved for its event, mode and link, if any.
     */
    fun findBlacklist(blacklist: Blacklist) {
        // Bind arguments may not be null, so a missing slug is bound as the text null.
        val cursor = mSqliteDatabase.query("blacklist", arrayOf("_id", "ralf_id"), "event_slug = ? AND mode = ? AND link = ?",
                arrayOf(blacklist.eventSlug ?: "null", blacklist.mode, blacklist.link), null, null, null)
        // Takes the first match only; without a match, id and ralfId stay as they were.
        if (cursor.moveToFirst()) {
            blacklist.id = cursor.getLong(0)
            blacklist.ralfId = cursor.getLong(1)
        }
        cursor.close()
    }

    private fun blacklistValues(blacklist: Blacklist, eventSlug: String?): ContentValues {
        val values = ContentValues()
        values.put("ralf_id", blacklist.ralfId)
        values.put("event_slug", eventSlug)
        values.put("active", blacklist.active)
        values.put("sync", if (blacklist.synced) 1 else 0)
        values.put("mode", blacklist.mode)
        values.put("link", blacklist.link)
        values.put("from_person", blacklist.fromPerson)
        return values
    }

    companion object {

        private val CONTENT_TABLES = arrayOf("advertisement", "bookmark", "category", "company", "config", "entry",
                "hyperlink", "lead", "mail", "menu", "note", "ongoing", "person", "place", "product", "question",
                "subevent", "webview")

        private lateinit var instance: AppgradeDatabase

        lateinit var mSqliteDatabase: SQLiteDatabase

        /**
         * Opens the database; AppgradeApplication does it when the app starts.
         */
        fun open(context: Context) {
            instance = AppgradeDatabase(context)
            mSqliteDatabase = instance.writableDatabase
        }

        fun getInstance() = instance
    }
}
