/*
 * Gathers helpers used across the app: a class that implements several library callback interfaces
 * with fixed behaviour, and top-level functions that build screens, launch file pickers, submit
 * reports and shape data. The fragment factories each create one screen and fill its arguments
 * Bundle with fixed string keys, and whoever reads those arguments needs the same keys. The
 * Compose helpers remember a FileTarget per context and filename and pair it with an
 * activity-result launcher. toActivityFeedItem turns one notification entry into a styled message,
 * an optional icon, a tap target and an unread flag. submitUserReport builds a multipart request,
 * enqueues it, and decides from the report's subject whether to show a thank-you snackbar.
 */
package app.factory

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.sheet.ArticleContextSheetWithReaction
import ai.zalvilix.wire.feed.sheet.UserReportSheet
import ai.zalvilix.wire.login.EmailConfirmFragment
import ai.zalvilix.wire.login.InterestsPickerFragment
import ai.zalvilix.wire.models.ActivityFeedEntry
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.SubmitUserReportBody
import ai.zalvilix.wire.models.responses.UserReportResponse
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment
import ai.zalvilix.wire.sharing.ShareTargetImageBroadcastReceiver
import ai.zalvilix.wire.social.articlecomments.editor.CommentEditorFragment
import ai.zalvilix.wire.usercontent.links.creation.posttypepicker.PostTypePickerBottomSheet
import ai.zalvilix.wire.usercontent.links.detail.UserLinkPostDetailFragment
import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment
import ai.zalvilix.wire.webview.ArticleFragment
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.text.modifiers.MinLinesConstrainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RecomposerInfo
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.activityfeed.ActivityFeedItem
import app.activityfeed.ArticleTarget
import app.activityfeed.CommentTarget
import app.activityfeed.FeedItemTarget
import app.activityfeed.LinkTarget
import app.activityfeed.PostTarget
import app.activityfeed.UserListTarget
import app.activityfeed.UserTarget
import app.callbacks.PickedFileHandler
import app.callbacks.ReportErrorCallback
import app.lambdas2.ReadLaterLambda
import app.contracts.FileResultContract
import app.files.FileLauncherAction
import app.files.FileTarget
import app.feed.ImpressionTracker
import app.launchers.LauncherAction
import app.feed4.BookmarkedFeedFilter
import app.feed4.DiscussionFeedFilter
import app.feed4.LinksFeedFilter as FeedFilter
import app.feed4.FeedRefreshChecker
import app.feed4.FollowingFeedFilter
import app.feed4.ForYouFeedFilter
import app.feed4.NearbyFeedFilter
import app.feed4.PlaceFeedFilter
import app.feed4.RecentFeedFilter
import app.feed4.TagFeedFilter
import app.feed4.UserFeedFilter
import app.feed4.UserPostFeedModel
import app.ui.widgets.parseMentions
import app.network.HttpMethod
import app.network.JsonRequestBody
import app.feed.menu.Attempt
import app.feed.menu.ReportReasonConfig
import app.results.SavedFileHandler
import app.session2.UserSession
import app.devsettings.ui.ImpressionListener
import app.enums.NotificationType
import app.enums.ContentKind
import app.enums.PromoPlacement as PostSource
import app.enums.MediaType2 as PostType
import app.enums.ReportReason
import app.enums.EntityType as SubjectType
import app.executor.ApiClient
import org.greenrobot.eventbus.EventBus
import app.viewtracking.ComponentVisibilityObserver
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.android.material.snackbar.Snackbar
import com.gu.toolargetool.TooLargeTool
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.jsoup.nodes.Document
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.intl.PlatformLocaleDelegate
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.media3.common.Format
import androidx.media3.decoder.DecoderInputBuffer
import androidx.media3.exoplayer.FormatHolder
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.ErrorStateDrmSession
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory
import androidx.media3.exoplayer.source.SampleStream
import androidx.media3.extractor.metadata.MetadataDecoder
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder
import androidx.media3.extractor.metadata.icy.IcyDecoder
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder
import com.gu.toolargetool.Formatter
import timber.log.Timber

/**
 * Implements locale parsing, install-attribution callbacks, a DRM session manager, a metadata
 * decoder factory, a sample stream, a bundle-size formatter and a menu callback on one object,
 * mostly with fixed or empty answers. supportsFormat and createDecoder list the same five MIME
 * types, so a caller that checks supportsFormat first never reaches the exception in
 * createDecoder. For DRM, a format with no drmInitData gets no session and crypto type 0, and any
 * format with drmInitData gets crypto type 1 and an error-state session. As a sample stream it is
 * always ready, skips nothing and answers every read the same way. The two format overloads build
 * text for TooLargeTool from its bundle breakdown, and the fragment overload adds the fragment's
 * arguments when it has any.
 */
class WireAppHelpers :
    PlatformLocaleDelegate,
    AppsFlyerRequestListener,
    DrmSessionManager,
    MetadataDecoderFactory,
    SampleStream,
    Formatter,
    MenuPresenter.Callback {
    override fun supportsFormat(format: Format): Boolean = when (format.sampleMimeType) {
        "application/id3", "application/x-emsg", "application/x-scte35", "application/x-icy",
        "application/vnd.dvb.ait",
        -> true

        else -> false
    }

    override fun prepare() {}

    override fun onCloseMenu(
        menu: MenuBuilder,
        allMenusAreClosing: Boolean,
    ) {
    }

    override val current: LocaleList get() = LocaleList(listOf(ComposeLocale(Locale.getDefault())))

    override fun isReady(): Boolean = true

    override fun preacquireSession(eventDispatcher: DrmSessionEventListener.EventDispatcher?, format: Format): DrmSessionManager.DrmSessionReference = DrmSessionManager.DrmSessionReference.EMPTY

    override fun readData(
        formatHolder: FormatHolder,
        buffer: DecoderInputBuffer,
        readFlags: Int,
    ): Int {
        buffer.setFlags(4)
        return -4
    }

    override fun release() {}

    override fun acquireSession(eventDispatcher: DrmSessionEventListener.EventDispatcher?, format: Format): DrmSession? = when (format.drmInitData == null) {
        true -> null
        false -> ErrorStateDrmSession(DrmSession.DrmSessionException(UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), 6001))
    }

    override fun setPlayer(
        looper: Looper,
        playerId: PlayerId,
    ) {
    }

    override fun getCryptoType(format: Format): Int = if (format.drmInitData != null) 1 else 0

    override fun maybeThrowError() {}

    override fun skipData(positionUs: Long): Int = 0

    override fun parseLanguageTag(languageTag: String): Locale = Locale.forLanguageTag(languageTag)

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean = false

    override fun onError(
        errorCode: Int,
        errorMessage: String,
    ) {
        Timber.d("AppsFlyer error: $errorCode, $errorMessage")
    }

    override fun onSuccess() {}

    override fun createDecoder(format: Format): MetadataDecoder =
        when (format.sampleMimeType) {
            "application/x-emsg" -> EventMessageDecoder()
            "application/id3" -> Id3Decoder(null)
            "application/x-scte35" -> SpliceInfoDecoder()
            "application/x-icy" -> IcyDecoder()
            "application/vnd.dvb.ait" -> AppInfoTableDecoder()
            else ->
                throw IllegalArgumentException(
                    "Attempted to create decoder for unsupported MIME type: " + format.sampleMimeType,
                )
        }

    override fun format(
        activity: Activity,
        bundle: Bundle,
    ): String = "${activity.javaClass.simpleName}.onSaveInstanceState wrote: ${TooLargeTool.bundleBreakdown(
        bundle,
    )}"

    override fun format(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        bundle: Bundle,
    ): String {
        val fragmentName = fragment.javaClass.simpleName
        val instanceState =
            "$fragmentName.onSaveInstanceState wrote: ${TooLargeTool.bundleBreakdown(bundle)}"

        val args = fragment.arguments

        return if (args != null) {
            "$instanceState\n" +
                "* fragment arguments = ${TooLargeTool.bundleBreakdown(args)}"
        } else {
            instanceState
        }
    }
}

/**
 * Builds a comment editor whose four arguments fit exactly the Bundle capacity of 4.
 * editingCommentId and quote may be null and are stored as null entries, so a reader sees the key
 * present with no value. subjectType is stored as a Serializable enum, so the reader has to fetch
 * it as a Serializable and cast it back.
 */
fun newCommentEditor(
    subjectType: ContentKind,
    subjectId: String,
    editingCommentId: String?,
    quote: String?,
) = CommentEditorFragment().apply {
    arguments =
        Bundle(4).apply {
            putString("subjectId", subjectId)
            putSerializable("subjectType", subjectType)
            putString("editingCommentId", editingCommentId)
            putString("quote", quote)
        }
}

/**
 * Builds the post-type picker; the source enum is stored as a Serializable under "post_source",
 * and a null prefill text is stored as a null string.
 */
fun newPostTypePicker(
    source: PostSource,
    prefillBodyText: String?,
) = PostTypePickerBottomSheet().apply {
    arguments =
        Bundle(2).apply {
            putSerializable("post_source", source)
            putString("prefill_body_text", prefillBodyText)
        }
}

/**
 * Opens a user link post by id; the SourceMapping is stored as a Parcelable next to the id under
 * "post_id".
 */
fun newUserLinkPostDetail(
    postId: String,
    source: SourceMapping,
) = UserLinkPostDetailFragment().apply {
    arguments =
        Bundle(2).apply {
            putString("post_id", postId)
            putParcelable("source", source)
        }
}

/**
 * Opens an ArticleFragment by article id. newArticleFragmentForUrl builds the same fragment class
 * but puts the address under "URL" instead, so a reader tells the two cases apart by which key is
 * present.
 */
fun newArticleFragment(
    articleId: String,
    source: SourceMapping,
) = ArticleFragment().apply {
    arguments =
        Bundle(2).apply {
            putString("article_id", articleId)
            putParcelable("source", source)
        }
}

fun createLinksHomePager(
    fragment: LinksHomeFragment,
    filter: FeedFilter,
    userSession: UserSession,
): FeedRefreshChecker = filter.sourceMapping.let { sourceMapping ->
    val impressionTracker = ImpressionTracker(fragment, sourceMapping, userSession.requestCache)
    ComponentVisibilityObserver(
        fragment,
        ImpressionListener(
            impressionTracker,
            userSession,
            1,
        ),
    ).let { visibilityObserver ->
        UserPostFeedModel(filter, impressionTracker, userSession).let { feedModel ->
            fragment.lifecycleScope.let { scope ->
                FeedRefreshChecker(
                    filter,
                    impressionTracker,
                    visibilityObserver,
                    feedModel,
                    scope,
                    when (filter) {
                        is ForYouFeedFilter -> R.string.links_home_tab_for_you
                        is FollowingFeedFilter -> R.string.links_home_tab_following
                        is NearbyFeedFilter -> R.string.links_home_tab_places
                        is RecentFeedFilter -> R.string.links_home_tab_recent
                        is TagFeedFilter,
                        is DiscussionFeedFilter,
                        is BookmarkedFeedFilter,
                        is PlaceFeedFilter,
                        is UserFeedFilter,
                        -> TODO("Not supported")
                        else -> TODO("Not supported")
                    },
                )
            }
        }
    }
}

/**
 * Builds the article context sheet for the feed. The "triggered_by" value is fixed to "Feed" and
 * "has_read_later" to true for every call, so a caller from another screen needs a different
 * builder rather than this one.
 */
fun newArticleContextSheet(
    articleId: String,
    source: SourceMapping,
) = ArticleContextSheetWithReaction().apply {
    arguments =
        Bundle(4).apply {
            putString("article_id", articleId)
            putParcelable("source", source)
            putString("triggered_by", "Feed")
            putBoolean("has_read_later", true)
        }
}

fun newArticleFragmentForUrl(
    url: String,
    source: SourceMapping,
) = ArticleFragment().apply {
    arguments =
        Bundle(2).apply {
            putString("URL", url)
            putParcelable("source", source)
        }
}

/**
 * Opens the profile sheet for an app user under the "userId" key. newProfileSheetForWriter uses
 * the same sheet class with "writerId" instead, and each Bundle holds only one of the two keys.
 */
fun newProfileSheetForUser(userId: String) =
    ProfileBottomSheet().apply {
        arguments =
            Bundle(1).apply {
                putString("userId", userId)
            }
    }

fun newProfileSheetForWriter(writerId: String) =
    ProfileBottomSheet().apply {
        arguments =
            Bundle(1).apply {
                putString("writerId", writerId)
            }
    }

/**
 * Returns a launcher for saving to a file. The same FileTarget is handed to both SavedFileHandler
 * and LauncherAction, so the result handler and the launch action refer to the same target. The
 * result contract and handler are built on every composition, while
 * rememberLauncherForActivityResult keeps one registration across recompositions.
 */
@Composable
fun rememberFileLauncher(
    filename: String,
    onFailure: () -> Unit,
    onSuccess: (Any?) -> Unit,
): LauncherAction {
    // The file target comes from rememberFileTarget, which is keyed on the context and filename.
    val fileTarget = rememberFileTarget(filename)
    val launcher =
        rememberLauncherForActivityResult(
            FileResultContract(2),
            SavedFileHandler(onSuccess, fileTarget, onFailure, 4),
        )
    return LauncherAction(launcher, 1, fileTarget)
}

/**
 * Works like rememberFileLauncher but for the PickedFileHandler path. It reads the current Context
 * so the handler can use it, and its failure callback receives a value where
 * rememberFileLauncher's takes none. The returned FileLauncherAction holds only the launcher; the
 * FileTarget reaches the result side through the handler.
 */
@Composable
fun rememberContextFileLauncher(
    filename: String,
    onFailure: (Any?) -> Unit,
    onSuccess: (Any?) -> Unit,
): FileLauncherAction {
    val context = LocalContext.current
    val fileTarget = rememberFileTarget(filename)
    val launcher =
        rememberLauncherForActivityResult(
            FileResultContract(0),
            PickedFileHandler(fileTarget, context, onSuccess, onFailure, 2),
        )
    return FileLauncherAction(0, launcher)
}

/**
 * The FileTarget is rebuilt only when the context or the filename changes. For example, a
 * recomposition with the same two values gets the earlier instance back, while a new filename
 * creates a fresh target.
 */
@Composable
private fun rememberFileTarget(filename: String): FileTarget {
    val context = LocalContext.current
    return remember(context, filename) { FileTarget(context, filename) }
}

/**
 * Sends a user report as a multipart POST and gives feedback at once, without waiting for the
 * response. A report counts as a hidden clickbait report only when it concerns an article, the
 * reason is CLICKBAIT, and the cached article has no alternateTitle. That flag changes three
 * things: the Attempt event, both callbacks, and whether the thank-you snackbar appears.
 */
fun submitUserReport(
    activity: MainActivity,
    userSession: UserSession,
    subjectId: String,
    subjectType: SubjectType,
    option: ReportReasonConfig,
    message: String? = null,
    screenshotPath: String? = null,
    logsPath: String? = null,
) {
    // A lookup miss gives null here, and a null article makes article?.alternateTitle null. An
    // article report for clickbait on an uncached article therefore also counts as hidden.
    val article = userSession.holder.articles.byId[subjectId] as Article?
    val isHiddenClickBaitReport =
        subjectType == SubjectType.ARTICLE && option.reason == ReportReason.CLICKBAIT && article?.alternateTitle == null
    // The Attempt event is posted before the request is even built, so listeners react before the
    // server answers.
    if (isHiddenClickBaitReport) {
        EventBus.getDefault().post(Attempt(subjectId))
    }

    val reason = option.reason
    // The JSON part is always sent. The screenshot and log parts are added only when their paths
    // are non-null, and those files are opened when OkHttp writes the request body.
    val multipart = MultipartBody.Builder()
    multipart.setType(MultipartBody.FORM)
    multipart.addFormDataPart(
        "data",
        "data.json",
        JsonRequestBody(
            SubmitUserReportBody(
                subjectId,
                subjectType,
                reason,
                message,
            ),
        ),
    )
    if (screenshotPath != null) {
        multipart.addFormDataPart(
            "screenshot",
            "screenshot.jpg",
            File(screenshotPath).asRequestBody("image/jpg".toMediaTypeOrNull()),
        )
    }
    if (logsPath != null) {
        multipart.addFormDataPart(
            "recentlogs",
            "recentlogs.txt.gz",
            File(logsPath).asRequestBody("text/plain".toMediaTypeOrNull()),
        )
    }

    // The request is built from the session and points at the user_report endpoint; its response
    // is parsed into UserReportResponse.
    val builder = ApiClient.newRequest(userSession)
    builder.method = HttpMethod.POST
    builder.body = multipart.build()
    builder.responseClass = UserReportResponse::class.java
    builder.path("/feedback/user_report/new")
    val request = builder.build()
    // Both callbacks get the hidden-clickbait flag and the subject id, so success and error can
    // treat the two kinds of report differently.
    request.addCallbacks(
        onSuccess = ReadLaterLambda(isHiddenClickBaitReport, userSession, subjectId, 2),
        onError = ReportErrorCallback(userSession, subjectId, isHiddenClickBaitReport),
    )
    // enqueue runs the request asynchronously, so the snackbar below appears whatever the outcome.
    // It is skipped for hidden clickbait reports, and it needs the activity's content view to
    // exist, since findViewById is followed by !!.
    request.enqueue(null)
    if (!isHiddenClickBaitReport) {
        Snackbar.make(
            activity.findViewById<android.view.View>(android.R.id.content)!!,
            R.string.user_report_thanks,
            Snackbar.LENGTH_SHORT,
        ).show()
    }
}

/**
 * Builds a vertical linear gradient at x = 0 from startY to endY with evenly spaced colours,
 * because stops is null, and clamped edge colours. The default infinite endY is left for
 * LinearGradient to resolve against the drawn size, so with the defaults the gradient spans from
 * the top to the full height.
 */
fun verticalGradient(
    colors: List<Color>,
    startY: Float = 0.0f,
    endY: Float = Float.POSITIVE_INFINITY,
): LinearGradient =
    LinearGradient(
        colors = colors,
        stops = null,
        start = Offset(0.0f, startY),
        end = Offset(0.0f, endY),
        tileMode = TileMode.Clamp,
    )

// Returns the first non-blank "content" attribute found by the given selectors, in order.
fun extractMetaContent(
    document: Document,
    selectors: List<String>,
): String? {
    // Only the first element with a content attribute is checked for each selector. If that value
    // is blank, the search moves on to the next selector rather than to later matches of the same
    // one. For example, with two selectors where the first match holds "  " and the second holds
    // "Title", the result is "Title". An empty list, or only blank values, gives null.
    for (selector in selectors) {
        val content = document.select(selector).firstOrNull { it.hasAttr("content") }?.attr("content") ?: ""
        if (!content.isBlank()) {
            return content
        }
    }
    return null
}

fun removeRunningRecomposer(info: RecomposerInfo) {
    // Recomposer keeps the set in a private static field; it is reached by reflection.
    @Suppress("UNCHECKED_CAST")
    val runningRecomposers = Recomposer::class.java.getDeclaredField("_runningRecomposers")
        .apply { isAccessible = true }.get(null) as MutableStateFlow<PersistentSet<RecomposerInfo>>
    // Compare-and-set loop on the shared StateFlow. If info is not in the set, remove gives back
    // the same instance and the loop ends without writing. If another thread changed the value
    // between the read and the compareAndSet, the attempt fails and is retried against the newer
    // set.
    while (true) {
        val old = runningRecomposers.value
        val new = old.remove(info)
        if (old === new || runningRecomposers.compareAndSet(old, new)) {
            break
        }
    }
}

/**
 * Turns one notification entry into the item the activity list shows. The user's display name is
 * built once with a "user_id_tag" annotation carrying the user id, so a tap on the name can be
 * traced back to that user. The message then combines the name with a phrase chosen by the
 * notification type.
 */
@OptIn(ExperimentalTextApi::class)
fun toActivityFeedItem(
    entry: ActivityFeedEntry,
    markRead: Boolean,
): ActivityFeedItem {
    // With no user in the payload, this stays an empty string with no annotation. Messages still
    // append it, so USER_COMMENTED with text "hi" and no user becomes " commented: hi". The name
    // falls back from fullName to username to "Someone".
    val userName =
        buildAnnotatedString {
            val user = entry.payload.user
            if (user != null) {
                withAnnotation("user_id_tag", user.id) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(user.fullName ?: user.username ?: "Someone")
                    }
                }
            }
        }
    val payload = entry.payload
    // Mentions are parsed from the raw text, and their transformedText is what appears as the
    // body. The raw text is still used for the empty checks, so a body is added only when the
    // original text was non-empty.
    val mentions = parseMentions(payload.text ?: "")
    val type = entry.type
    val postType = payload.postType
    val article = payload.article
    val text = payload.text
    val body = mentions.transformedText
    val message =
        buildAnnotatedString {
            when (type) {
                NotificationType.USER_COMMENTED -> {
                    append(userName)
                    append(" commented: ")
                    append(body)
                }
                NotificationType.USER_ALSO_COMMENTED -> {
                    append(userName)
                    append(" also commented: ")
                    append(body)
                }
                NotificationType.USER_MENTIONED_COMMENT, NotificationType.USER_MENTIONED_LIST, NotificationType.USER_MENTIONED_POST -> {
                    append(userName)
                    append(" mentioned you: ")
                    append(body)
                }
                NotificationType.USER_REPLIED -> {
                    append(userName)
                    append(" replied to you: ")
                    append(body)
                }
                NotificationType.COMMENT_REACTION, NotificationType.USER_REACTED -> {
                    append(userName)
                    val reaction = payload.reaction
                    // A missing reaction falls back to a heart emoji. USER_REACTED ends with
                    // "link" and COMMENT_REACTION with "comment".
                    append(" reacted " + (reaction ?: "\u2764\ufe0f") + " to your ")
                    append(if (type == NotificationType.USER_REACTED) "link" else "comment")
                }
                NotificationType.NEW_FOLLOWER -> {
                    append(userName)
                    append(" started following you")
                }
                NotificationType.FOLLOW_INVITER -> {
                    append("Welcome to wire! Get started by following your friend ")
                    append(userName)
                }
                NotificationType.INVITEE_JOINED -> {
                    append("Your friend ")
                    append(userName)
                    append(" joined after your invitation")
                }
                NotificationType.MUTUAL_FOLLOW -> {
                    append("You and ")
                    append(userName)
                    append(" are now following each other")
                }
                NotificationType.LIST_REACTION -> {
                    append(userName)
                    append(" liked an article you added to your list")
                }
                NotificationType.PRIVATE_SHARE -> {
                    append(userName)
                    append(" sent you an article")
                    // A private share quotes the body on a new line only when there is text.
                    // Without text the message ends at "sent you an article".
                    if (!text.isNullOrEmpty()) {
                        append("\n\"")
                        append(body)
                        append("\"")
                    }
                }
                NotificationType.CONTACT_JOINED -> {
                    append("Your contact ")
                    append(userName)
                    append(" joined Wire")
                }
                NotificationType.USER_UPVOTED -> {
                    append(userName)
                    append(" also upvoted an article")
                }
                NotificationType.LINK_OPENED -> {
                    append(userName)
                    append(" opened the link you shared")
                }
                NotificationType.HIGHLIGHT_MARKED_HELPFUL -> {
                    append(userName)
                    append(" marked your highlight as helpful")
                }
                NotificationType.ARTICLE_COMMENT_UPVOTE -> {
                    // When there is no user name but there is text, the body replaces the "liked
                    // your comment on" phrase. In every case the article title is then appended in
                    // bold if an article is present, directly after the body or phrase with no
                    // separator.
                    if (userName.text.isEmpty() && !text.isNullOrEmpty()) {
                        append(body)
                    } else {
                        append(userName)
                        append(" liked your comment on ")
                    }
                    if (article != null) {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(article.title.toString())
                        }
                    }
                }
                NotificationType.ARTICLE_COMMENT_REPLY -> {
                    append(userName)
                    append(" replied to your comment")
                    if (!text.isNullOrEmpty()) {
                        append("\n")
                        append(body)
                    }
                }
                NotificationType.NEW_ARTICLE_COMMENT -> {
                    append(userName)
                    append(" commented on an article")
                    if (!text.isNullOrEmpty()) {
                        append("\n")
                        append(body)
                    }
                }
                NotificationType.ARTICLE_COMMENT_ALSO_COMMENTED -> {
                    append(userName)
                    append(" also commented on this article:")
                    if (!text.isNullOrEmpty()) {
                        append("\n")
                        append(body)
                    }
                }
                NotificationType.ARTICLE_COMMENT_ALSO_REPLIED -> {
                    append(userName)
                    append(" also replied:")
                    if (!text.isNullOrEmpty()) {
                        append("\n")
                        append(body)
                    }
                }
                NotificationType.USER_CONTENT_LIKED -> {
                    append(userName)
                    if (postType == PostType.LINK) {
                        append(" liked your link")
                    } else {
                        append(" liked your post")
                    }
                }
                NotificationType.USER_CONTENT_BOOKMARKED -> {
                    append(userName)
                    if (postType == PostType.LINK) {
                        append(" bookmarked your link")
                    } else {
                        append(" bookmarked your post")
                    }
                }
                NotificationType.USER_CONTENT_NEW_COMMENT -> {
                    append(userName)
                    append(" commented:")
                    if (!text.isNullOrEmpty()) {
                        append("\n")
                        append(body)
                    }
                }
                NotificationType.USER_CONTENT_COMMENT_LIKED -> {
                    append(userName)
                    append(" liked your comment:")
                    if (!text.isNullOrEmpty()) {
                        append("\n")
                        append(body)
                    }
                }
                else -> append(text ?: "")
            }
        }

    // Only these types get an icon. ARTICLE_COMMENT_UPVOTE gets the filled heart only when it has
    // text, matching the branch above that shows the body without a name.
    val icon: Int? =
        when (type) {
            NotificationType.ARTICLE_COMMENT_UPVOTE -> if (!text.isNullOrEmpty()) R.drawable.chunky_heart_filled else null
            NotificationType.POLL_CLOSED -> R.drawable.bar_chart_2
            NotificationType.POLL_VOTED_CLOSED -> R.drawable.bar_chart_2
            NotificationType.INVITE_SENT -> R.drawable.user_check
            NotificationType.INVITES_ADDED -> R.drawable.user_plus
            NotificationType.ARTICLE_DIGEST -> R.drawable.layers
            NotificationType.ARTICLE_RECOMMENDATION -> R.drawable.bell_badged
            NotificationType.ADMIN_MESSAGE -> R.drawable.alert_triangle
            NotificationType.USER_CONTENT_OPEN_MILESTONE -> R.drawable.link
            else -> null
        }

    val commentId = payload.commentID
    val url = payload.url
    val userIds = payload.userIds
    val postId = payload.postID
    // Targets are tried in a fixed order, and the first match wins. For example, a payload with a
    // comment id, an article id and a url becomes a CommentTarget, and the url is ignored.
    val target: FeedItemTarget? =
        when {
            // NEW_FOLLOWER is checked first and needs payload.userID to be non-null, because the
            // !! throws otherwise.
            type == NotificationType.NEW_FOLLOWER -> UserTarget(payload.userID!!)
            commentId != null && article?.id != null -> CommentTarget(commentId, article.id!!)
            url != null -> LinkTarget(url)
            article?.id != null -> ArticleTarget(article.id!!)
            userIds != null -> UserListTarget(userIds)
            // A post with no postType is opened as an image post.
            postId != null -> PostTarget(postId, postType ?: PostType.IMAGE)
            else -> null
        }

    // When markRead is true the item is shown as read whatever the payload says. Otherwise a
    // missing unread value counts as read.
    val unread = if (!markRead) payload.unread ?: false else false
    // PRIVATE_SHARE is the only type for which the boolean argument is false and the article is
    // passed along. Every other type passes true and a null article.
    return ActivityFeedItem(
        entry.id,
        message,
        payload.user?.id,
        icon,
        payload.previewImageURL,
        unread,
        type != NotificationType.PRIVATE_SHARE,
        if (type == NotificationType.PRIVATE_SHARE) article else null,
        target,
        entry.createdAt,
    )
}

/**
 * Wraps a broadcast to ShareTargetImageBroadcastReceiver carrying the article id, its source and
 * the interface name.
 */
fun createShareIntent(
    context: Context,
    articleId: String,
    source: SourceMapping,
    userInterface: String,
): PendingIntent {
    val intent =
        Intent(
            context,
            ShareTargetImageBroadcastReceiver::class.java,
        ).apply {
            putExtra("article_id", articleId)
            putExtra("source", source)
            putExtra("user_interface", userInterface)
        }
    // The request code is a fixed constant, and extras do not count when PendingIntents are
    // matched. Every call therefore maps to the same PendingIntent. FLAG_UPDATE_CURRENT replaces
    // its extras with the latest article's, so an earlier handle that is still held also delivers
    // the newest values. FLAG_IMMUTABLE stops the receiver side from changing the intent.
    return PendingIntent.getBroadcast(
        context,
        978634,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
    )
}

/**
 * Forwards unchanged to MinLinesConstrainer.from, passing the earlier constrainer as its first
 * argument together with the current layout direction, style, density and font resolver.
 */
internal fun minLinesConstrainerFrom(
    minMinLinesConstrainer: MinLinesConstrainer?,
    layoutDirection: LayoutDirection,
    paramStyle: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
): MinLinesConstrainer {
    return MinLinesConstrainer.from(
        minMinLinesConstrainer,
        layoutDirection,
        paramStyle,
        density,
        fontFamilyResolver,
    )
}

/**
 * Builds the report sheet. The subject type is stored as its string value rather than as a
 * Serializable enum, and a null source is stored as a null Parcelable.
 */
fun newUserReportSheet(
    subjectId: String,
    subjectType: SubjectType,
    source: SourceMapping?,
): UserReportSheet =
    UserReportSheet().apply {
        arguments =
            Bundle(3).apply {
                putString("subject_id", subjectId)
                putString("subject_type", subjectType.value)
                putParcelable("source", source)
            }
    }

/**
 * Holds the email, which may be null, together with the required token for the confirmation
 * screen.
 */
fun newEmailConfirmFragment(
    email: String?,
    token: String,
) = EmailConfirmFragment().apply {
    arguments =
        Bundle(2).apply {
            putString("email", email)
            putString("token", token)
        }
}

/**
 * Bundle(3) matches the three entries. "arg_for_new_user" is fixed to false on every call, and
 * only in_nux and log_source depend on the caller.
 */
fun newInterestsPickerFragment(
    logSource: String,
    inNux: Boolean,
) = InterestsPickerFragment().apply {
    arguments =
        Bundle(3).apply {
            putBoolean("in_nux", inNux)
            putString("log_source", logSource)
            putBoolean("arg_for_new_user", false)
        }
}

/**
 * Stores the log source under "shown_log_source", the only argument the onboarding fragment is
 * given here.
 */
fun newSocialOnboardingFragment(shownLogSource: String) =
    SocialOnboardingFragment().apply {
        arguments =
            Bundle(1).apply {
                putString("shown_log_source", shownLogSource)
            }
    }
