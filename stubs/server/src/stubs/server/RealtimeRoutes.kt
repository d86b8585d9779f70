package stubs.server

import io.ktor.server.routing.Route
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Stands in for the realtime socket: each signed-in user's sockets get the messages published to them. */
object Realtime {
    private val sockets = ConcurrentHashMap<String, CopyOnWriteArrayList<io.ktor.server.websocket.DefaultWebSocketServerSession>>()

    /** Sends {topic, event, payload} (RealtimeMessage's shape) to every open socket of [userId]. */
    fun publish(userId: String, topic: String, event: String, payload: Any?) {
        val text = Json.write(mapOf("topic" to topic, "event" to event, "payload" to Json.write(payload)))
        for (socket in sockets[userId].orEmpty()) runBlocking { socket.send(Frame.Text(text)) }
    }

    fun Route.realtimeRoutes(store: Store) {
        webSocket("/realtime") {
            val token = call.request.headers["Authorization"]?.removePrefix("Bearer ")?.trim()
            val user = token?.let { store.userForToken(it) }
            if (user == null) {
                close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "not signed in"))
                return@webSocket
            }
            val id = user["id"].toString()
            val mine = sockets.getOrPut(id) { CopyOnWriteArrayList() }
            mine.add(this)
            try {
                // A client's text frame is published back to it under its own topic, so it sees the server echo.
                for (frame in incoming) if (frame is Frame.Text) {
                    @Suppress("UNCHECKED_CAST")
                    val message = Json.parse(frame.readText()) as? Map<String, Any?> ?: continue
                    publish(id, message["topic"]?.toString() ?: "user:$id", message["event"]?.toString() ?: "echo", message["payload"])
                }
            } finally {
                mine.remove(this)
            }
        }
    }
}
