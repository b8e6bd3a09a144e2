/*
 * A subevent as the server sends it, with only RawItem's fields.
 */
package net.lanranor.database.model.ralf

class RawSubevent : RawItem()
