/*
 * Keeps one user's per-event blacklist entries in step between the local SQLite table and the
 * server. saveActionAsync writes each user change to the database, marked unsynced. A manager made
 * by init for one event slug later pushes those changes. syncBlacklist starts a chain: post
 * pending creations, then pending deletions, then fetch. finishPost and finishDelete are the
 * SyncManagerCallback hooks handed to the request callbacks, and they resume the chain; a step
 * with nothing to send skips straight ahead.
 */
package net.lanranor.contentmanager

import java.util.concurrent.CopyOnWriteArrayList
import net.lanranor.contentmanager.callback.SyncManagerCallback
import net.lanranor.contentmanager.callback.delete.DeleteBlacklistCallback
import net.lanranor.contentmanager.callback.get.BlacklistCallback
import net.lanranor.contentmanager.callback.post.CreateBlacklistCallback
import net.lanranor.contentmanager.callback.post.jsonbody.CreateBlacklist
import net.lanranor.database.AppgradeDatabase
import net.lanranor.model.Blacklist
import net.lanranor.model.Entity
import net.lanranor.model.User

class BlacklistManager : SyncManagerCallback {

    /**
     * Set only by init. In the query it is bound as an argument, so a null slug is sent as the
     * literal text "null".
     */
    private var eventSlug: String? = null

    // Sync runs in steps: post pending creations, then pending deletions, then fetch from the server.
    @Synchronized
    fun syncBlacklist() {
        stepPost()
    }

    @Synchronized
    private fun stepPost() {
        // Active 1 with sync 0 picks entries that were added or re-enabled locally but not yet
        // posted.
        val blacklistNotSynced = retrieveBlacklistsNotSynced(1)

        if (blacklistNotSynced.isNotEmpty()) {
            createBlacklists(blacklistNotSynced)
        } else {
            stepDelete()
        }
    }

    override fun finishPost() {
        stepDelete()
    }

    @Synchronized
    private fun stepDelete() {
        // Active 0 with sync 0 picks entries the user removed locally whose removal the server has
        // not yet received.
        val blacklistDeletedNotSynced = retrieveBlacklistsNotSynced(0)

        if (blacklistDeletedNotSynced.isNotEmpty()) {
            deleteBlacklists(blacklistDeletedNotSynced)
        } else {
            stepGet()
        }
    }

    override fun finishDelete() {
        stepGet()
    }

    @Synchronized
    private fun stepGet() {
        getBlacklists()
    }

    /**
     * Each body carries only mode and link. The original rows go to the callback with the params,
     * so the callback can relate the response to the local rows.
     */
    private fun createBlacklists(blacklists: List<Blacklist>) {
        val params = RequestsManager.getRequestParamsForUser("", eventSlug)
        if(hasAuthorization(params)) {
            val createdBlacklists:MutableList<CreateBlacklist> = mutableListOf()
            for(blacklist in blacklists) {
                val  createBlacklist = CreateBlacklist()
                createBlacklist.run {
                    mode = blacklist.mode
                    link = blacklist.link
                }
                createdBlacklists.add(createBlacklist)
            }
            params?.request?.createBlacklist(params.userId,createdBlacklists, params.source, CreateBlacklistCallback(params, blacklists, this))
        }
    }

    /**
     * Only a non-null check. When params are null, the create, delete and fetch steps return
     * without calling a finish hook, so the sync chain stops at that step.
     */
    private fun hasAuthorization(params: RequestParams?) = params != null

    private fun retrieveBlacklistsNotSynced(active : Int): List<Blacklist> {
        // Rows must match the sync flag, the given active value, this user's participant id and
        // this manager's event slug.
        val rawQuery = "SELECT * FROM blacklist WHERE sync = 0 AND active=$active AND from_person = ${User.getParticipantId(eventSlug)} AND event_slug = ?"
        val cursor = AppgradeDatabase.mSqliteDatabase.rawQuery(rawQuery, arrayOf(eventSlug ?: "null"))
        val blacklists: MutableList<Blacklist> = CopyOnWriteArrayList()
        while (cursor.moveToNext()) {
            val blacklist = Blacklist()
            blacklist.id = cursor.getLong(cursor.getColumnIndex("_id"))
            blacklist.ralfId = cursor.getLong(cursor.getColumnIndex("ralf_id"))
            blacklist.active = cursor.getInt(cursor.getColumnIndex("active"))
            blacklist.mode = cursor.getString(cursor.getColumnIndex("mode"))
            blacklist.link = cursor.getString(cursor.getColumnIndex("link"))
            blacklist.fromPerson = cursor.getLong(cursor.getColumnIndex("from_person"))
            blacklists.add(blacklist)

        }
        cursor.close()

        return blacklists
    }

    private fun deleteBlacklists(blacklists: List<Blacklist>) {
        val params = RequestsManager.getRequestParamsForUser("", eventSlug)
        if(hasAuthorization(params)) {
            // Only rows with a nonzero ralfId are sent. If none are left, no request is made and the
            // sync goes on to the fetch.
            val blacklistRalfIds:List<Long> = blacklists.filter { it.ralfId != 0L }.map { it.ralfId }

            if(blacklistRalfIds.isNotEmpty()) {
                params?.request?.deleteAllBlacklist(params.userId, blacklistRalfIds, params.source, DeleteBlacklistCallback(params, this))
            } else {
                finishDelete()
            }
        }
    }

    private fun getBlacklists() {
        // Unlike the empty key used for post and delete, the fetch uses "user" plus the Blacklist
        // entity key and sends params.lastUpdate with the request.
        val params = RequestsManager.getRequestParamsForUser("user" + Blacklist.ENTITY, eventSlug)

        if(hasAuthorization(params)) {
            params?.request?.responseUserBlacklist(params.userId,params.lastUpdate,  params.source,
                    BlacklistCallback(params))
        }
    }

    companion object {

        fun saveActionAsync(entity: Entity, mode: String, link: String, active: Int) {

            val blacklist = Blacklist().apply {
                this.active = active
                this.eventSlug = entity.eventSlug
                this.type = "blacklist"
                this.mode = mode
                this.link = link
                this.synced = false
                this.fromPerson = User.getParticipantId(entity.eventSlug)
            }
            // An entry saved before keeps its row: its local id and ralfId are looked up.
            AppgradeDatabase.getInstance().findBlacklist(blacklist)
            // An id of 0 means findBlacklist found no row, so a row is inserted and a create is
            // sent. An existing row with active 1 is updated, and an update is sent. An inactive
            // entry whose ralfId is 0 never reached the server, so it is only deleted locally.
            // Otherwise the row is kept as inactive and a delete is sent.
            if (blacklist.id == 0L) {
                blacklist.id = AppgradeDatabase.getInstance().createBlacklist(blacklist, entity.eventSlug)
                RequestsManager.createBlacklist(blacklist)
            } else if (active == 1) {
                AppgradeDatabase.getInstance().updateBlacklist(blacklist)
                RequestsManager.updateBlacklist(blacklist)
            } else if (blacklist.ralfId == 0L) {

                AppgradeDatabase.getInstance().deleteBlacklist(blacklist)
            } else {
                AppgradeDatabase.getInstance().updateBlacklist(blacklist)
                RequestsManager.deleteBlacklist(blacklist)
            }
        }

        /**
         * Sync must go through an instance made here, because a plain constructor leaves eventSlug
         * null.
         */
        fun init(eventSlug:String): BlacklistManager {

            val blacklistManager = BlacklistManager()
            blacklistManager.eventSlug = eventSlug
            return  blacklistManager
        }
    }
}
