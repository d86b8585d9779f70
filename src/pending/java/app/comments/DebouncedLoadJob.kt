package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import app.feed.FeedActionHandler
import app.feed.FlowMapper
import kotlinx.coroutines.flow.debounce

suspend fun ArticleCommentsFragment.debouncedLoad() {
    // inputText goes through w_2.v with 250L before a FeedActionHandler for this fragment receives
    // it.
    val debouncedInputText =
        inputText.debounce(250L)
    FlowMapper(debouncedInputText, 4).b(FeedActionHandler(1, this))
}
