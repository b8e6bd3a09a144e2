package net.lanranor.database.model.ralf

/**
 * An item as the server sends it: id is the server's id; active 0 means it was removed.
 */
open class RawItem {

    var id: Long = 0
    var active: Int = 1
}
