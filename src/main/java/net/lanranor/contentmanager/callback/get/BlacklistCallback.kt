/*
 * Connects blacklist handling to GenericCallback. Received data goes to InsertionContentManager
 * with the request's event slug, and after the inherited finished status is sent, a local
 * broadcast lets listeners know the blacklist update is done.
 */
package net.lanranor.contentmanager.callback.get

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager

import net.lanranor.AppgradeApplication
import net.lanranor.contentmanager.RequestParams
import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawBlacklist
import net.lanranor.database.model.ralf.RequestJson

/**
 * Stores received blacklist entries and broadcasts when the update has finished.
 */
class BlacklistCallback(params: RequestParams) : GenericCallback<RawBlacklist>(params) {

    companion object {
        val BLACKLIST_UPDATE_FINISHED = "blacklist_update_finished"
    }

    override fun getPage() {

    }

    override fun sendFinishedStatus() {
        super.sendFinishedStatus()
        val localIntent = Intent(BLACKLIST_UPDATE_FINISHED)
        LocalBroadcastManager.getInstance(AppgradeApplication.getContext()).sendBroadcast(localIntent)
    }

    override fun saveData(json: RequestJson<RawBlacklist>) {
        // The !! throws if the request params carry no event slug.
        InsertionContentManager.manageBlacklist(json, mParams.eventSlug!!)
    }
}
