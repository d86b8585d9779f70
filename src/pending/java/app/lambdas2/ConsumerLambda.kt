package app.lambdas2

import ai.zalvilix.wire.R
import ai.zalvilix.wire.threads.InboxFragment
import app.network.ApiError
import app.effects.DisposableScope
import app.reading.ui.LambdaBase
import app.session2.UserSession
import app.model.CharTables
import app.ui.FragmentMessages
import app.search.NoOpListener
import app.ui.effects.EffectTarget
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ConsumerLambda(
    @JvmField val target: Any,
    @JvmField val flag: Boolean,
    @JvmField val variant: Int
) : LambdaBase(1), Function1<Any?, Any?> {

  /**
   * Same fields as the primary constructor, taking flag first.
   */
  constructor(flag: Boolean, target: Any, variant: Int) : this(target, flag, variant)

  /**
   * Moves the count opposite to the same flag in DeferredActionLambda: flag true lowers it by one.
   */
  private fun adjustFollowingCount(holder: UserSession, error: ApiError) {
    val c = holder.modelHolder
    val currentUser = holder.modelHolder.currentUser
    c.currentUser =
      currentUser.copy(
          followingCount = currentUser.followingCount + if (!this.flag) 1 else -1
      )
  }

  private fun showInboxError(inboxFragment: InboxFragment, error: ApiError) {
    // Empty-state display is enabled even when no message is shown.
    inboxFragment.canShowEmpty.value = true
    if (this.flag) {
      FragmentMessages.showMessage(inboxFragment, R.string.inbox_error_loading_title, -1)
    }
  }

  override fun invoke(p1: Any?): Any? {

    val obj = when (this.variant) {

      0 -> adjustFollowingCount(target as UserSession, p1 as ApiError)

      2 -> showInboxError(target as InboxFragment, p1 as ApiError)

      1 -> {
        p1 as DisposableScope
        if (this.flag) {
          (target as EffectTarget).activate()
        }
        // A NoOpListener is returned whether or not the target was activated.
        NoOpListener()
      }

      3 -> {
        com.google.android.material.datepicker.f_2.A(p1)
        // The receiver of this branch is always null, so it always fails.
        throw NullPointerException()
      }

      else -> {
        // toByte keeps only the low 8 bits, so 300 becomes 44.
        val byteValue = (p1 as Number).toByte()
        val sb = target as StringBuilder
        // Bytes in either table are appended unchanged; all others are escaped.
        if (!CharTables.unreserved.contains(byteValue) && !CharTables.allowedSymbols.contains(
                byteValue
            )
        ) {
          // With flag set a space (byte 32) becomes '+'; otherwise it is escaped like any other
          // byte.
          if (flag && byteValue.toInt() == 32) {
            sb.append('+')
          } else {
            sb.append(CharTables.percentEncode(byteValue))
          }
        } else {
          sb.append(byteValue.toInt().toChar())
        }
        Unit
      }
    }

    return obj
  }
}
