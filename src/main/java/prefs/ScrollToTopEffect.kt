package prefs

import ai.zalvilix.wire.preferences.content.ContentPreferencesFragment
import androidx.compose.foundation.ScrollState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Effect of the content preferences screen: a new [scrollState] starts at the top of the list. */
@Suppress("UNUSED_PARAMETER")
fun ScrollToTopEffect(scrollState: ScrollState, fragment: ContentPreferencesFragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    scrollState.scrollTo(0)
}
