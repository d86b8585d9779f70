package phrases

import ai.zalvilix.wire.preferences.content.ContentPreferencesFragment
import util.getDeviceSession
import ai.zalvilix.wire.preferences.publishers.PublisherSettingsFragment
import app.callbacks3.createNavigator

/**
 * A row of the content preferences screen; [list] 0 blocked sites, 1 blocked words, 2 blocked topics,
 * 3 interaction preferences. Blocked sites opens the publisher settings; the other list screens are not in
 * the app yet, so a tap is logged with the list's name.
 */
class ContentPreferenceAction(private val fragment: ContentPreferencesFragment, private val list: Int) : () -> Unit {
    override fun invoke() {
        if (list == 0) return createNavigator(fragment).push(PublisherSettingsFragment()).let { }
        val name = when (list) {
            0 -> "blocked_sites"
            1 -> "blocked_words"
            2 -> "blocked_topics"
            else -> "interaction_preferences"
        }
        fragment.getDeviceSession().logEvent("content_preferences_tap", mapOf("list" to name))
    }
}
