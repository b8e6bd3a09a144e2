package net.lanranor.contentmanager

import net.lanranor.R
import net.lanranor.contentmanager.callback.post.ReportCallback
import net.lanranor.contentmanager.callback.post.jsonbody.CreateReport
import net.lanranor.model.Blacklist
import net.lanranor.model.User
import net.lanranor.util.ResourceManager

object RequestsManager {

    /**
     * Params for the user's own requests to the event; null when no user is logged in. key is the
     * type under which the last_update is kept.
     */
    fun getRequestParamsForUser(key: String, eventSlug: String?): RequestParams? {
        if (!User.isLoggedIn()) {
            return null
        }
        return RequestParams(createClient(eventSlug), eventSlug, key, false)
    }

    fun createReport(report: CreateReport) {
        createClient(ResourceManager.getString(R.string.event_slug)).createReport(report, "android", ReportCallback())
    }

    // A saved blacklist row reaches the server through its event's blacklist sync.
    fun createBlacklist(blacklist: Blacklist) = syncBlacklist(blacklist)

    fun updateBlacklist(blacklist: Blacklist) = syncBlacklist(blacklist)

    fun deleteBlacklist(blacklist: Blacklist) = syncBlacklist(blacklist)

    private fun syncBlacklist(blacklist: Blacklist) {
        blacklist.eventSlug?.let { BlacklistManager.init(it).syncBlacklist() }
    }

    private fun createClient(eventSlug: String?) = RestManager.createRalfClient("https://content.example/api/v1_1/event/" + eventSlug, 120)
}
