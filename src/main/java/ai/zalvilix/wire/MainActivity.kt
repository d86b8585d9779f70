package ai.zalvilix.wire

import ai.zalvilix.wire.profile.self.NeoProfileFragment
import ai.zalvilix.wire.threads.InboxFragment
import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment
import ai.zalvilix.wire.feed.HomeFragment
import ai.zalvilix.wire.common.navigation.TabHostFragment
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.HeadlineFragment
import ai.zalvilix.wire.invites.InvitesFragment
import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.models.responses.BadgesResponse
import ai.zalvilix.wire.models.responses.SelfResponse
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import ai.zalvilix.wire.profile.createaccount.EmailConfirmedBottomSheetFragment
import ai.zalvilix.wire.profile.selreto.AddEmailFragment
import ai.zalvilix.wire.social.feed.SocialFeedFragment
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import ai.zalvilix.wire.usercontent.links.detail.UserLinkPostDetailFragment
import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.writer.claim.WriterEmailConfirmationFragment
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.URLUtil
import android.widget.FrameLayout
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.ui.Alignment
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import analytics.AppsFlyerSessionTracker as AttributionTracker
import com.google.firebase.messaging.FirebaseMessaging
import app.nux2.LoginStateUpdater
import customtabs.CustomTabAction
import customtabs.CustomTabActionHandler
import databinding.ActivityMainBinding
import deeplinks.DeepLinkHandlers
import errors.UnhandledCustomTabActionException
import app.feed.ArticleListFilter as FeedConfig
import app.feed.FeedRefreshMode as RefreshMode
import app.wire.util.WireUtils.Companion.newFeedFragment
import app.wire.util.WireUtils.Companion.newInvitesFragment
import app.factory.newArticleFragmentForUrl
import app.factory.newProfileSheetForUser
import app.factory.newProfileSheetForWriter
import ai.zalvilix.wire.threads.ThreadFragment
import io.sentry.hints.AppNavigationFactory
import invites.InviteVariant as InviteType
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logout.clearUserData
import main.MainTab
import app.main.AppSessionTracker as SessionLifecycleObserver
import main.Tab
import main.handleBackPressed
import main.popToRoot
import main.screenExtras
import main.screenName
import app.callbacks3.NavigationOptions
import app.callbacks3.Navigator
import app.callbacks3.createNavigator as navigatorOf
import app.network.SocketState
import network.UserLoggedOutEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.PermissionLauncher
import app.session2.UserSession
import app.session2.SessionSource as UserSessionProvider
import tracker.analytics
import tracker.track
import app.enums.ContentKind as CommentTargetType
import app.enums.PromoPlacement as LinkPostSource
import app.enums.FeedType as SourceType
import androidx.appcompat.app.AppCompatActivity as l_2
import timber.log.Timber
import java.net.MalformedURLException
import java.util.Locale

/**
 * Also acts as the session source for code that only holds the activity, by returning the session
 * set in onCreate.
 */
class MainActivity : l_2(), UserSessionProvider {
    /**
     * A fixed flag; isReady returns it, so the activity always reports ready.
     */
    private val edgeToEdgeEnabled = true

    /**
     * Set in onCreate before super.onCreate from the cached app info; left unset when the activity
     * goes straight to login, which is why onDestroy and onResume check isInitialized.
     */
    lateinit var userSession: UserSession

    override fun getSource() = userSession

    lateinit var binding: ActivityMainBinding

    /**
     * Assigned in onCreate. Compose reads it through selectedTab, so writing it in selectTab
     * recolours the tab icons.
     */
    lateinit var selectedTabState: MutableState<MainTab>

    /**
     * Every bar entry in display order, including the action tab that has no fragment. Being a
     * snapshot list, adding to it recomposes the bar.
     */
    val tabs: SnapshotStateList<Tab> = mutableStateListOf()

    /**
     * Names what asked for the notification permission, so the result log can say so; only the
     * push_settings deep link sets it here.
     */
    var pushPermissionSource = ""

    val permissionLauncher: PermissionLauncher

    /**
     * The permission contract is registered while the activity is being constructed, since
     * activity result launchers must be registered before the activity is started.
     */
    init {
        val onPermissionResult: (Boolean) -> Unit = { isGranted ->
            Timber.i("Push permission result: $isGranted ($pushPermissionSource)")
        }
        // Holds the last answer, null until the user replies; it is shared with the launcher so
        // others can observe the result.
        val permissionState = mutableStateOf<Boolean?>(null)
        val launcher =
            registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                permissionState.value = isGranted
                onPermissionResult(isGranted)
            }
        permissionLauncher = PermissionLauncher(launcher, permissionState)
    }

    override fun isReady(): Boolean = edgeToEdgeEnabled

    /**
     * Builds a fresh list on each read and drops entries that are not MainTab, so its indexes do
     * not match those of tabs. Example: the action tab sits at index 2 of tabs, but index 2 of
     * mainTabs is the headlines tab with id 2.
     */
    val mainTabs: ArrayList<MainTab>
        get() = tabs.filterIsInstanceTo(ArrayList(), MainTab::class.java)

    /**
     * Always targets the fragment of the tab selected at the moment of the call, so a push after
     * selectTab lands in the new tab.
     */
    val navigator: Navigator
        get() = navigatorOf(selectedTab.fragment)

    val selectedTab: MainTab
        get() = selectedTabState.value

    /**
     * Looks a tab up by id and never throws. For an id with no tab it reports an exception
     * carrying the visible ids, for example "[0, 1, 2, 3, 4, 5, 6]", and returns null.
     */
    fun findTab(
        whichTab: Int,
    ): MainTab? {
        return mainTabs.firstOrNull { tab -> tab.id == whichTab }
            ?: run {
                val visibleTabIds =
                    mainTabs.map { tab ->
                        tab.id.toString()
                    }.toString()

                Sentry.captureException(RuntimeException("No main tab matching $whichTab. Visible tabs are $visibleTabIds"))

                null
            }
    }

    /**
     * Switches the visible tab: it logs the move to analytics and as a navigation breadcrumb,
     * hides the old fragment and shows the new one in one transaction, then updates the selected
     * state. Selecting the current tab does nothing and logs nothing.
     */
    fun selectTab(
        appTab: MainTab,
        navigationReason: String,
    ) {
        if (appTab == selectedTab) {
            return
        }
        // Built before the state changes, so "from" still describes the outgoing tab; the same map
        // feeds both analytics and the breadcrumb.
        val properties =
            mapOf(
                "action" to "tab selected",
                "from" to selectedTab.fragment.screenName(),
                "fromExtras" to selectedTab.fragment.screenExtras(),
                "to" to appTab.fragment.screenName(),
                "toExtras" to appTab.fragment.screenExtras(),
                "reason" to navigationReason,
            )
        userSession.analytics().track(properties, "navigation")

        val breadcrumb = Breadcrumb()
        breadcrumb.category = "ui.navigation"
        breadcrumb.type = "navigation"
        breadcrumb.level = SentryLevel.INFO
        breadcrumb.message = "Main tab selected"
        for ((key, value) in properties) {
            breadcrumb.setData(key, value)
        }
        Sentry.addBreadcrumb(breadcrumb)

        // Fragments are hidden and shown, never replaced, so each tab keeps its own back stack and
        // view state.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(selectedTab.fragment)
        transaction.show(appTab.fragment)
        transaction.commit()
        // Updated after the commit call; from here selectedTab and navigator refer to the new tab.
        selectedTabState.value = appTab

        // Only sticky tabs (home and links in onCreate) are remembered, and onCreate reopens the
        // one stored here on the next fresh start.
        if (appTab.isSticky) {
            userSession.preferences().edit().putInt("last_visited_sticky_tab", appTab.id).apply()
        }
    }

    /**
     * Quietly does nothing when no tab has id 1.
     */
    fun selectFeedTab(navigationReason: String) {
        val feedTab = mainTabs.find { it.id == 1 } ?: return

        selectTab(feedTab, navigationReason)
    }

    /**
     * Dispatches in order: wire-scheme views go to handleDeepLink; views of the two link hosts are
     * matched by path; share intents with a URL open an article; any intent that is not a share is
     * then read as a push through its destinationType extra. A link-host view whose path matches
     * nothing falls through to the push check.
     */
    fun handleIntent(intent: Intent) {
        Timber.i("Handling intent: $intent")
        val data = intent.data
        // Returns at once so a wire URI is never read as a host link or a push as well.
        if (intent.action == "android.intent.action.VIEW" && data != null && data.scheme == "wire") {
            handleDeepLink(data, SourceMapping(SourceType.UNKNOWN))
            return
        }
        val linkHosts = listOf("news.example", "links.example")
        if (intent.action == "android.intent.action.VIEW" && data != null) {
            // Lowercased so a host in capitals still matches; a URI with no host gives null and
            // matches neither entry.
            val host = data.host?.lowercase(Locale.ROOT)
            if (linkHosts.contains(host)) {
                // Short links need a first segment of "l" or "s" and at least one more segment,
                // and the last segment is the code. Example: path /s/abc gives segments [s, abc],
                // so it is a share link and the request path is /articles/sharelink/abc; /l/x/abc
                // has three segments and asks /articles/shortcode/abc.
                if (data.pathSegments.size > 1 && (data.pathSegments[0] == "l" || data.pathSegments[0] == "s")) {
                    val code = data.lastPathSegment ?: return
                    val isShareLink = data.pathSegments.size == 2 && data.pathSegments[0] == "s"
                    val linkSource = data.getQueryParameter("source")
                    // The email source wins over the link type and carries the mid query value;
                    // otherwise share links and short codes get their own source types.
                    val mapping =
                        if (linkSource == "email") {
                            SourceMapping(SourceType.EMAIL, data.getQueryParameter("mid"))
                        } else if (isShareLink) {
                            SourceMapping(SourceType.SHARE_LINK)
                        } else {
                            SourceMapping(SourceType.SHORTLINK)
                        }
                    val session = userSession
                    val linkType = if (isShareLink) "sharelink" else "shortcode"
                    val builder = session.newRequest()
                    builder.path("/articles/$linkType/$code")
                    builder.responseClass = ArticleResponse::class.java
                    val request = builder.build()
                    // Two success callbacks: the first stores the article and the second opens its
                    // URL in the tab selected when the response arrives. A response without an
                    // article URL stores it but opens nothing.
                    request.addCallbacks(onSuccess = { response: ArticleResponse ->
                        session.store.saveArticle(response)
                    })
                    request.addCallbacks(onSuccess = { response: ArticleResponse ->
                        navigator.push(newArticleFragmentForUrl(response.article?.url ?: return@addCallbacks, mapping))
                    })
                    request.enqueue(this)
                    return
                }
                // Post links need at least three segments, for example /posts/p/123, which opens
                // post 123 on the links tab. A second segment other than "p" or "u" does nothing.
                if (data.pathSegments.size > 2 && data.pathSegments[0] == "posts") {
                    if (data.pathSegments[1] == "p") {
                        val postId = data.lastPathSegment ?: return
                        // The links tab (id 1) is selected first, and the new screen is pushed on
                        // its navigator directly rather than through navigator.
                        val tab = mainTabs.first { it.id == 1 }
                        selectTab(tab, "handle_posts_deeplink")
                        navigatorOf(tab.fragment).push(
                            UserLinkPostDetailFragment.newInstance(postId, SourceMapping(SourceType.SHARE_LINK)),
                        )
                    } else if (data.pathSegments[1] == "u") {
                        val userId = data.lastPathSegment ?: return
                        val tab = mainTabs.first { it.id == 1 }
                        selectTab(tab, "handle_users_deeplink")
                        navigatorOf(tab.fragment).push(newProfileSheetForUser(userId), NavigationOptions(true))
                    }
                } else {
                    // Paths not under /posts are checked against the email confirmation paths,
                    // then the writer claim page, then the writer profile page. Each match
                    // returns.
                    if (LoginStateUpdater.emailConfirmationPaths.contains(data.path)) {
                        userSession.analytics().track(
                            mapOf("url" to data.toString()),
                            "auth.email.confirmation.redirect.opened",
                        )
                        navigator.push(EmailConfirmedBottomSheetFragment(), NavigationOptions(true))
                        return
                    }
                    if (data.path == "/n/claim.html") {
                        val token = data.getQueryParameter("t")
                        val claimSource = data.getQueryParameter("source")
                        val fragment = WriterEmailConfirmationFragment()
                        // The token and source are passed as they are, null when the query lacks
                        // them.
                        fragment.arguments = bundleOf("token" to token, "source" to claimSource)
                        navigator.push(fragment, NavigationOptions(true))
                        return
                    }
                    if (data.path == "/n/writer") {
                        val writerId = data.getQueryParameter("id")
                        if (writerId != null) {
                            navigator.push(newProfileSheetForWriter(writerId), NavigationOptions(true))
                        }
                        return
                    }
                }
            }
        }
        // Shared text must be a valid URL or the intent is ignored. The push waits until the
        // lifecycle is at least CREATED.
        if (intent.action == "android.intent.action.SEND") {
            val sharedText = intent.getStringExtra("android.intent.extra.TEXT")
            if (sharedText != null && URLUtil.isValidUrl(sharedText)) {
                lifecycleScope.launchWhenCreated {
                    navigator.push(newArticleFragmentForUrl(sharedText, SourceMapping(SourceType.UNKNOWN)))
                }
            }
        } else {
            // Any other intent counts as a push open only when it has destinationType; intents
            // without it are dropped here.
            val destinationType = intent.getStringExtra("destinationType")
            if (destinationType != null) {
                val pushId = intent.getStringExtra("pushID")
                if (pushId != null) {
                    // Read from the shared process observer: an open while the app was already
                    // active gets its own analytics event and is not sent to the attribution
                    // tracker.
                    val wasActive = sessionObserver?.isActive == true
                    val properties = mapOf("push_id" to pushId, "destination_type" to destinationType)
                    userSession.analytics().track(
                        properties,
                        if (wasActive) "user_push_open_while_active" else "user_push_open",
                    )
                    if (!wasActive) {
                        AttributionTracker.logEvent("af_opened_from_push_notification", properties)
                    }
                }
                Timber.i("open push: destination $destinationType push-id: ${intent.getStringExtra("pushID")}")
                when (destinationType) {
                    "social_feed" -> {
                        // Social feed is tab 3. After popping to the root, the first child
                        // fragment is refreshed only if it is the social feed.
                        val tab = findTab(3)
                        if (tab != null) {
                            selectTab(tab, "handle_intent")
                            selectedTab.fragment.popToRoot()
                            (selectedTab.fragment.childFragmentManager.fragments[0] as? SocialFeedFragment)?.refreshFeed()
                        }
                    }
                    "article_digest" -> {
                        val articleIds = intent.getStringArrayListExtra("articleIds") ?: return
                        val uri = Uri.parse("wire://articlefeed?article_ids=" + articleIds.joinToString(","))
                        handleDeepLink(uri, SourceMapping(SourceType.PUSH_NOTIFICATION))
                    }
                    "article_comments" -> {
                        val articleId = intent.getStringExtra("articleID") ?: return
                        val commentId = intent.getStringExtra("commentID")
                        val builder =
                            Uri.parse("wire://article_comments").buildUpon()
                                .appendQueryParameter("article_id", articleId)
                        // Without a comment id the link opens the whole comment list rather than
                        // one comment.
                        if (commentId != null) {
                            builder.appendQueryParameter("comment_id", commentId)
                        }
                        handleDeepLink(builder.build(), SourceMapping(SourceType.PUSH_NOTIFICATION))
                    }
                    "thread" -> {
                        val threadId = intent.getStringExtra("threadID") ?: return
                        Timber.tag("MainActivity")
                        Timber.i("open thread $threadId")
                        // The thread screen is pushed on the inbox tab (id 4); nothing happens
                        // when that tab is missing.
                        val tab = findTab(4)
                        if (tab != null) {
                            selectTab(tab, "handle_intent")
                            navigatorOf(tab.fragment).push(ThreadFragment().apply { arguments = bundleOf("threadId" to threadId) })
                        }
                    }
                    "article" -> {
                        val articleId = intent.getStringExtra("articleID") ?: return
                        handleDeepLink(
                            Uri.parse("wire://article/$articleId"),
                            SourceMapping(SourceType.PUSH_NOTIFICATION),
                        )
                    }
                    "post" -> {
                        val postId = intent.getStringExtra("postId") ?: return
                        val postType = intent.getStringExtra("postType")
                        // Only LINK and IMAGE posts open; a missing or other post type is ignored.
                        if (postType == null || postType != "LINK" && postType != "IMAGE") {
                            return
                        }
                        Timber.tag("MainActivity")
                        Timber.i("open post $postId")
                        val tab = findTab(1)
                        if (tab != null) {
                            selectTab(tab, "handle_intent")
                            navigatorOf(tab.fragment).push(
                                UserLinkPostDetailFragment.newInstance(
                                    postId,
                                    SourceMapping(SourceType.PUSH_NOTIFICATION),
                                ),
                            )
                        }
                    }
                    "user" -> {
                        val userId = intent.getStringExtra("userID") ?: return
                        // Opened on whatever tab is current, with no tab switch.
                        navigator.push(newProfileSheetForUser(userId), NavigationOptions(false))
                    }
                    "headlines_feed" -> {
                        // Headlines is tab 2. Headlines are fetched again only when the root child
                        // is the headlines fragment, and the open is tracked either way.
                        val tab = mainTabs.first { it.id == 2 }
                        selectTab(tab, "handle_intent")
                        selectedTab.fragment.popToRoot()
                        (selectedTab.fragment.childFragmentManager.fragments[0] as? HeadlineFragment)?.fetchHeadlines()
                        userSession.analytics().track("headlines_push_handled")
                    }
                    "add_email_flow" -> {
                        handleDeepLink(
                            Uri.parse("wire://add_email_flow"),
                            SourceMapping(SourceType.PUSH_NOTIFICATION),
                        )
                    }
                    "links_feed" -> {
                        handleDeepLink(
                            Uri.parse("wire://links_feed/"),
                            SourceMapping(SourceType.PUSH_NOTIFICATION),
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Known hosts are handled here and return. An unknown host, a null host, or a case that
     * handles nothing and does not return falls to the generic step at the end, which passes wire
     * URIs to the handler table keyed by host.
     */
    fun handleDeepLink(uri: Uri, source: SourceMapping) {
        val host = uri.host
        if (host != null) {
            val sourceType = source.source
            val deepLinkSource = "deep_link"
            when (host) {
                "external_url" -> {
                    val url = uri.getQueryParameter("url")
                    if (url != null) {
                        val mapping = SourceMapping(sourceType, "deeplink")
                        navigator.push(newArticleFragmentForUrl(url, mapping))
                        return
                    }
                    Sentry.captureException(MalformedURLException("No URL param in deeplink: $uri"))
                    return
                }
                "article_comments" -> {
                    // Nothing opens without an article id; a comment id narrows the screen to that
                    // comment.
                    val articleId = uri.getQueryParameter("article_id") ?: return
                    val commentId = uri.getQueryParameter("comment_id")
                    if (commentId != null) {
                        navigator.push(
                            AppNavigationFactory.newArticleCommentsFragmentForComment(articleId, CommentTargetType.ARTICLE, commentId, null, true, false),
                        )
                        return
                    }
                    navigator.push(AppNavigationFactory.newArticleCommentsFragment(articleId, false))
                    return
                }
                "writer_profile" -> {
                    val writerId = uri.lastPathSegment
                    if (writerId != null) {
                        navigator.push(newProfileSheetForWriter(writerId), NavigationOptions(true))
                    }
                    return
                }
                "article" -> {
                    // Fetches the article by id and opens its URL once the request succeeds,
                    // keeping the caller's source; a response without a URL opens nothing.
                    val articleId = uri.lastPathSegment ?: return
                    val session = userSession
                    val builder = session.newRequest()
                    builder.path("/articles/$articleId")
                    builder.responseClass = ArticleResponse::class.java
                    val request = builder.build()
                    request.addCallbacks(onSuccess = { response: ArticleResponse ->
                        navigator.push(newArticleFragmentForUrl(response.article?.url ?: return@addCallbacks, source))
                    })
                    request.enqueue(this)
                    return
                }
                "articlefeed" -> {
                    // The digest needs at least one id. The title defaults to "Article Digest" and
                    // the source to "unknown"; the feed opens on the home tab (id 0) and is forced
                    // to refresh.
                    val articleIds = uri.getQueryParameter("article_ids")?.split(",") ?: emptyList()
                    val title = uri.getQueryParameter("title") ?: "Article Digest"
                    val feedSource = uri.getQueryParameter("source") ?: "unknown"
                    if (articleIds.isEmpty()) {
                        return
                    }
                    val tab = mainTabs.first { it.id == 0 }
                    selectTab(tab, "handle_intent")
                    val config = FeedConfig(articleIds, feedSource, title, R.drawable.layers, SourceType.ARTICLE_DIGEST)
                    navigatorOf(tab.fragment).push(newFeedFragment(config, RefreshMode.FORCE_REFRESH))
                    return
                }
                "confirm_writer" -> {
                    val token = uri.getQueryParameter("token")
                    val claimSource = uri.getQueryParameter("source")
                    val fragment = WriterEmailConfirmationFragment()
                    fragment.arguments = bundleOf("token" to token, "source" to claimSource)
                    navigator.push(fragment, NavigationOptions(true))
                    return
                }
                "add_email_flow" -> {
                    // The flow is told "push" when the link came from a push and "deep_link"
                    // otherwise.
                    val emailSource = if (sourceType == SourceType.PUSH_NOTIFICATION) "push" else deepLinkSource
                    navigator.push(AddEmailFragment.newInstance(true, emailSource, null), NavigationOptions(true))
                    return
                }
                "custom_tab_actions" -> {
                    // The action is found by comparing the URI path with each action's own URI
                    // path; no match is logged and reported, then ignored.
                    val handler = CustomTabActionHandler(this)
                    val path = uri.path
                    val action = CustomTabAction.entries.firstOrNull { it.uri.path == path }
                    if (action == null) {
                        val error = UnhandledCustomTabActionException("No handler found for $uri")
                        Timber.e(error)
                        Sentry.captureException(error)
                        return
                    }
                    val activity = handler.activity
                    // Picks the case by the action's position in its enum: the first two positions
                    // hand the article id to the handler in a coroutine, the third opens link post
                    // creation for the stored article's URL. Any case returns without doing
                    // anything if the article id or stored article is missing.
                    when (action.ordinal) {
                        0 -> {
                            val articleId = uri.getQueryParameter("article_id") ?: return
                            activity.lifecycleScope.launch {
                                handler.handle(action, articleId)
                            }
                        }
                        1 -> {
                            val articleId = uri.getQueryParameter("article_id") ?: return
                            activity.lifecycleScope.launch {
                                handler.handle(action, articleId)
                            }
                        }
                        2 -> {
                            val articleId = uri.getQueryParameter("article_id") ?: return
                            val article = activity.userSession.store.articles[articleId] ?: return
                            navigatorOf(activity.selectedTab.fragment).push(
                                CreateLinkPostFragment.newInstance(LinkPostSource.WEBVIEW_TOOLBAR, article.url),
                            )
                        }
                    }
                    return
                }
                "push_settings" -> {
                    // The notification permission is asked at runtime only from API 33; older
                    // versions do nothing here.
                    if (Build.VERSION.SDK_INT >= 33) {
                        pushPermissionSource = "deep_link"
                        permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    }
                    return
                }
                "links_feed" -> {
                    // Only switches to the links tab; nothing is pushed.
                    val tab = mainTabs.first { it.id == 1 }
                    selectTab(tab, "handle_intent")
                    return
                }
                "find_friends" -> {
                    // With no source parameter the whole URI is recorded as the source.
                    val inviteSource = uri.getQueryParameter("source") ?: uri.toString()
                    navigator.push(
                        newInvitesFragment(InviteType.FIND_FRIENDS, inviteSource),
                        NavigationOptions(false),
                    )
                    return
                }
                "invites" -> {
                    val inviteSource = uri.getQueryParameter("source") ?: uri.toString()
                    navigator.push(newInvitesFragment(source = inviteSource), NavigationOptions(false))
                    return
                }
                else -> {}
            }
        }
        // Reached when nothing above returned. Non-wire URIs and wire hosts without a handler are
        // both logged as ignored, then as unhandled.
        if (uri.scheme != "wire") {
            Timber.i("Ignoring non-wire deep link: $uri")
        } else {
            // The deep_link_source parameter wins; if absent, the full URI stands as the source.
            val linkSource = uri.getQueryParameter("deep_link_source") ?: uri.toString()
            val handler = DeepLinkHandlers.handlers[uri.host]
            if (handler != null) {
                handler.handle(this, uri, linkSource)
                return
            }
            Timber.i("Ignoring unknown deep link host: $uri")
        }
        Timber.i("Unhandled deep link: $uri")
    }

    /**
     * Draws one badged icon per entry of tabs, action tab included, spread across the width. Each
     * icon springs to 1.2 times its size while pressed and back on release.
     */
    @Composable
    fun BottomTabBar() {
        Row(
            modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            tabs.forEachIndexed { index, tab ->
                val isPressed = remember { mutableStateOf(false) }
                val transition = updateTransition(isPressed.value, label = "animation")
                val scale =
                    transition.animateFloat(
                        transitionSpec = { spring(dampingRatio = 0.4f) },
                        label = "tab-scale-animation",
                    ) { pressed ->
                        if (pressed) 1.2f else 1.0f
                    }
                BadgedBox(
                    { TabBadge(tab) },
                    Modifier.pointerInput(Unit) {
                        // onPress sets the pressed state and clears it once the finger lifts or
                        // the gesture is cancelled.
                        detectTapGestures(
                            onPress = {
                                isPressed.value = true
                                tryAwaitRelease()
                                isPressed.value = false
                            },
                            onTap = {
                                (tabs[index] as? MainTab)?.let { selectTab(it, "tab_bar_tap") }
                                (tabs[index] as? app.main.ActionTab)?.action?.invoke()
                            },
                        )
                    },
                    { TabIcon(tab, Modifier.scale(scale.value)) },
                )
            }
        }
    }

    /**
     * Picks a badge by tab id; the other ids get none.
     */
    @Composable
    fun TabBadge(tab: Tab, modifier: Modifier = Modifier) {
        // Inbox badge: sums unseen counts by thread, skipping threads that are stored and
        // inactive; threads missing from the store still count. Example: groups a=2, b=3, with a
        // stored and inactive and b missing, gives 3.
        if (tab.id == 4) {
            var unseenCount = 0
            for ((threadId, count) in userSession.store.unseenThreadCountGroups) {
                val thread = userSession.store.threads[threadId]
                unseenCount += if (thread != null && !thread.isActive) 0 else count.toInt()
            }
            if (unseenCount > 0) {
                NumberBadge(unseenCount, modifier)
            }
        } else if (tab.id == 3 && userSession.store.hasUnseenPosts) {
            Badge(modifier, colorResource(R.color.wire_red))
        } else if (tab.id == 2) {
            val headlineTabBadgeCount = userSession.store.headlineTabBadgeCount
            if (headlineTabBadgeCount != null && headlineTabBadgeCount > 0L) {
                NumberBadge(headlineTabBadgeCount, modifier)
            }
        } else if (tab.id == 6) {
            // Adds notifications and requests; with no badge data the count is 0 and no badge is
            // drawn.
            val activityBadgeData = userSession.store.activityBadgeData
            val count =
                if (activityBadgeData != null) {
                    activityBadgeData.notificationCount + activityBadgeData.requestCount
                } else {
                    0L
                }
            if (count > 0L) {
                NumberBadge(count, modifier)
            }
        }
    }

    @Composable
    fun TabIcon(tab: Tab, modifier: Modifier) {
        val painter = painterResource(tab.iconRes)
        val tint = colorResource(if (tab == selectedTab) R.color.text else R.color.secondary_gray)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier.size(24.dp),
            colorFilter = ColorFilter.tint(tint),
        )
    }

    @Composable
    fun NumberBadge(number: Number, modifier: Modifier) {
        Badge(modifier, colorResource(R.color.wire_red), Color.White) {
            BasicText(number.toString())
        }
    }

    /**
     * The selected tab's fragment handles back first. If it does not, back goes to the home tab
     * (id 0), and only from home does the activity's default back run.
     */
    override fun onBackPressed() {
        if (!selectedTab.fragment.handleBackPressed()) {
            if (selectedTab.id != 0) {
                selectTab(mainTabs.first { it.id == 0 }, "back button pressed")
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Without cached app info the activity forwards the launching action and data to the login
     * screen and finishes. Otherwise it builds the tabs, selects one, adds the tab fragments,
     * loads the user, registers for push, handles the launching intent on a fresh start, connects
     * the socket and sets up the process observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencies = AppNavigationFactory.getCachedAppInfo(this)
        if (dependencies != null) {
            // The session is set before super.onCreate, so fragments restored inside it can
            // already reach it through getSource.
            userSession = dependencies
        }
        super.onCreate(savedInstanceState)
        if (dependencies == null) {
            startActivity(Intent(this, LoginActivity::class.java).also { intent ->
                intent.action = getIntent().action
                intent.data = getIntent().data
            })
            finish()
            return
        }

        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Watches the activity badge data through Compose snapshots and logs each distinct new
        // value while the activity's lifecycle scope is alive.
        snapshotFlow { userSession.store.activityBadgeData }
            .distinctUntilChanged()
            .onEach { badges ->
                Timber.i("Activity badges changed: $badges")
            }
            .launchIn(lifecycleScope)

        // The bottom bar's tabs, under the ids that badges, pushes and deep links look for.
        tabs.addAll(
            listOf(
                MainTab(0, R.drawable.book, TabHostFragment(HomeFragment()), isSticky = true),
                MainTab(1, R.drawable.link, TabHostFragment(LinksHomeFragment()), isSticky = true),
                app.main.ActionTab(app.main.MainActivityLambda(this, 1)),
                MainTab(2, R.drawable.layers, TabHostFragment(HeadlineFragment())),
                MainTab(3, R.drawable.message_square, TabHostFragment(SocialFeedFragment())),
                MainTab(4, R.drawable.message_circle, TabHostFragment(InboxFragment())),
                MainTab(5, R.drawable.user, TabHostFragment(NeoProfileFragment())),
                MainTab(6, R.drawable.bell, TabHostFragment(ai.zalvilix.wire.activity.ActivityFragment())),
            ),
        )

        // Defaults to id 0. A stored id with no matching tab falls back to the first MainTab,
        // which is home.
        val lastVisitedTabId = userSession.preferences().getInt("last_visited_sticky_tab", 0)
        selectedTabState =
            mutableStateOf(
                mainTabs.find { tab ->
                    tab.id == lastVisitedTabId
                } ?: mainTabs[0],
            )

        // Registration is needed for onUserLoggedOut to get events; onDestroy undoes it.
        EventBus.getDefault().register(this)

        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // The binding is built by hand: each required view is looked up and a missing one fails at
        // once with its resource name.
        val bottomTabBar =
            ViewBindings.findChildViewById<ComposeView>(view, R.id.bottomTabBar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.bottomTabBar),
                )
        val mainContainer =
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.main_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.main_container),
                )
        binding = ActivityMainBinding(view as CoordinatorLayout, bottomTabBar, mainContainer, 0)
        setContentView(binding.root)

        // The Compose bar reads tabs and the selected state, so tab changes redraw it without more
        // calls.
        binding.bottomTabBar.setContent {
            BottomTabBar()
        }

        // After recreation the saved tab id overrides the stored sticky tab, so the user returns
        // to the tab they left, sticky or not.
        if (savedInstanceState != null) {
            selectedTabState.value =
                mainTabs.first {
                    it.id == savedInstanceState.getInt("selected_tab")
                }
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Tab host fragments restored by the fragment manager are removed first so that only the
        // new instances in tabs are attached; the MainTab objects hold only the new ones.
        for (restored in supportFragmentManager.fragments.filterIsInstance<TabHostFragment>()) transaction.remove(restored)
        // Every tab's fragment is added at once and all but the selected one are hidden, which
        // selectTab relies on when it shows and hides.
        for (tab in mainTabs) {
            transaction.add(R.id.main_container, tab.fragment)
            if (tab != selectedTab) transaction.hide(tab.fragment)
        }
        transaction.show(selectedTab.fragment)
        transaction.commit()

        val session = userSession
        // Loads the current user; on success the session gets the response together with this
        // activity.
        val builder = session.newRequest()
        builder.path("/user/current")
        builder.responseClass = SelfResponse::class.java
        val request = builder.build()
        request.addCallbacks(onSuccess = { self: SelfResponse ->
            session.onSelfLoaded(this, self)
        })
        request.enqueue(null)

        val pushSession = userSession
        // Sends the current push token to the session once it is available.
        FirebaseMessaging
            .getInstance()
            .token
            .addOnSuccessListener { token ->
                pushSession.registerPushToken(token)
            }

        // The launching intent is handled only on a fresh start, so recreating the activity does
        // not replay it; waiting for resume means the tab fragments are already committed.
        if (intent != null && savedInstanceState == null) {
            lifecycleScope.launchWhenResumed {
                handleIntent(intent)
            }
        }

        userSession.socket.connect()

        // The observer is static and outlives this activity. It is kept when it already watches
        // this session, and otherwise replaced so that only one observer watches the process
        // lifecycle.
        val observer = sessionObserver
        if (observer != null && observer.userSession == userSession) {
            return
        }
        if (observer != null) {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
        }

        val newObserver = SessionLifecycleObserver(userSession)
        ProcessLifecycleOwner.get().lifecycle.addObserver(newObserver)
        sessionObserver = newObserver
    }

    /**
     * Saves the selected tab id, which onCreate reads back to pick the tab after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_tab", selectedTab.id)
    }

    /**
     * Unregisters from the event bus only if registered, since the login redirect in onCreate
     * finishes before registering. It marks the socket disconnected and closes it with code 1000,
     * the normal WebSocket closure.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (::userSession.isInitialized) {
            val socket = userSession.socket
            socket.state = SocketState.DISCONNECTED
            socket.webSocket.close(1000, "Client closed")
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Later intents sent to this running activity go through the same handling, once it is
     * resumed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        lifecycleScope.launchWhenResumed {
            handleIntent(intent)
        }
    }

    /**
     * Reconnects the socket on each resume and asks for the activity badge counts, whose response
     * goes to the badge handler.
     */
    override fun onResume() {
        super.onResume()
        if (::userSession.isInitialized) {
            userSession.socket.connect()
        }
        lifecycleScope.launch {
            Timber.i("Main activity resumed")
            if (::userSession.isInitialized) {
                val badges = app.executor.ApiClient.newRequest(userSession).path("/activity/badges")
                badges.responseClass = ai.zalvilix.wire.models.responses.BadgesResponse::class.java
                badges.build().addCallbacks(onSuccess = app.lambdas2.ApiResponseHandler(userSession, 0)).enqueue(null)
            }
        }
    }

    /**
     * Runs on the main thread: clears the user's data, opens the login screen and finishes this
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLoggedOut(event: UserLoggedOutEvent) {
        clearUserData(this)
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    companion object {
        /**
         * Shared by every instance of this activity, so onCreate can tell whether the process
         * observer already watches the current session and handleIntent can read whether the app
         * was active.
         */
        var sessionObserver: SessionLifecycleObserver? = null
    }
}

/** Unread activity notifications of the badge response (guess: the count since the badge was last cleared). */
private val BadgesResponse.notificationCount: Long get() = activitySinceBadgeClear

/** Pending activity requests of the badge response (guess: user-content activity since the badge was cleared). */
private val BadgesResponse.requestCount: Long get() = userContentActivitySinceBadgeClear ?: 0L
