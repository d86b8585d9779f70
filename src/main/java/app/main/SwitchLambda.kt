/*
 * Packs many small callbacks into one class that works as a one-argument function, where the kind
 * code picks what a call does and the three captured values mean something different for each
 * kind. Each call enters through invoke, which casts the argument to the type that kind expects
 * and either handles it inline or passes it to onTextEntered, onLinkClicked, onKeyboardAction or
 * onToggle. Those helpers switch on the same kind again, so a kind must be routed to the helper
 * that has a branch for it. Kinds that invoke does not list throw IllegalArgumentException.
 */
package app.main

import ai.zalvilix.wire.MainActivity
import android.app.Activity
import android.graphics.Bitmap
import feedback.FeedbackReporter
import io.sentry.hints.AppNavigationFactory
import ai.zalvilix.wire.articlegroup.ArticleGroupFragment
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.ActivityFeedResponse
import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.models.responses.CreateLinkResponse
import ai.zalvilix.wire.threads.ThreadFragment
import ai.zalvilix.wire.webview.ArticleFragment
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.enums.Section as ActivityTab
import app.activityfeed.ActivityFeedItem
import app.article.ArticleOpener
import app.article.UiPreferences as BrowserSettings
import ai.zalvilix.wire.feed.sheet.ArticleSheet as ArticleSheetFragment
import app.links.customTabsConnection as createCustomTabs
import app.factory.newArticleFragment
import app.factory.newProfileSheetForWriter
import app.factory.toActivityFeedItem
import navigation.navigator as navigatorFor
import app.callbacks3.NavigationOptions as PushOptions
import app.feed4.PostActionHandler as PostViewModel
import messages.sendMessageReaction
import app.screens.WriterClickListener
import app.screens.WriterItem
import app.feed3.WriterActionHandler as WritersViewModel
import app.session2.DeviceSession as EventLogger
import app.session2.UserSessionLookup
import tracker.analytics
import tracker.track
import app.session2.UserSession
import app.inbox.MessageRowModel
import app.inbox.ScrollToMessageCoroutine
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared one-argument lambda: [kind] selects the behaviour, and the three captured
 * values [first], [second] and [third] are interpreted differently for each kind.
 */
class SwitchLambda : Lambda<Any?>, (Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : super(1) {
        // The super(1) call records an arity of one for the Lambda base, matching the single p0
        // parameter of invoke.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /** Same as the primary form, but takes the last two captures in swapped order. */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int, marker: Int) : super(1) {
        // The marker argument is never read; it only makes this signature differ from the primary
        // constructor so the last two captures can be given in swapped order.
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Builds the kind 14 code-entry callback, in which second holds the current code and first and
     * third are the completion and change callbacks that onTextEntered calls.
     */
    constructor(code: String, onCodeComplete: (String) -> Unit, onCodeChange: (String) -> Unit) : super(1) {
        this.kind = 14
        this.second = code
        this.first = onCodeComplete
        this.third = onCodeChange
    }

    /**
     * Called by invoke for kinds 13 and 21 with the tapped character offset; it looks up
     * annotations that cover exactly that offset in the captured AnnotatedString.
     */
    fun onLinkClicked(offset: Int) {
        when (kind) {
            13 -> {
                val text = first as AnnotatedString
                // For kind 13 the support email, policy and terms tags are each checked on their
                // own, so each tag found at the offset logs its event and starts its activity.
                val supportEmail = text.getStringAnnotations("support_email", offset, offset).firstOrNull()
                if (supportEmail != null) {
                    val logger = second as EventLogger
                    val context = third as Context
                    logger.logEvent("nux_step_phone_number_support_email_clicked")
                    val address = supportEmail.item
                    // The annotation item is used both as the SENDTO data Uri and as the single
                    // entry of the EMAIL extra.
                    val intent = Intent("android.intent.action.SENDTO", Uri.parse(address))
                    intent.putExtra("android.intent.extra.EMAIL", arrayOf(address))
                    context.startActivity(intent)
                }
                val policy = text.getStringAnnotations("policy", offset, offset).firstOrNull()
                if (policy != null) {
                    val logger = second as EventLogger
                    val context = third as Context
                    logger.logEvent("nux_step_phone_number_policy_clicked")
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(policy.item)))
                }
                val terms = text.getStringAnnotations("terms", offset, offset).firstOrNull()
                if (terms != null) {
                    val logger = second as EventLogger
                    val context = third as Context
                    logger.logEvent("nux_step_phone_number_terms_clicked")
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(terms.item)))
                }
            }

            else -> {
                // Any other kind, such as 21, reads the annotation tag to look for from second and
                // runs the no-argument callback in third only when that tag covers the offset.
                if ((first as AnnotatedString).getStringAnnotations(second as String, offset, offset).firstOrNull() != null) {
                    (third as () -> Unit).invoke()
                }
            }
        }
    }

    /**
     * Shared by kinds 12, 14, 23, 24 and 26; for kinds 12, 24 and 26 the entered text is a value
     * to act on, such as a reaction or a message id, rather than user input.
     */
    fun onTextEntered(text: String) {
        when (kind) {
            12 -> {
                val sheet = first as ArticleSheetFragment
                // Kind 12 ignores text. It logs an open_in_browser event with the article id and
                // trigger, opens the article URL in a VIEW intent, and then pops the sheet's
                // navigator.
                val analytics = UserSessionLookup.requireUserSession(sheet).analytics()
                val article = third as Article
                val triggeredBy = second as String
                analytics.track(
                        mapOf(
                                "article_id" to article.id,
                                "triggered_by" to triggeredBy,
                                "fragment" to "article_sheet"
                        ), "open_in_browser")
                val intent = Intent("android.intent.action.VIEW", Uri.parse(article.url))
                intent.addFlags(268435456)
                sheet.startActivity(intent)
                navigatorFor(sheet).popBackStack(0, null)
            }

            14 -> {
                // Non-digits are dropped and the rest is cut to six characters, so "12-34 5678"
                // becomes "123456"; completion fires only when six digits are present and they
                // differ from the code held in second, while the change callback gets the cleaned
                // value on every call.
                val digits = text.filter { it.isDigit() }
                val code = digits.take(6)
                if (code.length == 6 && code != second as String?) (first as (String) -> Unit).invoke(code)
                (third as (String) -> Unit).invoke(code)
            }

            23 -> {
                // Editable rows pass the text to the String callback in second; other rows ignore
                // the text and run the callback in third.
                if ((first as MessageRowModel).isEditable)
                    (second as (String) -> Unit).invoke(text)
                else
                    (third as () -> Unit).invoke()
            }

            // Kind 24 sends the text as a reaction to the row's message id through the session and
            // enqueues the request with no callback.
            24 -> {
                (first as View).performHapticFeedback(1)
                (second as UserSession).sendMessageReaction((third as MessageRowModel).messageId, text).enqueue(null)
            }

            else -> {
                (first as CoroutineScope).launch(
                        block = ScrollToMessageCoroutine(second as ThreadFragment, third as LazyListState, text))
            }
        }
    }

    /**
     * Only kind 16 has a branch here; the scope argument is not used, and the submit callback in
     * first gets the current text only while the Boolean state in second is true.
     */
    fun onKeyboardAction(keyboardScope: KeyboardActionScope) {
        when (kind) {
            16 -> {
                if ((second as State<Boolean>).value) {
                    (first as (String) -> Unit).invoke((third as State<String>).value)
                }
            }
        }
    }

    /**
     * Every kind takes the same branch, so kind 19 stores the use-system-browser flag.
     */
    fun onToggle(value: Boolean) {
        when (kind) {
            else -> {
                val settings = first as BrowserSettings
                // The preference is written before the state is updated, so the flag is kept
                // across restarts while the UI state changes straight away.
                val editor: SharedPreferences.Editor = settings.sharedPreferences.edit()
                editor.putBoolean("key_use_system_browser", value)
                editor.apply()
                settings.useSystemBrowserState.value = value
                if (value) {
                    // The custom tabs service is bound only when the flag is turned on; turning it
                    // off unbinds nothing here.
                    createCustomTabs(second as UserSession).bindService(third as Context)
                }
            }
        }
    }

    /**
     * Returns Unit for every listed kind; each cast on p0 or a capture throws ClassCastException
     * if the caller gives the wrong type for that kind.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val response = p0 as ArticleResponse
                val article = response.article
                // A response with no article does nothing; otherwise the article is stored in the
                // session models before it is opened, so the opener can read it from there.
                if (article != null) {
                    val activity = first as MainActivity
                    val opener = ArticleOpener(activity.userSession, activity)
                    activity.userSession.models.articles.apply(article)
                    // first throws NoSuchElementException if no main tab has id 0; that tab is
                    // selected before the article opens in it.
                    val tab = activity.mainTabs.first { it.id == 0 }
                    val articleId = second as String
                    val sourceMapping = third as SourceMapping
                    activity.selectTab(tab, "handle_intent")
                    opener.openArticle(articleId, sourceMapping, false, TabCallback(tab, 0))
                }
                Unit
            }

            1 -> {
                val response = p0 as ActivityFeedResponse
                val session = first as UserSession
                // Users and articles carried by the entries are stored first, so feed items built
                // later can refer to them.
                session.models.users.applyAll(response.entries.mapNotNull { it.payload.user })
                val models = session.models
                models.articles.applyAll(response.entries.mapNotNull { it.payload.article })
                response.badgeCursor?.let { models.activityBadgeCursor = it }
                // A null cursor in second means a fresh load, which replaces the tab's list; a
                // non-null cursor merges the response into the list already held.
                if (second as String? == null) {
                    val entries = response.entries.map { toActivityFeedItem(it, false) }
                    models.activityFeedEntriesByTab.put(third as ActivityTab, entries)
                } else {
                    val entriesByTab = models.activityFeedEntriesByTab
                    val tab = third as ActivityTab
                    // A missing list counts as empty, so the first page of a merge still works.
                    val existing = entriesByTab.get(tab) as List<ActivityFeedItem>? ?: emptyList()
                    val knownIds = existing.map { it.id }.toSet()
                    // Only entries that are not shown yet are put in front of the existing ones.
                    val newEntries = response.entries.mapNotNull {
                        if (!knownIds.contains(it.id)) toActivityFeedItem(it, false) else null
                    }
                    // With existing ids [a, b] and response ids [c, a], newEntries is [c] and the
                    // stored list becomes [c, a, b].
                    models.activityFeedEntriesByTab.put(tab, newEntries + existing)
                }
                Unit
            }

            2 -> {
                p0 as ArticleFragment
                // The created ArticleFragment in p0 is only cast, not used; a new article fragment
                // for the captured article is pushed with animation on.
                val navigator = navigatorFor(first as ArticleGroupFragment)
                navigator.animated = true
                navigator.push(newArticleFragment((second as Article).id, third as SourceMapping))
                Unit
            }

            6 -> {
                val author = p0 as Author
                val listener: WriterClickListener = first as WritersViewModel
                val authorId = author.id
                // indexOfFirst gives -1 when the writer is not in the current list, and that -1 is
                // passed on to onWriterClicked as is.
                val index = (third as State<List<WriterItem>>).value.indexOfFirst { it.author.id == author.id }
                listener.onWriterClicked(index, authorId)
                // The profile sheet is pushed through the navigator of the fragment in second,
                // with push options built from false.
                navigatorFor(second as WireFragment).push(newProfileSheetForWriter(author.id), PushOptions(false))
                Unit
            }

            9 -> {
                val post = p0 as UserContentPost
                (first as PostViewModel).openPostDetailFromSource(post, third as SourceMapping)
                (second as MutableState<Any?>).value = post.id
                Unit
            }

            12 -> {
                onTextEntered(p0 as String)
                Unit
            }

            13 -> {
                onLinkClicked((p0 as Number).toInt())
                Unit
            }

            14 -> {
                onTextEntered(p0 as String)
                Unit
            }

            16 -> {
                onKeyboardAction(p0 as KeyboardActionScope)
                Unit
            }

            17 -> {
                val bitmap = p0 as Bitmap
                val shareManager = first as FeedbackReporter
                val activity = third as Activity
                val shareText = second as String
                // The screenshot bitmap, the cached app info for the activity and the text in
                // second are passed together to the feedback reporter.
                shareManager.sendFeedback(AppNavigationFactory.getCachedAppInfo(activity), activity, bitmap, shareText)
                Unit
            }

            19 -> {
                onToggle(p0 as Boolean)
                Unit
            }

            20 -> {
                // The share link is cached under the article id before the callback in third gets
                // it, so later lookups can reuse the link.
                val response = p0 as CreateLinkResponse
                (first as UserSession).models.articleIdToShareLink.put((second as Article).id, response.linkURL)
                (third as (Any?) -> Any?).invoke(response.linkURL)
                Unit
            }

            21 -> {
                onLinkClicked((p0 as Number).toInt())
                Unit
            }

            23 -> {
                onTextEntered(p0 as String)
                Unit
            }

            24 -> {
                onTextEntered(p0 as String)
                Unit
            }

            25 -> {
                // Pins the top of the message bubble to the parent and sets its horizontal anchors
                // by author.
                val constrainScope = p0 as ConstrainScope
                val top = constrainScope.top
                val parent = constrainScope.parent
                top.linkTo(parent.top)
                val isFromCurrentUser = (first as MessageRowModel).viewerIsAuthor
                val end = constrainScope.end
                val start = constrainScope.start
                if (isFromCurrentUser) {
                    // For the viewer's own messages the bubble starts 8dp after the end of the
                    // reference in second and ends at the parent's end.
                    start.linkTo((second as ConstrainedLayoutReference).end, 8.dp)
                    end.linkTo(parent.end)
                } else {
                    // For other authors the bubble sits between the end of the reference in third
                    // and the start of the reference in second, with 8dp on each side.
                    val anchor = (third as ConstrainedLayoutReference).end
                    val margin = 8.dp
                    start.linkTo(anchor, margin)
                    end.linkTo((second as ConstrainedLayoutReference).start, margin)
                }
                // Preferred wrap-content lets the bubble size to its text while staying inside the
                // start and end links set above.
                constrainScope.width = Dimension.preferredWrapContent
                Unit
            }

            26 -> {
                onTextEntered(p0 as String)
                Unit
            }

            else -> throw IllegalArgumentException("Unknown SwitchLambda kind " + kind)
        }
    }
}
