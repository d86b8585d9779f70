package app.lambdas2

import ai.zalvilix.wire.webview.readeractivity.ReaderActivity
import app.backevent.BackEventHandler
import app.backevent.BackHandlerCallback
import app.compose.ComposeRuntime
import app.coroutines.CoroutineScopes
import app.lambdas.LazyAction
import app.reader.ReaderSetupJob
import app.reading.ui.LambdaBase
import app.session2.UserSession
import app.ui.ItemHolder
import app.model.ItemSource
import app.ui.toggle.SwitchColors
import kotlin.jvm.functions.Function0

class DeferredActionLambda(
    @JvmField val target: Any,
    @JvmField val flag: Boolean,
    @JvmField val variant: Int
) : LambdaBase(0), Function0<Any?> {

  /**
   * Builds the variant 3 form, which reads the switch progress.
   */
  constructor(flag: Boolean, colors: SwitchColors) : this(colors, flag, 3)

  /**
   * With flag true the count goes up by one, e.g. 5 becomes 6; false lowers it.
   */
  private fun adjustFollowingCount(user: UserSession) {
    val currentUser = user.modelHolder.currentUser
    val updated =
      currentUser.copy(
          followingCount = currentUser.followingCount + if (this.flag) 1 else -1
      )
    user.modelHolder.currentUser = updated
  }

  private fun reloadArticle(activity: ReaderActivity) {
    val articleId = activity.articleId
    // The setup job receives the inverse of flag.
    ComposeRuntime.launch(
        CoroutineScopes.scopeOf(activity),
        null, 0, ReaderSetupJob(activity, articleId, !this.flag, null),
        3
    )
  }

  private fun setHandlerEnabled(handler: BackEventHandler) {
    handler.enabled = this.flag
    // The listener runs after the field is written, so it sees the new value; a null listener is
    // skipped.
    handler.onEnabledChanged?.invoke()
  }

  private fun startIfInactive() {
    val action = (this.target as LazyAction)
    // Starts only when flag is set and the action is not already active, so repeated calls never
    // restart it.
    if (!action.state.isActive() && this.flag) {
      action.start()
    }
  }

  override fun invoke(): Any? {

    val obj = when (this.variant) {

      0 -> adjustFollowingCount(this.target as UserSession)
      1 -> {
        this.reloadArticle(this.target as ReaderActivity)
      }

      2 -> {
        setHandlerEnabled(this.target as BackHandlerCallback)
      }

      3 -> {
        // Returns true when flag is set or progress is past half, e.g. 0.6 gives true and 0.4
        // gives false.
        this.flag || ((this.target as SwitchColors).progress.currentValue() > 0.5f)
      }

      4 -> {
        startIfInactive()
      }

      else -> ItemHolder(this.target as ItemSource, this.flag)
    }

    return obj
  }
}
