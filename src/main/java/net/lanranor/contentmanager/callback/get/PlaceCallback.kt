/*
 * Saves each answered page of places for the request's event; GenericCallback handles the rest.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawPlace
import net.lanranor.database.model.ralf.RequestJson

class PlaceCallback(params: RequestParams) : GenericCallback<RawPlace>(params) {

    override fun saveData(json: RequestJson<RawPlace>) {
        // eventSlug must be set; !! throws otherwise.
        InsertionContentManager.managePlaces(json, mParams.eventSlug!!)
    }
}
