/*
 * Upserts or deletes one event's rows in the "webview" table through ContentQuery.
 */
package net.lanranor.database.table

import net.lanranor.database.model.ralf.RawWebView
import net.lanranor.database.model.ralf.RequestJson

class WebViewQuery(json: RequestJson<RawWebView>, eventSlug: String) : ContentQuery<RawWebView>(json, eventSlug, "webview")
