/*
 * Model holding nullable mode, link and fromPerson values, and giving its ENTITY name to
 * AsyncEntity.
 */
package net.lanranor.model

import net.lanranor.model.Blacklist.Companion.ENTITY

class Blacklist : AsyncEntity(ENTITY) {

    var mode: String? = null
    var link: String? = null
    /**
     * Starts at 0L, not null like the other fields.
     */
    var fromPerson: Long? = 0L

    companion object {
        var ENTITY = "blacklist"
            private set
    }
}
