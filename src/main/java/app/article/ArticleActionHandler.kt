/*
 * Maps an integer id to one article-screen behaviour and runs it when the object is invoked as a
 * function. invoke() answers id 0 and ids above 14 from the fragment's web views, and passes ids 1
 * to 14 to performAction(). All state it reads or writes lives on the ArticleFragment or the
 * session from UserSessionLookup.
 */
package app.article

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment
import ai.zalvilix.wire.webview.ArticleFragment
import android.os.Bundle
import app.callbacks3.createNavigator
import app.lambdas2.WireApi
import app.session2.UserSessionLookup
import app.ui3.showFragmentResourceToast

/**
 * Runs one of the article screen's actions, chosen by [actionId].
 *
 * Id 0 returns the main web view's stats, ids 1 to 14 perform an action and return [Unit],
 * and any higher id returns the current text of the main web view, else of the reader view,
 * else an empty string.
 */
class ArticleActionHandler(
    private val fragment: ArticleFragment,
    private val actionId: Int,
) : () -> Any? {

    /**
     * Runs the side effect for the id and returns nothing. Id 14, and any id without its own
     * branch when this is called directly, falls to the final branch and navigates forward.
     */
    fun performAction() {
        when (actionId) {
            1 -> fragment.withArticleAndStats(WebViewActionLambda(fragment, 3)::handleToolbarAction)
            2 -> fragment.withArticleAndStats(WebViewActionLambda(fragment, 4)::handleToolbarAction)
            3 -> fragment.withArticleAndStats(WebViewActionLambda(fragment, 11)::handleToolbarAction)
            4 -> fragment.withArticleAndStats(WebViewActionLambda(fragment, 1)::handleToolbarAction)
            5 -> fragment.withArticleAndStats(WebViewActionLambda(fragment, 2)::handleToolbarAction)
            6 -> {
                val userSession = UserSessionLookup.requireUserSession(fragment)
                val currentUser: SelfProfile = userSession.holder.currentUser
                if (currentUser.miniSocialProfile != null) {
                    fragment.withArticleAndStats(WebViewActionLambda(fragment, 0)::handleToolbarAction)
                } else {
                    // Users without a social profile go through social onboarding first.
                    val navigator2 = createNavigator(fragment)
                    val onboarding = SocialOnboardingFragment()
                    val bundle = Bundle(1)
                    // The extra records which button opened onboarding.
                    bundle.putString("shown_log_source", "article_selection_comment_button")
                    onboarding.arguments = bundle
                    navigator2.navigate(onboarding)
                }
            }
            7 -> {
                val logger = timber.log.Timber.Forest
                logger.tag("ArticleFragment")
                logger.w("ReaderViewFragment crashed, reloading")
                // Both crash ids recover the same way, by reloading the whole page: 7 for the
                // reader view and 8 for the main web view.
                fragment.reloadPage()
            }
            8 -> {
                val logger = timber.log.Timber.Forest
                logger.tag("ArticleFragment")
                logger.w("WebViewFragment crashed, reloading")
                fragment.reloadPage()
            }
            9 -> {
                // Toggles the TLDR: opens it when closed, closes it when shown, ignores other states.
                val tldrState = fragment.pageStateFlow
                val value = tldrState.value
                // SECOND is set by the closed branch before a fetch starts, so taps while a fetch
                // is under way are ignored.
                if (value != ReaderModeOption.SECOND) {
                    val closed = ReaderModeOption.FIRST
                    if (value == closed) {
                        // Only the first TLDR configuration from the session is used.
                        val config: TLDRConfig =
                            UserSessionLookup.requireUserSession(fragment).holder.tldrConfigs.first()
                        // The state moves to SECOND before the coroutine launches. fetchTldr runs
                        // in the fragment's lifecycleScope, so it is cancelled when that lifecycle
                        // is destroyed.
                        fragment.withArticleAndStats { article, _ -> tldrState.value = ReaderModeOption.SECOND; fragment.lifecycleScope.launch { fetchTldr(fragment, article, config) } }
                    } else if (value is TldrShowing) {
                        tldrState.value = closed
                    }
                }
            }
            10 -> createNavigator(fragment).goBack(0, null)
            11 -> fragment.withArticleAndStats(WebViewActionLambda(fragment, 10)::handleToolbarAction)
            12 -> {
                // With no article loaded the branch exits early, and invoke still returns Unit.
                val articleData = fragment.mainWebView.getArticle() ?: return
                // The request flips the current flag: an unsaved article is sent with true and a
                // saved one with false.
                val shouldSave: Boolean = !articleData.isSavedForLater
                WireApi.setReadLater(
                    UserSessionLookup.requireUserSession(fragment),
                    articleData.id,
                    fragment.sourceForStartingArticle,
                    shouldSave,
                    "ArticleFragment",
                ).enqueue(fragment)
                // The toast appears only when saving, right after the request is enqueued, not
                // once it succeeds.
                if (shouldSave) {
                    fragment.showFragmentResourceToast(R.string.read_later_confirmation_toast, -1)
                }
            }
            13 -> fragment.mainWebView.reload()
            else -> {
                // The last webViewHistory entry takes precedence over the current web view. If
                // both are null nothing moves, but the navigation state is still refreshed.
                val lastWebView = fragment.mainWebView.webViewHistory.lastOrNull()
                (lastWebView ?: fragment.mainWebView.getCurrentWebView())?.goForward()
                fragment.mainWebView.updateNavigationState()
            }
        }
    }

    override fun invoke(): Any? {
        return when (actionId) {
            0 -> fragment.mainWebView.statsManager.resolveSource()
            in 1..14 -> {
                performAction()
                Unit
            }
            else -> {
                // The main view's selection takes priority, and empty selections in both views
                // give an empty string.
                if (fragment.mainWebView.selectedText.value.isNotEmpty()) {
                    fragment.mainWebView.selectedText.value
                } else if (fragment.readerWebView.selectedText.value.isNotEmpty()) {
                    fragment.readerWebView.selectedText.value
                } else {
                    ""
                }
            }
        }
    }
}
