package app.wire.util

import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.sheet.ArticleSheet
import ai.zalvilix.wire.game.card.GameCardPopup
import ai.zalvilix.wire.invites.InvitesFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.profile.selreto.AddEmailFragment
import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.social.EmojiPickerFragment

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View

import animation.AnimationMath

import app.feed.FeedFilter
import app.feed.FeedRefreshMode
import app.inbox.InboxThread
import app.invites.InviteLinkArgs
import app.invites.InviteVariant
import app.session2.UserSession
import app.share.ArticleParams
import app.ui.widgets.LinkInfo
import app.ui.widgets.SpanRange
import app.ui.widgets.TrackedSpannableString
import app.ui.widgets.UrlSpanFactory

import collect.CollectionUtils
import collect.ResolverList

import com.google.android.material.tabs.TabLayout
import com.google.firebase.components.ComponentRegistrar

import compat.LinkifyApi29

import components.RegisteredComponent
import components.RegistrarProcessor

import factories.NamedComponentFactory

import formats.TagFormat

import functions.FunctionKind
import functions.FunctionKindArity

import gesture.SwipeEdgeType

import imagecache.BitmapMemoryCache
import imagecache.CacheKey
import imagecache.CachedBitmap

import indexing.IndexRange

import io.sentry.ILogger
import io.sentry.SentryBaseEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.h0_2
import io.sentry.j2_2
import io.sentry.k2_2
import io.sentry.l2_2
import io.sentry.p2_2
import io.sentry.r0_2
import io.sentry.s1_2
import io.sentry.t2_2
import io.sentry.transport.AsyncHttpTransport
import io.sentry.transport.ITransport
import io.sentry.transport.RateLimiter

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

import jsonio.JsonEventWriter

import kotlin.ranges.IntRange
import kotlin.text.u_2
import kotlin.text.y_2

import metrics.ViewMetrics

import names.QualifiedName

import request.Options

import richtext.AnnotatedTextBuilder
import richtext.TextStyleSpec

import storage.ManagedStorage
import storage.StorageSource

import tabs.TabItemView

import typography.TextWeight

class WireUtils : h0_2, BitmapMemoryCache, io.sentry.clientreport.f_2, kotlin.coroutines.h_2, RegistrarProcessor,
    r0_2, k2_2, io.sentry.hints.h_2 {

    /**
     * Rejects progress outside 0 to 1 with IllegalArgumentException; both ends are accepted.
     */
    constructor(progress: Float, swipeEdge: SwipeEdgeType) {
        require(0.0f <= progress && progress <= 1.0f) {
            "The 'progress' argument must be between 0 and 1 (both inclusive)"
        }
    }

    /**
     * Throws ClassCastException when storageManager is not a ManagedStorage.
     */
    constructor(storageManager: StorageSource, samWithReceiverResolvers: ResolverList) {
        // Only checks the storage type; nothing is kept.
        storageManager as ManagedStorage
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor()

    companion object {
        private const val TAB_MIN_WIDTH_DP = 24

        fun newEmojiPickerFragment(messageId: String): EmojiPickerFragment {
            val fragment = EmojiPickerFragment()
            fragment.z0(Bundle(1).apply {
                putString("messageId", messageId)
            })
            return fragment
        }

        fun functionKindWithArity(className: String, packageName: QualifiedName): FunctionKindArity? {
            var kind: FunctionKind? = null
            for (candidate in FunctionKind.values()) {
                if (candidate.packageName == packageName && u_2.p(false, className, candidate.classNamePrefix)) {
                    kind = candidate
                    break
                }
            }
            // kind is the first FunctionKind whose packageName equals packageName and that passes
            // u_2.p with its classNamePrefix; no match gives null.
            if (kind == null) return null

            // The rest of the class name must be a non-empty decimal arity.
            val suffix = className.substring(kind.classNamePrefix.length)
            var arity: Int? = null
            // An empty suffix gives null. Suffix "12" gives arity 12, and "1a" gives null.
            // All-digit suffixes too long for Int wrap around rather than failing.
            if (suffix.isNotEmpty()) {
                var value = 0
                var valid = true
                for (ch in suffix) {
                    // Subtracting '0' makes every non-digit fall outside 0..9, including chars
                    // below '0'.
                    val digit = ch - '0'
                    if (digit < 0 || digit >= 10) {
                        valid = false
                        break
                    }
                    value = value * 10 + digit
                }
                if (valid) arity = value
            }
            return if (arity != null) FunctionKindArity(kind, arity) else null
        }

        @Throws(IOException::class)
        fun writeSentryEvent(event: SentryBaseEvent, serializer: s1_2, logger: ILogger) {
            // Throws ClassCastException unless the serializer is a JsonEventWriter. Names are
            // written in this order, each name followed by its value.
            val writer = serializer as JsonEventWriter

            event.v?.let {
                writer.writeName("event_id")
                writer.writeValue(logger, it)
            }

            // contexts is always written, even when the other fields are absent.
            writer.writeName("contexts")
            writer.writeValue(logger, event.w)

            event.x?.let {
                writer.writeName("sdk")
                writer.writeValue(logger, it)
            }

            event.y?.let {
                writer.writeName("request")
                writer.writeValue(logger, it)
            }

            // Tags, breadcrumbs and extra are skipped when null or empty; the other optional
            // fields are skipped only when null.
            if (event.z != null && !event.z.isEmpty()) {
                writer.writeName("tags")
                writer.writeValue(logger, event.z)
            }

            event.A?.let {
                writer.writeName("release")
                writer.writeString(it)
            }

            event.B?.let {
                writer.writeName("environment")
                writer.writeString(it)
            }

            event.C?.let {
                writer.writeName("platform")
                writer.writeString(it)
            }

            event.D?.let {
                writer.writeName("user")
                writer.writeValue(logger, it)
            }

            event.F?.let {
                writer.writeName("server_name")
                writer.writeString(it)
            }

            event.G?.let {
                writer.writeName("dist")
                writer.writeString(it)
            }

            if (event.H != null && !event.H.isEmpty()) {
                writer.writeName("breadcrumbs")
                writer.writeValue(logger, event.H)
            }

            event.I?.let {
                writer.writeName("debug_meta")
                writer.writeValue(logger, it)
            }

            if (event.J != null && !event.J.isEmpty()) {
                writer.writeName("extra")
                writer.writeValue(logger, event.J)
            }
        }

        fun intRange(startInclusive: Int, endInclusive: Int): IndexRange =
            IndexRange(IntRange(startInclusive, endInclusive))

        fun tabIndicatorRect(tabLayout: TabLayout, tab: View?): RectF {
            // A null tab gives an all-zero rect.
            if (tab == null) return RectF()

            // When c0 is set, or the view is not a TabItemView, the indicator spans the whole tab.
            if (!tabLayout.c0 && tab is TabItemView) {
                val width = tab.getContentWidth()
                val height = tab.getContentHeight()

                val minWidth = ViewMetrics.dpToPx(tab.context, TAB_MIN_WIDTH_DP).toInt()
                // The content width is raised to at least 24dp; the height is not clamped.
                val contentWidth = if (width < minWidth) minWidth else width

                val contentCenterX = (tab.left + tab.right) / 2
                val contentCenterY = (tab.top + tab.bottom) / 2

                // Integer halving drops odd pixels. With center 200 and width 41, left is 180 and
                // right 220, so the rect is 40 wide.
                val left = contentCenterX - (contentWidth / 2)
                val top = contentCenterY - (height / 2)
                val right = contentCenterX + (contentWidth / 2)
                val bottom = contentCenterY + (height / 2)
                return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            }
            return RectF(
                tab.left.toFloat(),
                tab.top.toFloat(),
                tab.right.toFloat(),
                tab.bottom.toFloat(),
            )
        }

        fun findTagFormat(tag: String, tags: Map<String, *>): TagFormat? {
            val key = y_2.G("format:", tag)
            // An unchanged instance means the tag had no "format:" prefix.
            if (key === tag) {
                // Without the prefix, the tag is matched against known format names; the first
                // name match wins.
                for (format in TagFormat.knownFormats.value) {
                    if (format.name == tag) {
                        return format
                    }
                }
                return null
            }
            // A value in tags that is not a TagFormat gives null, the same as a missing key.
            return tags[key] as? TagFormat
        }

        fun buildInboxThread(thread: Thread, userSession: UserSession, timestamp: Long): InboxThread {
            val participantIds = ArrayList<String>(CollectionUtils.sizeOrDefault(thread.participants))
            for (user in thread.participants) {
                participantIds.add(user.id)
            }

            // The title and preview share one style, strong when the thread is highlighted.
            val style = if (thread.isHighlighted) {
                TextStyleSpec(fontWeight = TextWeight.STRONG)
            } else {
                TextStyleSpec(fontWeight = TextWeight.NORMAL)
            }

            val titleBuilder = AnnotatedTextBuilder()
            val titleStyleIndex = titleBuilder.pushStyle(style)
            // The finally keeps each pushStyle paired with its pop.
            try {
                titleBuilder.append(thread.title)
            } finally {
                titleBuilder.pop(titleStyleIndex)
            }
            val title = titleBuilder.build()

            val previewBuilder = AnnotatedTextBuilder()
            val previewStyleIndex = previewBuilder.pushStyle(style)
            try {
                previewBuilder.append(thread.preview)
            } finally {
                previewBuilder.pop(previewStyleIndex)
            }
            val preview = previewBuilder.build()

            val articles = userSession.state.articles
            // A thread without an article looks up a null key. A missing entry leaves article
            // null.
            val article = articles.items[thread.article?.id] as Article?
            val currentUserId = userSession.state.currentUser.id
            val senderId = thread.sender?.id
            return InboxThread(thread.id, thread, title, article, preview, currentUserId, senderId, participantIds, timestamp)
        }

        fun findLinks(mask: Int, text: String): ArrayList<LinkInfo> {
            val spannable = TrackedSpannableString(text)
            // On API 29 and up, links go through LinkifyApi29 with a UrlSpanFactory; older
            // versions use the platform Linkify.
            if (Build.VERSION.SDK_INT >= 29) {
                LinkifyApi29.addLinks(spannable, mask, UrlSpanFactory(0))
            } else {
                Linkify.addLinks(spannable, mask)
            }

            val urlSpans = ArrayList<SpanRange>()
            // Only URLSpan spans become links; other spans added to the text are dropped. Order
            // follows spannable.spans.
            for (range in spannable.spans) {
                if (range.span is URLSpan) {
                    urlSpans.add(range)
                }
            }

            val links = ArrayList<LinkInfo>(CollectionUtils.sizeOrDefault(urlSpans))
            for (range in urlSpans) {
                val url: String = (range.span as URLSpan).url
                links.add(LinkInfo(url, range.start, range.end))
            }
            return links
        }

        // Only a-z and A-Z count; non-ASCII letters give false.
        fun isAsciiLetter(c: Int): Boolean =
            c in 'a'.code..'z'.code || c in 'A'.code..'Z'.code

        fun isClassAvailable(options: SentryOptions?, className: String): Boolean {
            // A null options means failures are not logged.
            val logger = options?.logger
            return loadClassOrNull(className, logger) != null
        }

        // A tag name ends at '/', '>' or whitespace.
        fun isTagTerminator(c: Int): Boolean =
            c == '/'.code || c == '>'.code || isWhitespaceChar(c)

        fun isWhitespaceChar(c: Int): Boolean =
            c == ' '.code || c == '\n'.code || c == '\t'.code || c == 12 || c == '\r'.code

        fun loadClassOrNull(className: String, logger: ILogger?): Class<*>? =
            try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                logger?.n(SentryLevel.DEBUG, "Class not available:$className", e)
                null
            } catch (e: UnsatisfiedLinkError) {
                logger?.n(SentryLevel.ERROR, "Failed to load (UnsatisfiedLinkError) $className", e)
                null
            } catch (e: Throwable) {
                logger?.n(SentryLevel.ERROR, "Failed to initialize $className", e)
                null
            }

        fun newFeedFragment(filter: FeedFilter, autoRefreshMode: FeedRefreshMode): FeedFragment {
            val fragment = FeedFragment()
            fragment.z0(Bundle(2).apply {
                putParcelable("filter", filter)
                // The mode is stored by ordinal, so reordering FeedRefreshMode changes what
                // existing bundles decode to.
                putInt("auto_load_mode", autoRefreshMode.ordinal)
            })
            return fragment
        }

        fun newArticleSheet(
            source: SourceMapping,
            articleId: String,
            triggeredBy: String,
            quote: String?,
            hasReadLater: Boolean,
            hasWebviewSettings: Boolean,
            hasShare: Boolean,
        ): ArticleSheet {
            val fragment = ArticleSheet()
            fragment.z0(Bundle(7).apply {
                putString("article_id", articleId)
                putParcelable("source", source)
                putString("triggered_by", triggeredBy)
                putBoolean("has_read_later", hasReadLater)
                putBoolean("has_webview_settings", hasWebviewSettings)
                putBoolean("has_share", hasShare)
                // A null quote is stored as a null entry.
                putString("quote", quote)
            })
            return fragment
        }

        fun newGameCardPopup(isLevelUp: Boolean): GameCardPopup {
            val popup = GameCardPopup()
            popup.z0(Bundle(1).apply {
                putBoolean("arg_is_level_up", isLevelUp)
            })
            return popup
        }

        fun newAddEmailFragment(expandBottomSheet: Boolean, shownLogSource: String, popupLogId: String?): AddEmailFragment {
            val fragment = AddEmailFragment()
            fragment.z0(Bundle(3).apply {
                putString("shown_log_source", shownLogSource)
                putBoolean("expand_bottom_sheet", expandBottomSheet)
                putString("popup_log_id", popupLogId)
            })
            return fragment
        }

        fun newInvitesFragment(
            variant: InviteVariant = InviteVariant.INVITE,
            source: String = "unknown",
            referenceId: String? = null,
        ): InvitesFragment {
            val fragment = InvitesFragment()
            fragment.z0(Bundle().apply {
                putParcelable("params", InviteLinkArgs(variant, source, referenceId))
            })
            return fragment
        }

        fun newShareOrArticleFragment(
            source: SourceMapping,
            articleId: String,
            triggeredBy: String,
            quote: String? = null,
            isShare: Boolean,
            hasReadLater: Boolean = true,
            showActionButtons: Boolean = true,
        ): WireFragment =
            if (isShare) {
                ShareSheet().apply {
                    z0(Bundle(1).apply {
                        putParcelable("article_params", ArticleParams(articleId, source, triggeredBy, quote, hasReadLater, showActionButtons))
                    })
                }
            } else {
                // The article-sheet path always passes hasWebviewSettings false and hasShare true.
                newArticleSheet(source, articleId, triggeredBy, quote, hasReadLater, false, true)
            }
    }

    fun interpolateIndicatorBounds(
        tabLayout: TabLayout,
        startTab: View?,
        endTab: View?,
        progress: Float,
        indicator: Drawable,
    ) {
        // A null tab yields a zero rect, so the indicator moves from or to x = 0.
        val start = tabIndicatorRect(tabLayout, startTab)
        val end = tabIndicatorRect(tabLayout, endTab)

        // Edges are truncated to Int before interpolating. Only left and right change; top and
        // bottom keep the drawable's current bounds.
        val left = AnimationMath.lerp(start.left.toInt(), progress, end.left.toInt())
        val right = AnimationMath.lerp(start.right.toInt(), progress, end.right.toInt())

        indicator.setBounds(
            left,
            indicator.bounds.top,
            right,
            indicator.bounds.bottom,
        )
    }

    override fun get(key: CacheKey): CachedBitmap? {
        return null
    }

    override fun trimMemory(level: Int) {
    }

    override fun c(reason: io.sentry.clientreport.d_2, category: io.sentry.i_2) {
    }

    override fun process(registrar: ComponentRegistrar): MutableList<RegisteredComponent> {
        val components: List<RegisteredComponent> = registrar.components
        val result = mutableListOf<RegisteredComponent>()
        for (component in components) {
            var processed = component
            val name = component.name
            // Only named components are rebuilt around a NamedComponentFactory. Unnamed ones pass
            // through as-is, and order is kept.
            if (name != null) {
                val factory = NamedComponentFactory(1, component, name)
                processed = RegisteredComponent(
                    name,
                    component.providedTypes,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.publishedEvents,
                )
            }
            result.add(processed)
        }
        return result
    }

    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>?, size: Int) {
    }

    override fun f(envelope: l2_2): l2_2 {
        // Envelopes pass through unchanged.
        return envelope
    }

    override fun g(reason: io.sentry.clientreport.d_2, item: p2_2) {
    }

    override fun h(reason: io.sentry.clientreport.d_2, envelope: l2_2) {
    }

    /**
     * The rate limiter and the transport are built from the same options.
     */
    override fun i(options: SentryOptions, dsn: Options): ITransport {
        return AsyncHttpTransport(
            options,
            RateLimiter(options),
            options.transportGate,
            dsn
        )
    }

    override fun s(): j2_2 {
        return t2_2()
    }
}
