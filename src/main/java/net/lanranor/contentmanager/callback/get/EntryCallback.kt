/*
 * Saves entry answers for the request's event and asks for the later pages itself.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawEntry
import net.lanranor.database.model.ralf.RequestJson

class EntryCallback(params: RequestParams) : GenericCallback<RawEntry>(params) {

    /**
     * Runs after GenericCallback has raised mParams.page. Passing this callback again keeps the
     * page-1 last_update until the last page arrives.
     */
    override fun getPage() {
        mParams.request!!.responseEntry(mParams.type, mParams.lastUpdate, mParams.language, mParams.source, mParams.page, mParams.rpp, this)
    }

    override fun saveData(json: RequestJson<RawEntry>) {
        InsertionContentManager.manageEntries(json, mParams.eventSlug!!)
    }
}
