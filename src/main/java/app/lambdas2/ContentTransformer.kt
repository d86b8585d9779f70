package app.lambdas2

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.UserContentPost
import android.widget.TextView
import app.reading.ui.LambdaBase
import jm.FunctionBuilder
import jm.SchemaTypes
import pp.HtmlText
import s6.SemanticsExtensions
import s6.SemanticsScope
import zm.PrimitiveType

// Several single-argument lambdas merged into one class: [mode] selects the body,
// [value] is the string each of them captured.
class ContentTransformer(val value: String?, val mode: Int)
    : LambdaBase(1), Function1<Any?, Any?> {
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

    // ---- Function definitions ----
    fun defineFunction(p: FunctionBuilder) {
        // Every call passes the captured value as its first argument. Modes above 28 build the
        // same definition as 28.
        when (mode) {
            17 -> {
            p.parameter(value, SchemaTypes.DEFAULT, SchemaTypes.DEFAULT)
            }
            18 -> {
            p.parameter(value, SchemaTypes.DEFAULT)
            }
            19 -> {
            p.parameter(value, SchemaTypes.DEFAULT)
            p.parameter(value, SchemaTypes.DEFAULT)
            }
            20 -> {
            p.parameter(value, SchemaTypes.DEFAULT)
            p.returns(value, SchemaTypes.DEFAULT)
            }
            21 -> {
            p.parameter(value, SchemaTypes.DEFAULT)
            p.parameter(value, SchemaTypes.DEFAULT)
            p.returns(value, SchemaTypes.DEFAULT)
            }
            22 -> {
            p.returns(value, SchemaTypes.DEFAULT)
            }
            23 -> {
            p.parameter(value, SchemaTypes.DEFAULT, SchemaTypes.DEFAULT)
            // Mode 23 is the only one that declares a primitive (boolean) return.
            p.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            24 -> {
            p.returns(value, SchemaTypes.DEFAULT, SchemaTypes.DEFAULT)
            }
            25 -> {
            p.returns(value, SchemaTypes.DEFAULT, SchemaTypes.DEFAULT)
            }
            26 -> {
            p.parameter(value, SchemaTypes.DEFAULT, SchemaTypes.DEFAULT)
            }
            27 -> {
            p.parameter(value, SchemaTypes.DEFAULT, SchemaTypes.DEFAULT, SchemaTypes.DEFAULT)
            }
            28 -> {
            p.parameter(value, SchemaTypes.DEFAULT)
            p.parameter(value, SchemaTypes.DEFAULT)
            p.returns(value, SchemaTypes.OPTIONAL)
            }
            else -> {
            p.parameter(value, SchemaTypes.DEFAULT)
            p.parameter(value, SchemaTypes.DEFAULT)
            p.returns(value, SchemaTypes.OPTIONAL)
            }
        }
    }

    // ---- Semantics appliers ----
    fun applySemantics(scope: SemanticsScope) {
        when (mode) {
            // Mode 13 is the only one that skips the role. Mode 15 reaches the else branch and
            // gets both.
            11 -> { SemanticsExtensions.label(scope, value); SemanticsExtensions.role(scope, 5) }
            12 -> { SemanticsExtensions.label(scope, value); SemanticsExtensions.role(scope, 5) }
            13 -> { SemanticsExtensions.label(scope, value) }
            else -> { SemanticsExtensions.label(scope, value); SemanticsExtensions.role(scope, 5) }
        }
    }

    /**
     * Any mode above 28 falls through to defineFunction. A p1 of the wrong type for the mode
     * throws ClassCastException rather than returning a value.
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
            11 -> applySemantics(p1 as SemanticsScope)
            12 -> applySemantics(p1 as SemanticsScope)
            13 -> applySemantics(p1 as SemanticsScope)
            // The entry key must be a non-null String, or the cast throws.
            14 -> kotlin.text.u_2.p(false, (p1 as Map.Entry<*, *>).key as String, value)
            15 -> applySemantics(p1 as SemanticsScope)
            // Mode 16 returns Unit. On API N and later the text goes through HtmlText.parse, and
            // older devices use the single-argument Html.fromHtml.
            16 -> { (p1 as TextView).text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) HtmlText.parse(value) else android.text.Html.fromHtml(value) }
            17 -> defineFunction(p1 as FunctionBuilder)
            18 -> defineFunction(p1 as FunctionBuilder)
            19 -> defineFunction(p1 as FunctionBuilder)
            20 -> defineFunction(p1 as FunctionBuilder)
            21 -> defineFunction(p1 as FunctionBuilder)
            22 -> defineFunction(p1 as FunctionBuilder)
            23 -> defineFunction(p1 as FunctionBuilder)
            24 -> defineFunction(p1 as FunctionBuilder)
            25 -> defineFunction(p1 as FunctionBuilder)
            26 -> defineFunction(p1 as FunctionBuilder)
            27 -> defineFunction(p1 as FunctionBuilder)
            28 -> defineFunction(p1 as FunctionBuilder)
            else -> defineFunction(p1 as FunctionBuilder)
        }
    }
}
