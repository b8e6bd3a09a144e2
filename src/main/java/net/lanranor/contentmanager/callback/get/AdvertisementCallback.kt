/*
 * Saves each answered page of advertisements for the request's event; GenericCallback decides on
 * paging and stores last_update.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawAdvertisement
import net.lanranor.database.model.ralf.RequestJson

class AdvertisementCallback(params: RequestParams) : GenericCallback<RawAdvertisement>(params) {

    override fun saveData(json: RequestJson<RawAdvertisement>) {
        // Throws if the params carry no event slug.
        InsertionContentManager.manageAdvertisements(json, mParams.eventSlug!!)
    }
}
