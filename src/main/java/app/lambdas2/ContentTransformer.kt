package app.lambdas2

import ai.zalvilix.wire.models.UserContentPost
import kotlin.jvm.internal.Lambda

// Several single-argument lambdas merged into one class: [mode] selects the body,
// [value] is the string each of them captured.
class ContentTransformer(val value: String?, val mode: Int)
    : Lambda<Any?>(1), Function1<Any?, Any?> {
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
            // Modes 0 to 7 (thread, author and poll overrides written against older model
            // fields) are created nowhere; their code is in commit 70e549c.
            8 -> describeDeserializeError(p1 as Throwable)
            9 -> describeDeserializeError(p1 as Throwable)
            // Mode 10 returns the captured value when it is non-null, and otherwise the post's own
            // impressionExtra.
            10 -> (p1 as UserContentPost).let { value ?: it.impressionExtra }
            // Modes 11 and up were inlined library lambdas (Compose semantics, HTML text,
            // Kotlin reflection); the app creates only mode 10.
            else -> throw IllegalArgumentException("Unknown ContentTransformer mode " + mode)
        }
    }
}
