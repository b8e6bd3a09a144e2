/*
 * Saves each answered page of questions for the request's event; GenericCallback handles paging
 * and last_update.
 */
package net.lanranor.contentmanager.callback.get

import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawQuestion
import net.lanranor.database.model.ralf.RequestJson

class QuestionCallback(params: RequestParams) : GenericCallback<RawQuestion>(params) {

    override fun saveData(json: RequestJson<RawQuestion>) {
        // eventSlug must be set; !! throws otherwise.
        InsertionContentManager.manageQuestion(json, mParams.eventSlug!!)
    }
}
