package net.lanranor.model

/**
 * A piece of an event's content; entity is its type name, such as "person".
 */
open class Entity(var entity: String) {

    var id: Long = 0
    var ownerId: Long = 0
    var eventSlug: String? = null

    fun belongsToSomeone() = ownerId != 0L
}
