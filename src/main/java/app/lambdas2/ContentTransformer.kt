package app.lambdas2

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.UserContentPost
import kotlin.jvm.internal.Lambda as LambdaBase

// Several single-argument lambdas merged into one class: [mode] selects the body,
// [value] is the string each of them captured.
class ContentTransformer(val value: String?, val mode: Int)
    : LambdaBase<Any?>(1), Function1<Any?, Any?> {
    fun overrideThread(original: Thread): Thread {
        return when (mode) {
            // Modes 0 and 1 replace previewText and mode 2 replaces notificationLevel. Mode 3, and
            // any other mode, replaces the id.
            0, 1 -> original.copy(previewText = value)
            2 -> original.copy(notificationLevel = value)
            else -> original.copy(id = value)
        }
    }

    // Replaces the name in the author's profile, if there is one.
    fun overrideAuthorName(original: Author): Author {
        val overriddenProfile = when (mode) {
            // Both branches give the same result. A null profile stays null, and the author is
            // still copied.
            4 -> original.profile?.copy(name = value)
            else -> original.profile?.copy(name = value)
        }
        return original.copy(profile = overriddenProfile)
    }

    // Mode 6 records a vote for the entry whose id is [value], any other mode withdraws it.
    fun updatePollVote(post: UserContentPost): UserContentPost {
        // A post without a poll is returned as the same instance.
        val poll = post.poll ?: return post
        return when (mode) {
            // Every entry whose id equals value changes, and the rest are kept, e.g. count 3
            // becomes 4 with hasVoted set. If no id matches, only hasVotes changes.
            6 -> post.copy(
                poll = poll.copy(
                    entries = poll.entries.map { entry ->
                        if (entry.id == value) entry.copy(
                            hasVoted = true,
                            count = entry.count + 1
                        ) else entry
                    },
                    hasVotes = true
                )
            )
            else -> post.copy(
                poll = poll.copy(
                    entries = poll.entries.map { entry ->
                        if (entry.id == value) entry.copy(
                            hasVoted = false,
                            count = entry.count - 1
                        ) else entry
                    },
                    hasVotes = false
                )
            )
        }
    }

    fun describeDeserializeError(e: Throwable): String {
        return when (mode) {
            // String templates print a null value or null message as "null", so this never throws
            // on them.
            8 -> "Failed to deserialize at key: $value. Error: ${e.message}"
            else -> "Failed to deserialize at key: $value. Error: ${e.message}"
        }
    }

    /**
     * A p1 of the wrong type for the mode throws ClassCastException rather than returning a
     * value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> overrideThread(p1 as Thread)
            1 -> overrideThread(p1 as Thread)
            2 -> overrideThread(p1 as Thread)
            3 -> overrideThread(p1 as Thread)
            4 -> overrideAuthorName(p1 as Author)
            5 -> overrideAuthorName(p1 as Author)
            6 -> updatePollVote(p1 as UserContentPost)
            7 -> updatePollVote(p1 as UserContentPost)
            8 -> describeDeserializeError(p1 as Throwable)
            9 -> describeDeserializeError(p1 as Throwable)
            // Mode 10 returns the captured value when it is non-null, and otherwise the post's own
            // impressionExtra.
            10 -> (p1 as UserContentPost).let { value ?: it.impressionExtra }
            // Modes 11 and up were inlined library lambdas (Compose semantics, HTML text,
            // Kotlin reflection); the app creates only modes 0 to 10.
            else -> throw IllegalArgumentException("Unknown ContentTransformer mode " + mode)
        }
    }
}
