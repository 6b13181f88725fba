/*
 * Replacement servers for the three cloud APIs the app calls (hosts *.example in the code), served
 * together by the JDK's HTTP server on the loopback address with a free port. start() sets the
 * system property cloud.url to that address, so the app's HTTP clients send their requests here;
 * stop() ends the server and clears the property.
 * - Games catalogue: GET /api/v1/public/{locale}/games answers the catalogue of the data file
 *   cloud/games-{locale}.json grouped by genre, with the games flagged hot_this_month and each
 *   genre's first featured game as its promoted game; ?genre= keeps that genre alone. GET
 *   /api/v1/public/{locale}/game?package_name= answers one game.
 * - Supported-games list: GET /profiles/profiles.json lists the catalogue's games that carry
 *   "support" (controller id and support flags).
 * - Profiles: GET /api/devices (every kept profile), GET /api/device/{id}/profiles, PUT
 *   /api/device/{id}/profile (kept per device and package, stamped with updated_at, answered back),
 *   DELETE /api/device/{id}/profile/{package}; GET /profiles/{package}.json answers the default
 *   profile file cloud/profiles/{package}.json.
 * Anything else, an unknown locale, package or profile answers 404. Data files are read from
 * stubs/robolectric/cloud under the working directory (the project root in Maven runs); the kept
 * profiles live in memory and are cleared by start().
 */
package com.daltanor.standin

import com.daltanor.base.data.cloud.network.CloudUrlInterceptor
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

object CloudServer {

    private val dataDir = File("stubs/robolectric/cloud")
    private val gson = Gson()
    private val games = Regex("/api/v1/public/([^/]+)/games")
    private val game = Regex("/api/v1/public/([^/]+)/game")
    private val defaultProfile = Regex("/profiles/([\\w.]+)\\.json")
    private val deviceProfiles = Regex("/api/device/([^/]+)/profiles")
    private val deviceProfile = Regex("/api/device/([^/]+)/profile(?:/([^/]+))?")
    private val flags = listOf("hot_this_month", "featured", "support")

    /** Device id to package name to the profile PUT for it. */
    private val profiles = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    private var server: HttpServer? = null

    /** Starts the servers, points cloud.url at them and answers their base URL. */
    @Synchronized
    fun start(): String {
        stop()
        profiles.clear()
        val started = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        started.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        started.start()
        server = started
        val url = "http://${started.address.hostString}:${started.address.port}"
        System.setProperty(CloudUrlInterceptor.PROPERTY, url)
        return url
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty(CloudUrlInterceptor.PROPERTY)
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val body: JsonElement? = when (exchange.requestMethod) {
            "GET" -> when {
                path == "/profiles/profiles.json" ->
                    catalogue("en")?.filter { it.has("support") }?.map(::supportedGame)?.toJsonArray()
                path == "/api/devices" -> profiles.values.flatMap { it.values }.toJsonArray()
                else -> games.matchEntire(path)?.let { catalogue(it.groupValues[1])?.let { all -> discovery(all, query["genre"]) } }
                    ?: game.matchEntire(path)?.let { match ->
                        catalogue(match.groupValues[1])?.firstOrNull { it.get("package_name").asString == query["package_name"] }?.let(::entity)
                    }
                    ?: deviceProfiles.matchEntire(path)?.let { profiles[it.groupValues[1]]?.values.orEmpty().toJsonArray() }
                    ?: defaultProfile.matchEntire(path)?.let { read("profiles/${it.groupValues[1]}.json") }
            }
            "PUT" -> deviceProfile.matchEntire(path)?.takeIf { it.groupValues[2].isEmpty() }?.let { match ->
                val profile = JsonParser.parseReader(exchange.requestBody.reader()).asJsonObject
                profile.get("app_package_name")?.asString?.takeIf { it.isNotBlank() }?.let { packageName ->
                    profile.remove("controller_id")
                    profile.addProperty("device_id", match.groupValues[1])
                    profile.addProperty("updated_at", System.currentTimeMillis() / 1000)
                    profiles.getOrPut(match.groupValues[1]) { ConcurrentHashMap() }[packageName] = profile
                    profile
                }
            }
            "DELETE" -> deviceProfile.matchEntire(path)?.let { match ->
                profiles[match.groupValues[1]]?.remove(match.groupValues[2])?.let { JsonObject() }
            }
            else -> null
        }
        val bytes = body?.let { gson.toJson(it).toByteArray() }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    /** The games of a locale, or null when the locale has no data file. */
    private fun catalogue(locale: String): List<JsonObject>? =
        read("games-${locale.filter(Char::isLetterOrDigit)}.json")?.asJsonArray?.map { it.asJsonObject }

    private fun read(name: String): JsonElement? =
        File(dataDir, name).takeIf { it.isFile }?.reader()?.use { JsonParser.parseReader(it) }

    private fun discovery(all: List<JsonObject>, genre: String?): JsonObject {
        val picked = all.filter { game -> genre == null || genres(game).any { it.equals(genre, true) } }
        return JsonObject().apply {
            add("hot_this_month", picked.filter { flag(it, "hot_this_month") }.map(::entity).toJsonArray())
            add("games_by_genre", picked.flatMap(::genres).distinct()
                .filter { genre == null || it.equals(genre, true) }
                .map { name ->
                    val members = picked.filter { name in genres(it) }
                    JsonObject().apply {
                        addProperty("genre", name)
                        add("games", members.map(::entity).toJsonArray())
                        members.firstOrNull { flag(it, "featured") }?.let { add("promoted_game", entity(it)) }
                    }
                }.toJsonArray())
        }
    }

    private fun supportedGame(game: JsonObject) = JsonObject().apply {
        addProperty("app_package_name", game.get("package_name").asString)
        addProperty("app_name", game.get("title").asString)
        val support = game.getAsJsonObject("support").deepCopy()
        add("controller_id", support.remove("controller_id"))
        add("info", support)
    }

    /** A game as the catalogue answers it, without the data file's own flags. */
    private fun entity(game: JsonObject) = game.deepCopy().apply { flags.forEach { remove(it) } }

    private fun genres(game: JsonObject) = game.getAsJsonArray("genres")?.map { it.asString }.orEmpty()

    private fun flag(game: JsonObject, name: String) = game.get(name)?.asBoolean == true

    private fun Iterable<JsonElement>.toJsonArray() = JsonArray().also { array -> forEach { array.add(it) } }
}
