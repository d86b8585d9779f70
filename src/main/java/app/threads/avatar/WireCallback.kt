package app.threads.avatar

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.responses.HasSharedRecentlyResponse
import ai.zalvilix.wire.models.responses.ReadResponse
import ai.zalvilix.wire.webview.ArticleFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.article.ArticleReadTracker
import app.article.ArticleRequestDeduplicator
import app.article.CrawlRequest
import app.article.SharePromoSeenCoroutine
import app.session2.UserSessionLookup
import kotlinx.coroutines.launch
import app.feed3.DisposableCleanupTask
import app.usercontent.LinkFragmentCallback
import kotlin.jvm.internal.Lambda

// Consolidated multi-method callback for overloaded lambda invocations.
class WireCallback : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * caseId picks the branch that invoke and each helper run, and it fixes the types
     * firstCaptured, secondCaptured and p1 must have. A mismatch fails with ClassCastException at
     * the cast.
     */
    val caseId: Int
    val firstCaptured: Any?
    val secondCaptured: Any?

    constructor(secondCaptured: Any?, caseId: Int, firstCaptured: Any?) : super(1) {
        this.caseId = caseId
        this.secondCaptured = secondCaptured
        this.firstCaptured = firstCaptured
    }

    override fun invoke(p1: Any?): Any {
        return when (caseId) {
            7 -> {
                val fragment = secondCaptured as Fragment
                val callback = firstCaptured as Function1<Any?, Unit>
                // On the activity's FragmentManager, where the editor sends it from a tab or a sheet.
                fragment.requireActivity().supportFragmentManager.setFragmentResultListener("post_created", fragment, LinkFragmentCallback(0, callback)::invoke)
                // This branch returns the cleanup task instead of Unit, so the caller holds the
                // object that ends the "post_created" listening.
                DisposableCleanupTask(9, fragment)
            }
            16 -> {
                val response = p1 as HasSharedRecentlyResponse
                // The promo runs only when sharing may be nudged (can_nux_sharing) and the user is
                // in the social main gate. Otherwise nothing changes.
                if (response.canNuxSharing) {
                    val fragment = secondCaptured as ArticleFragment
                    val inSocialMainGate = UserSessionLookup.requireUserSession(fragment).holder.isInSocialMainGate
                    if (inSocialMainGate) {
                        fragment.lifecycleScope.launch(
                            block = SharePromoSeenCoroutine(fragment, response, firstCaptured as String?),
                        )
                        // The flag is set as soon as the coroutine is launched, before it has done
                        // any work.
                        ArticleFragment.articleNuxSeenThisSession = true
                    }
                }
                Unit
            }
            17 -> onLinkClicked(p1 as String)
            18 -> {
                val article = p1 as Article
                val tracker = secondCaptured as ArticleRequestDeduplicator
                // The article is stored before the callbacks run, so any callback that reads the
                // store sees the new article.
                tracker.userSession.models.articles.apply(article)
                val request = firstCaptured as CrawlRequest
                for (callback in request.successCallbacks) {
                    (callback as Function1<Article?, Unit>).invoke(article)
                }
                // The request leaves pendingRequests only after every callback has returned.
                tracker.pendingRequests.remove(request)
                Unit
            }
            20 -> {
                val readResponse = p1 as ReadResponse
                val article = secondCaptured as Article
                val tracker = firstCaptured as ArticleReadTracker
                val currentId = tracker.currentArticle?.id
                // The chaining is applied only if the tracker still points at the article this
                // response was requested for. If the tracker has no article, or a different one,
                // the response is ignored.
                if (article.id == currentId) {
                    tracker.chainingUnit = readResponse.chaining
                }
                Unit
            }
            // The other kinds' branches wait in src/pending (WireCallback.uncreated.kt).
            else -> Unit
        }
    }

    fun onLinkClicked(p0: String) {
        when (caseId) {
            17 -> {
                val pager = secondCaptured as ViewPager2
                // The pager jumps to the first page without animation before the URL loads, so the
                // web view that receives it is the one on screen.
                pager.setCurrentItem(0, false)
                val fragment = firstCaptured as ArticleFragment
                val view = fragment.mainWebView
                val bindingValue = view.binding
                bindingValue.webView.loadUrl(p0)
            }
        }
    }
}
