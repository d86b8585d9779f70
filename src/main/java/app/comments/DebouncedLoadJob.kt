package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import app.feed.FeedActionHandler
import app.feed.FlowMapper
import `in`.w_2

suspend fun ArticleCommentsFragment.debouncedLoad() {
    // inputText goes through w_2.v with 250L before a FeedActionHandler for this fragment receives
    // it.
    val debouncedInputText =
        w_2.v(inputText, 250L)
    FlowMapper(debouncedInputText, 4).b(FeedActionHandler(1, this))
}
