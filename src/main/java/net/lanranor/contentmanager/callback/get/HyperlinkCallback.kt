/*
 * Saves each answered page of hyperlinks for the request's event; GenericCallback handles paging
 * and last_update.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawHyperlink
import net.lanranor.database.model.ralf.RequestJson

class HyperlinkCallback(params: RequestParams) : GenericCallback<RawHyperlink>(params) {

    override fun saveData(json: RequestJson<RawHyperlink>) {
        // eventSlug must be set; !! throws otherwise.
        InsertionContentManager.manageHyperlinks(json, mParams.eventSlug!!)
    }
}
