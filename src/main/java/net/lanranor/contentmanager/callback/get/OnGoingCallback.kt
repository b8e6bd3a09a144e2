/*
 * Saves each answered page of ongoing items for the request's event; GenericCallback handles the
 * rest.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawOnGoing
import net.lanranor.database.model.ralf.RequestJson

class OnGoingCallback(params: RequestParams) : GenericCallback<RawOnGoing>(params) {

    override fun saveData(json: RequestJson<RawOnGoing>) {
        // eventSlug must be set; !! throws otherwise.
        InsertionContentManager.manageOnGoings(json, mParams.eventSlug!!)
    }
}
