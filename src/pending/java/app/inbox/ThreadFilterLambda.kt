/*
 * A one-argument function whose kind selects a fixed mapping, with a shared instance per kind kept
 * in the companion. Kinds 0 and 6 read a Thread's flags, and kinds 1 and 4 extract an
 * InboxThread's id. The remaining kinds ignore the argument and return null or Unit.
 */
package app.inbox

import ai.zalvilix.wire.models.Thread

class ThreadFilterLambda(
    private val kind: Int
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for any argument of another type, and the
                // same holds for each casting kind.
                return (p1 as Thread).isHidden
            }
            1 -> {
                return (p1 as InboxThread).threadId
            }
            2 -> {
                return null
            }
            3 -> {
                return Unit
            }
            4 -> {
                return (p1 as InboxThread).threadId
            }
            5 -> {
                return null
            }
            6 -> {
                val thread = p1 as Thread
                return thread.isPending && !thread.isHidden
            }
            7 -> {
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val isHidden = ThreadFilterLambda(0)

        @JvmField
        val threadIdOf = ThreadFilterLambda(1)

        @JvmField
        val nullKey = ThreadFilterLambda(2)
        @JvmField
        val clearSemantics = ThreadFilterLambda(3)
        @JvmField
        val threadKey = ThreadFilterLambda(4)
        @JvmField
        val nullContentType = ThreadFilterLambda(5)
        @JvmField
        val isPendingVisible = ThreadFilterLambda(6)
        @JvmField
        val ignoreMessagesResponse = ThreadFilterLambda(7)
        /**
         * Kind 8 has no branch of its own and falls into else, so it returns Unit just like kind
         * 7.
         */
        @JvmField
        val skipMessagesResponse = ThreadFilterLambda(8)
    }
}
