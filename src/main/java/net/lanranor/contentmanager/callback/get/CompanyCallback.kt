/*
 * Saves company answers for the request's event and asks for the later pages itself.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawCompany
import net.lanranor.database.model.ralf.RequestJson

class CompanyCallback(params: RequestParams) : GenericCallback<RawCompany>(params) {

    /**
     * Called by GenericCallback after it has raised mParams.page. The answer comes back to this
     * same object, so the stored page-1 last_update carries over.
     */
    override fun getPage() {
        mParams.request!!.responseCompany(mParams.type, mParams.lastUpdate, mParams.language, mParams.source, mParams.page, mParams.rpp, this)
    }

    override fun saveData(json: RequestJson<RawCompany>) {
        InsertionContentManager.manageCompany(json, mParams.eventSlug!!)
    }
}
