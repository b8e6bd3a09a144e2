/*
 * Saves person answers for the request's event and asks for the later pages itself.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawPerson
import net.lanranor.database.model.ralf.RequestJson

class PersonCallback(params: RequestParams) : GenericCallback<RawPerson>(params) {

    /**
     * Runs after GenericCallback has raised mParams.page. Reusing this callback keeps the page-1
     * last_update until the last page is saved.
     */
    override fun getPage() {
        mParams.request!!.responsePerson(mParams.type, mParams.lastUpdate, mParams.language, mParams.source, mParams.page, mParams.rpp, this)
    }

    override fun saveData(json: RequestJson<RawPerson>) {
        InsertionContentManager.managePersons(json, mParams.eventSlug!!)
    }
}
