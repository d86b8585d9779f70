/*
 * Turns gestures on a post into server calls, navigation and platform intents: like, save, hide,
 * delete, copy, share, report and open. Network work runs as coroutines in the supplied scope,
 * either through action objects or through WireApi directly, and some failures go to onApiError.
 * UI feedback leaves only through the onHaptics and onSnackbar callbacks, and several actions call
 * performHaptics first. The shared inputs are interactionContext, which buildContext merges with a
 * post's impression data, and the navigator, whose useSlideAnimation flag is set before some
 * pushes.
 */
package app.feed4

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.usercontent.links.detail.LinkShareReceiver
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.article.ArticleOpener
import app.callbacks3.BottomSheetMode as BottomSheetArgs
import app.callbacks3.FragmentNavigator
import app.enums.EntityType
import app.enums.FeedType
import app.factory.newProfileSheetForUser
import app.factory.newUserLinkPostDetail
import app.factory.newUserReportSheet as newReportSheet
import app.lambdas2.WireApi
import app.links.BrowserLauncher
import app.links.customTabsConnection
import app.network.Failure
import app.reading.ui.obtainStateHolder
import app.session2.UserSession
import app.ui3.CommentComposables
import app.usercontent.LinksFeedFragments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * onApiError receives a failed request's error, onHaptics receives a feedback constant, and
 * onSnackbar receives a string resource id to show.
 */
class PostActionHandler(
    val scope: CoroutineScope,
    val userSession: UserSession,
    val context: Context,
    val navigator: FragmentNavigator,
    val interactionContext: PostInteractionContext,
    val onApiError: (Any) -> Unit,
    val onHaptics: (Int) -> Unit,
    val onSnackbar: (Int) -> Unit,
) {
    /**
     * Built once from the handler's session and context; handleLinkTap uses it to open linked
     * articles in-app.
     */
    val articleOpener = ArticleOpener(userSession, context)

    fun reactToPost(post: UserContentPost, enabled: Boolean) {
        val context = interactionContext
        performHaptics()
        scope.launch {
            // The twin reports a failed request through onApiError itself.
            bookmarkPost(this@PostActionHandler, post, enabled, context)
        }
    }

    /** Likes or unlikes [post]; the count shows the change at once and is undone if the server refuses. */
    fun likePost(post: UserContentPost, liked: Boolean) {
        performHaptics()
        scope.launch { PostLikeAction(this@PostActionHandler, post, liked, interactionContext)() }
    }

    /** Deletes the viewer's own [post], then leaves the screen. */
    fun deletePost(post: UserContentPost) {
        scope.launch { DeletePostAction(this@PostActionHandler, post)() }
    }

    fun copyPostLink(post: UserContentPost) {
        val source = interactionContext.source
        val link = post.url
        // Stays false when the post has no url or the clipboard service is unavailable; the
        // analytics event below is sent in both cases.
        var copied = false
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        if (link != null && clipboard != null) {
            // The post title becomes the clip label, and the link is the text that gets pasted.
            val clip = ClipData.newPlainText(post.title, link)
            clipboard.setPrimaryClip(clip)
            onSnackbar(R.string.link_copied)
            copied = true
        }
        userSession.obtainStateHolder().sendEvent(buildMap<String, Any?> {
            put("post_id", post.id)
            put("source", source.source.value)
            put("copied", copied)
        }, "ugc_post.copy_link")
    }

    fun hidePost(post: UserContentPost, enabled: Boolean) {
        val context = interactionContext
        performHaptics()
        scope.launch {
            // awaitResult suspends until the call finishes; only a Failure is reported, and
            // success produces no callback.
            val result = WireApi.showFewerPosts(userSession, post.id, context, enabled).awaitResult()
            if (result is Failure) {
                onApiError(result.error)
            }
        }
    }

    fun openLink(url: String) {
        // The session from the user's custom tabs connection is handed to BrowserLauncher with the
        // url.
        val linkOpenMode = customTabsConnection(userSession).session
        BrowserLauncher.openUrl(context, url, linkOpenMode)
    }

    fun handleLinkTap(post: UserContentPost, tappedLink: String) {
        val interaction = interactionContext
        val linkOpenMode = customTabsConnection(userSession).session
        // The read action is launched and not awaited, so it is recorded while the link opens
        // below.
        val context2 = buildContext(post, interaction)
        scope.launch {
            PostReadOrOpenLinkAction(false, this@PostActionHandler, post, context2)()
        }
        val articleId = post.articleID
        // A post with both an article id and a url opens the article in-app through the navigator;
        // otherwise the tapped link opens in the browser.
        if (articleId != null && post.url != null) {
            articleOpener.openArticle(
                articleId,
                SourceMapping(FeedType.POST),
                false
            ) { page ->
                navigator.navigate(page)
            }
        } else {
            BrowserLauncher.openUrl(context, tappedLink, linkOpenMode)
        }
    }

    fun openPostDetail(post: UserContentPost) {
        openPostDetailFromSource(post, interactionContext.source)
    }

    fun buildContext(post: UserContentPost, context: PostInteractionContext): PostInteractionContext {
        // For example, a post with no impressionExtra takes the handler's; the source always comes
        // from the passed context.
        val extra = post.impressionExtra ?: interactionContext.impressionExtra
        return context.copy(context.source, extra)
    }

    fun openHashtagFeed(hashtag: String) {
        // Set before navigate so the push uses the slide transition.
        navigator.useSlideAnimation = true
        navigator.navigate(LinksFeedFragments.newInstance(TagFeedFilter(hashtag)))
    }

    fun openProfileSheet(post: UserContentPost) {
        scope.launch {
            // The visited-profile action runs concurrently with showing the sheet below.
            PostVisitedProfileAction(this@PostActionHandler, post)()
        }
        val profileSheet = newProfileSheetForUser(post.userID)
        navigator.navigate(profileSheet, BottomSheetArgs(false))
    }

    fun openPostDetailFromSource(
        post: UserContentPost,
        source: SourceMapping
    ) {
        performHaptics()
        navigator.useSlideAnimation = true
        // The detail screen is keyed by post id and records the source it was opened from.
        navigator.navigate(newUserLinkPostDetail(post.id, source))
    }

    fun reportPost(post: UserContentPost) {
        val sheet = newReportSheet(post.id, EntityType.POST, null)
        navigator.navigate(sheet, BottomSheetArgs(true))
    }

    fun sharePost(post: UserContentPost, source: SourceMapping) {
        val link =
            "https://share.example/posts/p/${post.id}?s=${userSession.currentUser.id}"
        val intent = Intent(Intent.ACTION_SEND).apply {
            setTypeAndNormalize("text/plain")
            putExtra(Intent.EXTRA_TEXT, link)
        }
        val postId = post.id
        // Because the request code is fixed and FLAG_UPDATE_CURRENT is set, each share reuses one
        // PendingIntent and replaces its extras with this post's.
        val requestCode = 978638
        // Lets LinkShareReceiver learn which target the post was shared to
        val receiverIntent = Intent(context, LinkShareReceiver::class.java).apply {
            putExtra("post_id", postId)
            putExtra("source", source)
        }
        // Android 12 and later require an explicit mutability flag on a PendingIntent; mutable, so the
        // chooser can fill in the chosen component.
        val pendingIntent = PendingIntent.getBroadcast(
            context, requestCode, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val chooser = Intent.createChooser(intent, "Share Post", pendingIntent.intentSender)
        if (chooser != null) {
            ContextCompat.startActivity(context, chooser, null)
        }
    }

    fun performHaptics() {
        // Picks one of two feedback constants, depending on whether the device runs API 30 or
        // later.
        val feedbackConstant = if (Build.VERSION.SDK_INT >= 30) 16 else 1
        onHaptics(feedbackConstant)
    }
}
