package app.feed.menu

import app.callbacks3.createNavigator
import org.greenrobot.eventbus.EventBus
import androidx.fragment.app.Fragment

// Posts the event that belongs to the selected kind, then closes the sheet.
class FeedbackActionHandler(
  private val kind: Int,
  private val fragment: Fragment,
) : (String) -> Unit {
  /**
   * The option string is ignored: kind alone picks the event, and any kind other than 0 or 1 posts
   * the fallback.
   */
  override fun invoke(option: String) {
    when (kind) {
      0 -> EventBus.getDefault().post(DefaultAccountHandler.INSTANCE)
      1 -> EventBus.getDefault().post(DefaultSettingsHandler.INSTANCE)
      else -> EventBus.getDefault().post(DefaultFeedbackHandler.INSTANCE)
    }
    createNavigator(fragment).popBackStack(0, null)
  }
}
