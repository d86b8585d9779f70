/*
 * Holds three shared one-argument functions chosen by kind. Kind 0 maps a User to its id, kind 1
 * ignores its input and returns null, and any other kind casts its input to ThreadResponse,
 * throwing on other types, then returns Unit.
 */
package app.threads.avatar

import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.responses.ThreadResponse
import kotlin.jvm.internal.Lambda
import kotlin.Unit

class UserLambdas(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as User).id
            1 -> null
            else -> {
                p1 as ThreadResponse
                Unit
            }
        }
    }

    companion object {
        @JvmField val userIdMapper = UserLambdas(0)
        @JvmField val noopMapper = UserLambdas(1)
        @JvmField val resultConsumer = UserLambdas(2)
    }
}
