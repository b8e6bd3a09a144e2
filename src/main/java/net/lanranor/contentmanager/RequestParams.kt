package net.lanranor.contentmanager

import java.util.Locale

import net.lanranor.AppgradeApplication
import net.lanranor.model.User

/**
 * The arguments of one request, handed on to its callback. lastUpdate is the last_update stored
 * for this event and type, 0 before the first answer.
 */
class RequestParams(val request: RalfRequest?, val eventSlug: String?, val type: String, val hasPagination: Boolean) {

    val lastUpdateKey = "last_update_${eventSlug}_$type"
    val lastUpdate = AppgradeApplication.getPreferences().getLong(lastUpdateKey, 0)
    val language: String = Locale.getDefault().language
    val source = "android"
    var page = 1
    val rpp = 50
    val userId = User.getUserId()
}
