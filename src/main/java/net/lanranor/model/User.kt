package net.lanranor.model

import net.lanranor.AppgradeApplication
import net.lanranor.R
import net.lanranor.contentmanager.BlacklistManager
import net.lanranor.util.ResourceManager

/**
 * The logged-in user, kept in the app's preferences: "user_id", and "participant_<event slug>" for
 * the user's participant id in each event.
 */
object User {

    fun isLoggedIn() = getUserId() != 0L

    fun getUserId() = AppgradeApplication.getPreferences().getLong("user_id", 0)

    fun getParticipantId() = getParticipantId(currentEvent())

    fun getParticipantId(eventSlug: String?) = AppgradeApplication.getPreferences().getLong("participant_$eventSlug", 0)

    fun syncData() {
        BlacklistManager.init(currentEvent()).syncBlacklist()
    }

    fun saveSyncDate() {
        AppgradeApplication.getPreferences().edit().putLong("sync_date", System.currentTimeMillis()).apply()
    }

    private fun currentEvent() = ResourceManager.getString(R.string.event_slug)
}
