package app.network

import ai.zalvilix.wire.common.api.RealtimeMessage
import app.session2.UserSession
import app.support.AppGlobals
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** Where the realtime socket of a session stands. */
enum class SocketState { DISCONNECTED, CONNECTING, CONNECTED }

/**
 * The session's realtime websocket (OkHttp) at <api base>/realtime, signed in with the session's
 * token; each text frame is a RealtimeMessage JSON, handed on through [eventBus].
 */
class RealtimeClient(val session: UserSession) {
    @Volatile
    var state: SocketState = SocketState.DISCONNECTED

    private val events = MutableSharedFlow<RealtimeMessage>(extraBufferCapacity = 64)

    /** The messages received, in order. */
    val eventBus: SharedFlow<RealtimeMessage> get() = events

    @Volatile
    private var listener: Listener? = null

    /** The socket; open after [connect]. */
    lateinit var webSocket: WebSocket

    /** Opens the socket unless it is open or opening. */
    fun connect() {
        if (state != SocketState.DISCONNECTED) return
        state = SocketState.CONNECTING
        // OkHttp upgrades an http(s) URL to ws(s) itself.
        val request = Request.Builder()
            .url(ApiRequest.baseUrl() + "/realtime")
            .header("Authorization", "Bearer ${session.authToken}")
            .build()
        val current = Listener()
        listener = current
        webSocket = AppGlobals.httpClient.newWebSocket(request, current)
    }

    /** Closes the socket normally. */
    fun disconnect() {
        state = SocketState.DISCONNECTED
        if (::webSocket.isInitialized) webSocket.close(1000, "Client closed")
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            state = SocketState.CONNECTED
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = try {
                AppGlobals.moshi.adapter(RealtimeMessage::class.java).fromJson(text)
            } catch (e: Exception) {
                null
            }
            if (message != null) events.tryEmit(message)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (listener === this) state = SocketState.DISCONNECTED
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (listener === this) state = SocketState.DISCONNECTED
        }
    }
}
