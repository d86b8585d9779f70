/*
 * Refreshing only asks the view model to load its next page of comments.
 */
package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment

suspend fun ArticleCommentsFragment.refreshComments() {
    commentsViewModel.loadNextPage()
}
