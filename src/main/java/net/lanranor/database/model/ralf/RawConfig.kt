/*
 * A config item, the meta type's answer, with only RawItem's fields.
 */
package net.lanranor.database.model.ralf

class RawConfig : RawItem()
