/*
 * Saves each answered page of products for the request's event; GenericCallback handles paging and
 * last_update.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawProduct
import net.lanranor.database.model.ralf.RequestJson

class ProductCallback(params: RequestParams) : GenericCallback<RawProduct>(params) {

    override fun saveData(json: RequestJson<RawProduct>) {
        // eventSlug must be set; !! throws otherwise.
        InsertionContentManager.manageProducts(json, mParams.eventSlug!!)
    }
}
