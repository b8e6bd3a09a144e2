package net.lanranor.database.model.ralf

/**
 * The server's answer: the items changed since the asked last_update, and the server's time, in
 * seconds, to ask from next time.
 */
class RequestJson<T> {

    var last_update: Long = 0
    var content: List<T> = ArrayList()
}
