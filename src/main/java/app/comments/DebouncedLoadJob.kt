package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import app.analytics.analyticsFor
import app.session2.UserSessionLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop

suspend fun ArticleCommentsFragment.debouncedLoad() {
    // inputText goes through w_2.v with 250L before FeedActionHandler's kind 1 (pending; its body
    // below) receives it.
    val debouncedInputText =
        inputText.debounce(250L)
    debouncedInputText.collect { text ->
        // Only the text's length is sent, never the text itself.
        analyticsFor(UserSessionLookup.requireUserSession(this)).sendEvent(mapOf("text_length" to text.length), "${getTitle()}.comment_text_changed")
    }
}

/** The typed comment text after its first, empty value. */
private val ArticleCommentsFragment.inputText get() = standaloneReplyText.drop(1)

/** The fragment's LaunchedEffect block: runs [debouncedLoad]. */
fun DebouncedLoadJob(fragment: ArticleCommentsFragment): suspend CoroutineScope.() -> Unit = { fragment.debouncedLoad() }
