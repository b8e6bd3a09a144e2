/*
 * Saves the meta type's answer, parsed as config items, for the request's event.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawConfig
import net.lanranor.database.model.ralf.RequestJson

class MetaCallback(params: RequestParams) : GenericCallback<RawConfig>(params) {

    override fun saveData(json: RequestJson<RawConfig>) {
        // eventSlug must be set; !! throws otherwise.
        InsertionContentManager.manageMeta(json, mParams.eventSlug!!)
    }
}
