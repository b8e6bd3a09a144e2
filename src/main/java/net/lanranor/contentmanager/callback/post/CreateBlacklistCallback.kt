package net.lanranor.contentmanager.callback.post

import android.content.ContentValues

import net.lanranor.contentmanager.RequestParams
import net.lanranor.contentmanager.callback.SyncManagerCallback
import net.lanranor.database.AppgradeDatabase
import net.lanranor.model.Blacklist

import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

/**
 * The server answers the new ids in the order of the posted rows: each is stored as its row's
 * ralf_id and the row is marked synced.
 */
class CreateBlacklistCallback(private val params: RequestParams, private val blacklists: List<Blacklist>,
                              private val syncManagerCallback: SyncManagerCallback) : Callback<List<Long>> {

    override fun failure(error: RetrofitError) {

    }

    override fun success(ralfIds: List<Long>, response: Response) {
        for ((index, ralfId) in ralfIds.withIndex()) {
            val values = ContentValues()
            values.put("ralf_id", ralfId)
            values.put("sync", 1)
            AppgradeDatabase.mSqliteDatabase.update("blacklist", values, "_id = ? AND event_slug = ?",
                    arrayOf(blacklists[index].id.toString(), params.eventSlug))
        }
        syncManagerCallback.finishPost()
    }
}
