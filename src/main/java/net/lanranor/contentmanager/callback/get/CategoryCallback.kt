/*
 * Saves each answered page of categories for the request's event; GenericCallback handles paging
 * and last_update.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawCategory
import net.lanranor.database.model.ralf.RequestJson

class CategoryCallback(params: RequestParams) : GenericCallback<RawCategory>(params) {

    override fun saveData(json: RequestJson<RawCategory>) {
        // eventSlug must be set; !! throws otherwise.
        InsertionContentManager.manageCategory(json, mParams.eventSlug!!)
    }
}
