package net.lanranor.contentmanager.callback.post.jsonbody

/**
 * The body of a blacklist creation: mode is the blocked entity's type, link its id.
 */
class CreateBlacklist {

    var mode: String? = null
    var link: String? = null
}
