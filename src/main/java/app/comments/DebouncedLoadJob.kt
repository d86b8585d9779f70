package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import app.feed.FeedActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop

suspend fun ArticleCommentsFragment.debouncedLoad() {
    // inputText goes through w_2.v with 250L before a FeedActionHandler for this fragment receives
    // it.
    val debouncedInputText =
        inputText.debounce(250L)
    debouncedInputText.collect(FeedActionHandler(1, this))
}

/** The typed comment text after its first, empty value. */
private val ArticleCommentsFragment.inputText get() = standaloneReplyText.drop(1)

/** The fragment's LaunchedEffect block: runs [debouncedLoad]. */
fun DebouncedLoadJob(fragment: ArticleCommentsFragment): suspend CoroutineScope.() -> Unit = { fragment.debouncedLoad() }
