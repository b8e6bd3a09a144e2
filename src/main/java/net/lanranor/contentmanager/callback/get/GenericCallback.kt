package net.lanranor.contentmanager.callback.get

import net.lanranor.AppgradeApplication
import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.model.ralf.RequestJson

import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

/**
 * Saves each answer; a paged type that got a full page asks for the next one. Once all has arrived
 * the first page's last_update is stored, so the next request asks only for what changed since
 * (changes made while later pages came included).
 */
abstract class GenericCallback<T>(val mParams: RequestParams) : Callback<RequestJson<T>> {

    private var lastUpdate = 0L

    override fun success(json: RequestJson<T>, response: Response) {
        saveData(json)
        if (mParams.page == 1) {
            lastUpdate = json.last_update
        }
        if (mParams.hasPagination && json.content.size >= mParams.rpp) {
            mParams.page++
            getPage()
        } else {
            sendFinishedStatus()
        }
    }

    override fun failure(error: RetrofitError) {

    }

    abstract fun saveData(json: RequestJson<T>)

    /**
     * Asks for mParams.page of the same type; only paged types send one.
     */
    open fun getPage() {

    }

    open fun sendFinishedStatus() {
        AppgradeApplication.getPreferences().edit().putLong(mParams.lastUpdateKey, lastUpdate).apply()
    }
}
