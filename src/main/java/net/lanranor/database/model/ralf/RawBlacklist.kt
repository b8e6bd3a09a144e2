/*
 * Server form of a blacklist row, whose fields BlacklistQuery copies into matching columns.
 */
package net.lanranor.database.model.ralf

class RawBlacklist : RawItem() {

    var mode: String? = null
    var link: String? = null
    var from_person: Long = 0
}
