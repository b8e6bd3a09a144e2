/*
 * Saves each answered page of menu items for the request's event; GenericCallback handles the
 * rest.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawMenu
import net.lanranor.database.model.ralf.RequestJson

class MenuCallback(params: RequestParams) : GenericCallback<RawMenu>(params) {

    override fun saveData(json: RequestJson<RawMenu>) {
        // eventSlug must be set; !! throws otherwise.
        InsertionContentManager.manageMenu(json, mParams.eventSlug!!)
    }
}
