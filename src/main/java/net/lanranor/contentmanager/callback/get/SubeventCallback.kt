/*
 * Saves each answered page of subevents for the request's event; GenericCallback handles paging
 * and last_update.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawSubevent
import net.lanranor.database.model.ralf.RequestJson

class SubeventCallback(params: RequestParams) : GenericCallback<RawSubevent>(params) {

    override fun saveData(json: RequestJson<RawSubevent>) {
        // eventSlug must be set; !! throws otherwise.
        InsertionContentManager.manageSubevent(json, mParams.eventSlug!!)
    }
}
