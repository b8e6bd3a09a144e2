/*
 * A question as the server sends it, with only RawItem's fields.
 */
package net.lanranor.database.model.ralf

class RawQuestion : RawItem()
