/*
 * Returns a copy of the User with followStatus replaced by the captured status; invoke ignores
 * variant, and an argument that is not a User throws ClassCastException.
 */
package app.lambdas2

import ai.zalvilix.wire.models.FollowStatus
import ai.zalvilix.wire.models.User
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

class FollowStatusLambda(
    @JvmField val status: FollowStatus,
    @JvmField val variant: Int
) : Lambda<Any>(1),
    Function1<Any, Any> {

  fun applyFollowStatus(user: User): User {
    return user.copy(followStatus = this.status)
  }

  override fun invoke(p1: Any): Any {

    val obj = when (this.variant) {
      else -> this.applyFollowStatus(p1 as User)
    }

    return obj
  }
}
