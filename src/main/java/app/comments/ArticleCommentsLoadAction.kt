/*
 * Suspending callable that tells the fragment's comments view model to load its first page.
 */
package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment

class ArticleCommentsLoadAction(private val fragment: ArticleCommentsFragment) {
    suspend operator fun invoke() {
        this.fragment.commentsViewModel.loadInitialPage()
    }
}
