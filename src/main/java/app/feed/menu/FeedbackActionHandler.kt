package app.feed.menu

import app.callbacks3.createNavigator
import app.events.EventBus
import app.fragments.ExpandableHostFragment

// Posts the event that belongs to the selected kind, then closes the sheet.
class FeedbackActionHandler(
  private val kind: Int,
  private val fragment: ExpandableHostFragment,
) : (String) -> Unit {
  /**
   * The option string is ignored: kind alone picks the event, and any kind other than 0 or 1 posts
   * the fallback.
   */
  override fun invoke(option: String) {
    when (kind) {
      0 -> EventBus.get().post(DefaultFeedbackHandler)
      1 -> EventBus.get().post(AlternateFeedbackHandler)
      else -> EventBus.get().post(FallbackFeedbackHandler)
    }
    fragment.createNavigator().popBackStack(0, null)
  }
}
