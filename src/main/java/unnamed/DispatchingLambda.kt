package unnamed

import ai.zalvilix.wire.models.ImpressionPayload
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.UserContentPost
import app.feed3.ContentListener
import app.feed4.PostActionHandler
import app.network.ApiError
import app.session2.UserSession
import kotlin.jvm.internal.Lambda

// Shared one-argument callback; [selector] picks which body runs.
class DispatchingLambda(
    val owner: Any?,
    val selector: Int,
    val argument: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Runs one body chosen by selector; each returns Unit. (Selectors created by no built file,
     * and those that were inlined library lambdas, are in commit 70e549c.)
     */
    override fun invoke(p: Any?): Any? {
        when (selector) {
            3 -> {
                p as ApiError
                val session = owner as UserSession
                val payload = argument as ImpressionPayload
                // The failed payload is added back to the session's impression cache.
                session.requestCache.addPayload(payload)
            }
            13 -> {
                val cb = owner as ContentListener
                val str1 = argument as String
                // The fixed argument is passed first and the typed text second.
                cb.onRename(str1, p as String)
            }
            16 -> {
                val handler = owner as PostActionHandler
                handler.openPostDetailFromSource(p as UserContentPost, argument as SourceMapping)
            }
            else -> throw IllegalArgumentException("Unknown DispatchingLambda selector " + selector)
        }
        return Unit
    }
}
