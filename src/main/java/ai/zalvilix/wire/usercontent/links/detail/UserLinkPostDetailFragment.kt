/*
 * Hosts the detail screen of a user link post, identified by the post_id argument, and acts as a
 * ConfigSource that reports the screen name as its title with no extra values. onCreate looks the
 * post up in the session's cached post state and, for a plain link post, asks the custom tabs
 * session to preload its URL. onViewReady hides the host toolbar, the compose view and the sheet
 * host, so UserLinkDetailScreen draws its own bars from two derived states and a lazily created
 * handler. onViewCreated starts a report listener tied to the view lifecycle and loads the post
 * details.
 */
package ai.zalvilix.wire.usercontent.links.detail

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.ConfigSource
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.host.findToolbar
import app.usercontent.lazyFromKey
import com.google.android.material.snackbar.Snackbar
import app.comments.CommentErrorSnackbar
import app.feed.dpToPx
import kotlinx.coroutines.launch
import app.gallery.PostDetailSupplier
import app.gallery.fetchPostDetails
import app.gallery.ReportListenerCoroutine
import app.links.customTabsConnection
import app.session2.requireUserSession
import app.ui.theme.SocialActionButton.SocialActionButton
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import ai.zalvilix.wire.models.SourceMapping
import app.factory.newUserLinkPostDetail
import app.feed4.PostActionHandler
import app.host.getComposeView
import kotlin.math.roundToInt

class UserLinkPostDetailFragment : WireComposeFragment(), ConfigSource {

    val screenName = "user_content.links_detail"
    private val postId by lazyFromKey<String>("post_id")
    /**
     * Both bar states use derivedStateOf, so their values are recomputed only when state they read
     * changes.
     */
    val topBarState = derivedStateOf(PostDetailSupplier(this, 8))
    val bottomBarState = derivedStateOf(PostDetailSupplier(this, 5))
    /**
     * Created on first use. Content and reportPost cast its value to PostActionHandler, and that
     * cast throws if the supplier returns any other type.
     */
    val snackbarHostLazy = lazy(LazyThreadSafetyMode.NONE, PostDetailSupplier(this, 6))
    /**
     * 56dp converted to pixels and rounded when the fragment is constructed. showSnackbar adds it
     * to the snackbar's bottom margin.
     */
    val bottomInset = dpToPx(56).roundToInt()
    val lifecycleHelper = CommentErrorSnackbar(this) { PostDetailSupplier(this, 3).invoke() as Number }
    /**
     * With LazyThreadSafetyMode.NONE, initialization is not synchronized, so these lazies must be
     * read from a single thread.
     */
    private val analyticsLazy = lazy(LazyThreadSafetyMode.NONE, PostDetailSupplier(this, 4))
    private val previewLazy = lazy(LazyThreadSafetyMode.NONE, PostDetailSupplier(this, 2))

    val userSessionLazy = lazy(LazyThreadSafetyMode.NONE, PostDetailSupplier(this, 9))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val postStateStorage = requireUserSession().holder.userPosts
        // The post may not be cached yet. In that case post is null, isArticle is false and url is
        // null, so no preload happens.
        val post = postStateStorage.stateStorage[postId]
        val isArticle = post?.articleID != null
        val url = post?.url

        // Warm up the custom tab for plain link posts
        if (!isArticle && url != null) {
            val wire = requireUserSession()
            val connection = customTabsConnection(wire)
            // mayLaunchUrl is only a hint to the browser. When the connection has no session, the
            // safe call skips it.
            connection.session?.mayLaunchUrl(Uri.parse(url), null, null)
        }
    }

    override fun onViewReady() {
        findToolbar()?.isVisible = false

        val toolbar = getComposeView()
        toolbar?.isVisible = false

        findBottomSheetHostState()?.setVisibility(View.GONE)
    }

    @Composable
    override fun Content() {
        SocialActionButton(
            darkTheme = false,
            backgroundColor = null,
            minimumInteractiveEnforcement = false,
        ) {
            UserLinkDetailScreen(topBarState, bottomBarState, snackbarHostLazy.value as PostActionHandler)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cancelled with the view lifecycle, so the listener stops when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ReportListenerCoroutine(this@UserLinkPostDetailFragment)
        }
        // The post's details (counts, poll, author) are loaded each time the screen opens.
        lifecycleScope.launch { fetchPostDetails(this@UserLinkPostDetailFragment) }
    }

    override fun getTitle() = screenName
    override fun getValues(): Map<String, Any?>? = null
    @JvmName("postIdValue") fun getPostId() = postId

    /** Hides the title of the host toolbar; the screen draws its own top bar. */
    fun bindToolbar() {
        findToolbar()?.title = ""
    }

    /** Reports the shown post through the post actions; does nothing while the post is not loaded. */
    fun reportPost() {
        val post = PostDetailSupplier(this, 8).findPost() ?: return
        (snackbarHostLazy.value as PostActionHandler).reportPost(post)
    }

    companion object {
        /** The detail screen of the post [postId], opened from [source]. */
        @JvmStatic
        fun newInstance(postId: String, source: SourceMapping): UserLinkPostDetailFragment = newUserLinkPostDetail(postId, source)

        @JvmStatic
        fun showSnackbar(fragment: UserLinkPostDetailFragment, textId: Int) {
            // requireView throws when the fragment has no view, so this may only be called while
            // the view exists.
            val view = fragment.requireView()
            val snackbar = Snackbar.make(
                view,
                view.resources.getText(textId),
                Snackbar.LENGTH_SHORT,
            )
            val snackbarView = snackbar.view
            // The cast expects the snackbar to sit inside a CoordinatorLayout and throws if the
            // layout params are of another type.
            val params = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
            // Example: if dpToPx(8) rounds to 21 and bottomInset is 147, the bottom margin is 168
            // px.
            params.bottomMargin = dpToPx(8).roundToInt() + fragment.bottomInset
            // The params are assigned back to the view so that the new margin takes effect.
            snackbarView.layoutParams = params
            snackbar.show()
        }
    }
}
