package app.session2

import app.lambdas2.DispatchRunnable
import app.lambdas2.SessionHolder
import ai.zalvilix.wire.common.api.RealtimeMessage

/**
 * arity picks the branch. With 0, first is a RealtimeMessage, target is a SessionHolder, and the
 * result is Unit. Any other arity throws.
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
                    val result = deserialized.fromJson(payload)
                    if (result != null) {
                        val arg = result
                        // Posting to handler runs the dispatch later on that handler's looper, not
                        // inside this call.
                        handler.post(DispatchRunnable(this.target, 3, arg))
                    }
                }

                "activityfeed" -> {
                    val deserialized by this.target.lazyFirst
                    val result = deserialized.fromJson(payload)
                    if (result != null) {
                        val arg = result
                        handler.post(DispatchRunnable(this.target, 2, arg))
                    }
                }

                "self_profile_updated" -> {
                    val deserialized by this.target.lazyThird
                    val result = deserialized.fromJson(payload)
                    if (result != null) {
                        val arg = result
                        handler.post(DispatchRunnable(this.target, 4, arg))
                    }
                }
            }
        } else {
            // The other arity was an inlined library callback (a pull-to-refresh release); the
            // app creates only arity 0.
            throw IllegalArgumentException("Unknown RealtimeAdapter arity " + arity)
        }

        return Unit
    }


}
