/*
 * Stand-in for the app's content server (https://content.example/api/v1_1/event/<slug>), which
 * can't be had here: a small working replacement on 127.0.0.1, written from RalfRequest's calls.
 * The tests and the start run it and point the app at it with the system property "ralf.origin".
 * Content comes from stubs/content.json, or from a test through put().
 */
package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.FileReader
import java.net.InetSocketAddress

class ContentServer(dataFile: String = "stubs/content.json") {

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var nextId = 1000L

    /** Items under "<slug>/<type>", and a user's blacklist under "<slug>/user/<user id>/blacklist". */
    val items = HashMap<String, MutableList<JsonObject>>()
    val reports = ArrayList<JsonObject>()
    val origin get() = "http://127.0.0.1:${server.address.port}"

    init {
        val data = FileReader(dataFile).use { gson.fromJson(it, JsonObject::class.java) }
        for ((slug, types) in data.entrySet()) {
            for ((type, list) in types.asJsonObject.entrySet()) {
                list.asJsonArray.forEach { put("$slug/$type", it.asJsonObject, 0) }
            }
        }
        server.createContext("/api/v1_1/event/") { exchange -> handle(exchange) }
        server.start()
    }

    fun stop() = server.stop(0)

    /** Adds or replaces an item by its id, as changed at time (the server's seconds); active 0 marks it removed. */
    @Synchronized
    fun put(key: String, item: JsonObject, time: Long = now()) {
        if (!item.has("active")) item.addProperty("active", 1)
        item.addProperty("updated", time)
        val list = items.getOrPut(key) { ArrayList() }
        list.removeAll { it["id"].asLong == item["id"].asLong }
        list.add(item)
    }

    private fun now() = System.currentTimeMillis() / 1000

    /** The items changed at or after since, in id order, and the server's time to ask from next. */
    private fun changed(key: String, since: Long, page: Int, rpp: Int): JsonObject {
        val content = JsonArray()
        items[key].orEmpty().filter { it["updated"].asLong >= since }.sortedBy { it["id"].asLong }
                .drop((page - 1) * rpp).take(rpp).forEach { content.add(it) }
        val answer = JsonObject()
        answer.addProperty("last_update", now())
        answer.add("content", content)
        return answer
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v1_1/event/").split("/")
        val query = (exchange.requestURI.query ?: "").split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val body = exchange.requestBody.reader().readText()
        val since = query["last_update"]?.toLong() ?: 0
        val key = path.take(4).joinToString("/")
        val answer: Any? = when {
            path.size == 2 && path[1] == "content" ->
                changed("${path[0]}/${query["type"]}", since, query["page"]?.toInt() ?: 1, query["rpp"]?.toInt() ?: Int.MAX_VALUE)
            path.size == 2 && path[1] == "report" ->
                reports.add(gson.fromJson(body, JsonObject::class.java))
            path.size == 4 && exchange.requestMethod == "GET" -> changed(key, since, 1, Int.MAX_VALUE)
            path.size == 4 -> gson.fromJson(body, JsonArray::class.java).map {
                val id = nextId++
                it.asJsonObject.addProperty("id", id)
                put(key, it.asJsonObject)
                id
            }
            path.size == 5 && path[4] == "delete" -> gson.fromJson(body, Array<Long>::class.java).filter { id ->
                val item = items[key].orEmpty().find { it["id"].asLong == id && it["active"].asInt == 1 }
                item?.addProperty("active", 0)
                item?.addProperty("updated", now())
                item != null
            }
            else -> null
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
