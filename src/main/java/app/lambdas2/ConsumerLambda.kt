/*
 * Callback taking one argument that, for variant 0, moves the session user's followingCount in the
 * direction opposite to flag; any other variant does nothing and returns Unit.
 */
package app.lambdas2

import app.network.ApiError
import kotlin.jvm.internal.Lambda
import app.session2.UserSession
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ConsumerLambda(
    @JvmField val target: Any,
    @JvmField val flag: Boolean,
    @JvmField val variant: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

  /**
   * Takes the same three values with flag first and passes them on in the primary constructor's
   * order.
   */
  constructor(flag: Boolean, target: Any, variant: Int) : this(target, flag, variant)

  private fun adjustFollowingCount(holder: UserSession, error: ApiError) {
    val c = holder.modelHolder
    val currentUser = holder.modelHolder.currentUser
    // Example: followingCount 10 becomes 9 when flag is true and 11 when it is false, the reverse
    // of DeferredActionLambda; the user is replaced by a copy.
    c.currentUser =
      currentUser.copy(
          followingCount = currentUser.followingCount + if (!this.flag) 1 else -1
      )
  }

  override fun invoke(p1: Any?): Any? {

    val obj = when (this.variant) {

      // Each cast throws ClassCastException if the target is not a UserSession or the argument is
      // not an ApiError.
      0 -> adjustFollowingCount(target as UserSession, p1 as ApiError)

      else -> Unit
    }

    return obj
  }
}
