/*
 * Stand-in for the app's own API server, which can't be had: a small in-process HTTP server (Ktor CIO,
 * with a websocket for the realtime client) over an in-memory store seeded from seed.json. It serves the
 * paths that the app calls, with the JSON shapes of ai.zalvilix.wire.models and .responses, and does the
 * real work (store, look up, filter, count, page, vote). Sign-in codes (SMS and e-mail) are a plain
 * stand-in: the server makes the code and writes it to its log. Requests carry the session's token as
 * "Authorization: Bearer <token>".
 */
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.request.httpMethod
import io.ktor.server.request.uri
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.http.parseUrlEncodedParameters
import io.ktor.server.request.contentType
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import kotlinx.coroutines.runBlocking

/** One area's paths: each routes file of this folder adds one to [WireServer.areas]. */
typealias Area = Route.(Store) -> Unit

class WireServer(val store: Store = Store.seeded()) {
    private var engine: ApplicationEngine? = null

    /** Starts on [port] (0: a free loopback port) and returns the port. */
    fun start(port: Int = 0): Int {
        val server = embeddedServer(CIO, port = port, host = "127.0.0.1") {
            install(WebSockets)
            // each request's method, path and answer go to the log
            intercept(ApplicationCallPipeline.Monitoring) {
                proceed()
                log("${call.request.httpMethod.value} ${call.request.uri} -> ${call.response.status()?.value}")
            }
            routing { for (area in areas) area(store) }
        }
        server.start(wait = false)
        engine = server
        val bound = runBlocking { server.resolvedConnectors().first().port }
        log("listening on http://127.0.0.1:$bound")
        return bound
    }

    fun stop() {
        engine?.stop(100, 1000)
        engine = null
    }

    companion object {
        /** The areas that the server serves, in the order their routes are registered. */
        val areas: List<Area> = listOf(
            Route::authRoutes,
            Route::feedRoutes,
            Route::userRoutes,
            Route::articleRoutes,
            Route::articlePageRoutes,
            Route::profileRoutes,
            Route::userContentRoutes,
            Route::threadRoutes,
            Route::searchRoutes,
            Route::pushRoutes,
            Route::commentRoutes,
            Route::peopleRoutes,
            Route::publisherRoutes,
            Route::nuxRoutes,
            Route::highlightRoutes,
            Route::diffusionRoutes,
            Route::placeRoutes,
            Route::accountRoutes,
            Route::claimRoutes,
            Route::userImageRoutes,
            { store -> with(Realtime) { realtimeRoutes(store) } },
        )

        /** The server's log: sign-in codes are written here. */
        @JvmStatic
        fun log(line: String) = println("[WireServer] $line")
    }
}

/** Runs the stand-in by itself: `main [port]`. */
fun main(args: Array<String>) {
    WireServer().start(args.firstOrNull()?.toInt() ?: 8080)
    Thread.currentThread().join()
}

/**
 * The request's parameters: the query string, then a form or JSON object body (a JSON body that is no
 * object stands under "body"). Read it once per call.
 */
suspend fun ApplicationCall.params(): Map<String, Any?> {
    val out = LinkedHashMap<String, Any?>()
    for ((name, values) in request.queryParameters.entries()) out[name] = values.lastOrNull()
    val text = receiveText()
    if (text.isBlank()) return out
    if (request.contentType().match(ContentType.Application.FormUrlEncoded)) {
        for ((name, values) in text.parseUrlEncodedParameters().entries()) out[name] = values.lastOrNull()
    } else {
        when (val body = Json.parse(text)) {
            is Map<*, *> -> for ((k, v) in body) out[k as String] = v
            else -> out["body"] = body
        }
    }
    return out
}

suspend fun ApplicationCall.respondJson(value: Any?, status: HttpStatusCode = HttpStatusCode.OK) =
    respondText(Json.write(value), ContentType.Application.Json, status)

/** An error as the app's error classes read it: {"detail": message}. */
suspend fun ApplicationCall.respondError(status: HttpStatusCode, message: String) =
    respondJson(mapOf("detail" to message), status)

/** The signed-in user of the request, or null when its token is unknown. */
fun ApplicationCall.user(store: Store): MutableMap<String, Any?>? {
    val token = request.headers["Authorization"]?.removePrefix("Bearer ")?.trim() ?: return null
    return store.userForToken(token)
}

/** As [user], but answers 401 and returns null when the request is not signed in. */
suspend fun ApplicationCall.requireUser(store: Store): MutableMap<String, Any?>? =
    user(store) ?: run { respondError(HttpStatusCode.Unauthorized, "not signed in"); null }
