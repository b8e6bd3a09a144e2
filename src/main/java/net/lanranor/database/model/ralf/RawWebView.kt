/*
 * A web view as the server sends it, with only RawItem's fields.
 */
package net.lanranor.database.model.ralf

class RawWebView : RawItem()
