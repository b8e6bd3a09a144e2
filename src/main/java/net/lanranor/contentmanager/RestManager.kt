/*
 * Builds a RalfRequest over HttpURLConnection, with both timeouts set from one value and the
 * origin optionally replaced.
 */
package net.lanranor.contentmanager

import java.net.HttpURLConnection
import retrofit.RestAdapter
import retrofit.client.Request
import retrofit.client.UrlConnectionClient

object RestManager {

    /**
     * The system property "ralf.origin" (such as http://127.0.0.1:8080) replaces the server's origin
     * https://content.example in url; unset, url stays.
     */
    fun createRalfClient(url: String, timeoutSeconds: Int): RalfRequest {
        // Read on each call, so setting the property affects only clients built afterwards.
        val origin = System.getProperty("ralf.origin")
        // Each call builds its own connection client and adapter; nothing is cached.
        val client = object : UrlConnectionClient() {
            override fun openConnection(request: Request): HttpURLConnection {
                val connection = super.openConnection(request)
                // Timeouts are in milliseconds: the 120 seconds that RequestsManager passes become
                // 120000.
                connection.connectTimeout = timeoutSeconds * 1000
                connection.readTimeout = timeoutSeconds * 1000
                return connection
            }
        }
        return RestAdapter.Builder()
                .setEndpoint(if (origin == null) url else url.replace("https://content.example", origin))
                .setClient(client)
                .build()
                .create(RalfRequest::class.java)
    }
}
