/*
 * No-argument action that, for variant 0, raises the session user's followingCount by one when
 * flag is true and lowers it by one otherwise; any other variant returns Unit.
 */
package app.lambdas2

import kotlin.jvm.internal.Lambda
import app.session2.UserSession
import kotlin.jvm.functions.Function0

class DeferredActionLambda(
    @JvmField val target: Any,
    @JvmField val flag: Boolean,
    @JvmField val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {

  private fun adjustFollowingCount(user: UserSession) {
    val currentUser = user.modelHolder.currentUser
    val updated =
      currentUser.copy(
          followingCount = currentUser.followingCount + if (this.flag) 1 else -1
      )
    // Stores a new copy instead of changing the old user object.
    user.modelHolder.currentUser = updated
  }

  override fun invoke(): Any? {

    val obj = when (this.variant) {

      0 -> adjustFollowingCount(this.target as UserSession)
      else -> Unit
    }

    return obj
  }
}
