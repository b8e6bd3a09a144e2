package net.lanranor.contentmanager.callback.post.jsonbody

/**
 * The body of a report: info is the user's text, mode and link the reported entity's type and id,
 * from_person the user's participant id in the event.
 */
class CreateReport {

    var info: String? = null
    var mode: String? = null
    var link: Long = 0
    var user: Long = 0
    var from_person: Long = 0
}
