package feedcore

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.feed.FeedFragment
import kotlinx.coroutines.CoroutineScope

/** Switches the main screen to its profile tab (tab id 5), for the card link wire://profile_tab. */
class OpenProfileTabTask(val fragment: FeedFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = fragment.activity as? MainActivity ?: return
        val tab = activity.findTab(5) ?: return
        activity.selectTab(tab, "card_section")
    }
}
