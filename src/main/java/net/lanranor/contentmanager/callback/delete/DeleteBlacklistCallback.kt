/*
 * Applies a server-confirmed blacklist deletion locally. Each returned id is deleted from the
 * blacklist table for the request's event slug, and then the optional sync manager callback is
 * notified.
 */
package net.lanranor.contentmanager.callback.delete

import net.lanranor.contentmanager.RequestParams
import net.lanranor.contentmanager.callback.SyncManagerCallback
import net.lanranor.database.AppgradeDatabase

import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

class DeleteBlacklistCallback : Callback<List<Long>> {

    private var syncManagerCallback: SyncManagerCallback? = null

    private val params: RequestParams

    constructor(params: RequestParams) {
        this.params = params
    }

    constructor(params: RequestParams, syncManagerCallback: SyncManagerCallback) : this(params) {
        this.syncManagerCallback = syncManagerCallback
    }

    override fun failure(error: RetrofitError) {

    }

    override fun success(deletedRalfIds: List<Long>, response: Response) {
        for (ralfId in deletedRalfIds) {
            // A row goes only if both ralf_id and event_slug match, so the same id under another
            // event stays. An empty list still reaches finishDelete.
            AppgradeDatabase.mSqliteDatabase.delete("blacklist", "ralf_id = ? AND event_slug = ?",
                    arrayOf(ralfId.toString(), params.eventSlug))
        }

        if (syncManagerCallback != null) {
            syncManagerCallback!!.finishDelete()
        }
    }
}
