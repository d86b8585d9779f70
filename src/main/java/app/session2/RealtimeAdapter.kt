package app.session2

import ai.zalvilix.wire.api.NewMessagePayload
import ai.zalvilix.wire.models.ActivityFeedEntry
import ai.zalvilix.wire.models.SelfProfileUpdated
import app.compose.ComposeRuntime
import app.lambdas2.DispatchRunnable
import app.lambdas2.SessionHolder
import app.network.RealtimeMessage

/**
 * arity picks the branch. With 0, first is a RealtimeMessage, target is a SessionHolder, and the
 * result is Unit. Otherwise first is a Number, target is an f5.l_2, and a Float is returned.
 */
class RealtimeAdapter(private val arity: Int, private val target: Any) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        if (arity == 0) {
            val realtimeMessage = first as RealtimeMessage
            this.target as SessionHolder
            // The topic part before ':' selects the payload type
            val channel: String = realtimeMessage.topic.let { it.split(":")[0] }
            val handler = this.target.handler
            val payload = realtimeMessage.payload
            // Channels not listed are ignored. A payload that deserializes to null posts nothing.
            when (channel) {
                "newmessages" -> {
                    // The deserializer is delegated lazily from the holder, so it is first
                    // obtained when a message arrives on this channel.
                    val deserialized by this.target.lazySecond
                    val result = deserialized.b(payload) as NewMessagePayload?
                    if (result != null) {
                        val arg = result
                        // Posting to handler runs the dispatch later on that handler's looper, not
                        // inside this call.
                        handler.post(DispatchRunnable(this.target, 3, arg))
                    }
                }

                "activityfeed" -> {
                    val deserialized by this.target.lazyFirst
                    val result = deserialized.b(payload) as ActivityFeedEntry?
                    if (result != null) {
                        val arg = result
                        handler.post(DispatchRunnable(this.target, 2, arg))
                    }
                }

                "self_profile_updated" -> {
                    val deserialized by this.target.lazyThird
                    val result = deserialized.b(payload) as SelfProfileUpdated?
                    if (result != null) {
                        val arg = result
                        handler.post(DispatchRunnable(this.target, 4, arg))
                    }
                }
            }
        } else {
            val floatValue = (first as Number).toFloat()
            this.target as f5.l_2
            // Returns 0 unless c() is false, g.i() is non-zero and floatValue is not negative,
            // e.g. 2.5 gives 2.5 and -1 gives 0. When c() is true, nothing else runs.
            var value = 0.0f
            if (!this.target.c()) {
                val isContained = this.target.a() > this.target.g.i()
                if (isContained) {
                    val invoke = this.target.b.value
                    invoke()

                }

                val action = f5.k_2(this.target, 0.0f, null)
                ComposeRuntime.launch(this.target.a, null, 0, action, 3)

                val result = this.target
                with(result) {
                    val className = result.f

                    // f.i() is read here, before f.j(0.0f) is called below.
                    val hasContained = className.i() != value
                    if (hasContained) {
                        if (!(floatValue < value)) {
                            value = floatValue
                        }
                    }
                    className.j(0.0f)


                }

            }
            return value
        }

        return Unit
    }


}
