package net.lanranor.model

/**
 * An entity saved locally first and synced with the server later: ralfId is the server's id.
 */
open class AsyncEntity(entity: String) : Entity(entity) {

    var ralfId: Long = 0
    var active: Int = 1
    var type: String? = null
    var synced = false
}
