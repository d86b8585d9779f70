/*
 * Sends each named event with its extras as a single-element "events" array to the events logging
 * path, using a request built for the given user session. Only after the request succeeds is the
 * event, with its send time, passed on to the current sink. Separately, an observer registered in
 * init launches sink.flush() in scope on every onStop callback. logEvent only unwraps an EventName
 * and forwards to sendEvent.
 */
package ai.zalvilix.wire.logging

import analytics.EventName
import androidx.compose.ui.platform.b0_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import fc.l_2
import kotlinx.coroutines.j0_2
import kotlinx.coroutines.launch
import network.ApiRequestFactory
import session.UserSession
import java.util.LinkedHashSet

class EventLogger(
    val userSession: UserSession,
) {
    /**
     * Starts as a no-op sink and can be replaced; the success callback reads this field when it
     * fires, so the sink it sees is whichever one is assigned at that moment.
     */
    var sink: WireLoggingSink = WireLoggingSink.noOp()
    val scope = b0_2.q0(j0_2.b.o0(1))
    val eventType: l_2<AnalyticEvent> = i.e_2.c.a(AnalyticEvent::class.java)

    init {
        ProcessLifecycleOwner.r.o.a(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                scope.launch { sink.flush() }
            }
        })
    }

    private val events = LinkedHashSet<Map<String, Any?>>()

    fun sendEvent(extras: Any, name: String) {
        // Taken before the request is sent and truncated to whole seconds, e.g. 12345678 ms
        // becomes 12345.
        val epoch = System.currentTimeMillis() / 1000L

        val builder = ApiRequestFactory.forSession(userSession)
        builder.method = 1
        builder.path("/events/logging")
        builder.body(
            mapOf(
                "events" to arrayOf(
                    hd.a_2.Z1(
                        "name" to name,
                        "extras" to extras
                    )
                )
            )
        )
        val request = builder.build()

        // Only a success callback is set, so a request that fails never reaches the sink.
        request.setCallbacks(onSuccess = { sink.eventOccurred(name, extras, epoch) })
        request.execute(null)
    }

    fun logEvent(name: EventName, extras: Any) {
        sendEvent(extras, name.value)
    }
}
