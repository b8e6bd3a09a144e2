/*
 * Saves each answered page of web views for the request's event; GenericCallback handles paging
 * and last_update.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawWebView
import net.lanranor.database.model.ralf.RequestJson

class WebViewCallback(params: RequestParams) : GenericCallback<RawWebView>(params) {

    override fun saveData(json: RequestJson<RawWebView>) {
        // eventSlug must be set; !! throws otherwise.
        InsertionContentManager.manageWebView(json, mParams.eventSlug!!)
    }
}
