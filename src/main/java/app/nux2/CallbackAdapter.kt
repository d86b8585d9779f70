/*
 * Packs many unrelated UI callbacks (login, feeds, comments, notification settings, blocking,
 * sharing and layout) into one single-argument function type, with an integer kind choosing the
 * behaviour. invoke either handles a kind inline or sends the argument, cast to the type that kind
 * expects, to onText, onToggle, buildItems or dispatchResult, which switch on kind again. Each
 * branch casts owner and captured to fixed types, so a kind must be built with matching values or
 * the cast throws ClassCastException. invoke returns Unit for every kind except 24, which returns
 * a DisposableCleanupTask.
 */
package app.nux2

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.login.ConfirmCodeLoginFragment
import ai.zalvilix.wire.login.PhoneNumberLoginFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.models.responses.CreateLinkResponse
import ai.zalvilix.wire.models.responses.PushSettingEntry
import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import ai.zalvilix.wire.profile.createaccount.CreateAccountFragment
import ai.zalvilix.wire.profile.self.ReadingHistoryFragment
import ai.zalvilix.wire.search.PublishersFragment
import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment
import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.social.ReactersListFragment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.social.feed.SocialFeedFragment
import ai.zalvilix.wire.threads.groups.CreateGroupFragment
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.article.ArticleOpener
import app.blocking.pendingKeyToggle
import app.blocking.PublisherStore
import app.callbacks3.BottomSheetArgs
import app.callbacks3.FragmentNavigator
import app.callbacks3.createNavigator
import app.comments.ArticleCommentsScreenArgs
import androidx.compose.ui.text.input.TextFieldValue
import app.comments.CommentSubject
import app.devsettings.ui.LoadingMoreRow
import app.devsettings.ui.ProfileNavigationAction
import app.devsettings.ui.ReadingHistoryCallback
import app.devsettings.ui.ReadingHistoryRow
import app.enums.FeedType
import app.enums.ToggleState
import app.executor.ApiClient
import app.users.displayName
import app.wire.util.WireUtils.Companion.newFeedFragment
import app.feed.FeedRefreshMode
import app.feed.PublisherFilter
import app.feed3.DisposableCleanupTask
import app.feed3.WireActionCallback
import app.inbox.MessageRowModel
import io.sentry.hints.AppNavigationFactory
import app.lambdas2.WireApi
import app.main.ArticleFragmentLambda
import app.navigation.DispatchLambda
import ai.zalvilix.wire.webview.ArticleFragment
import app.network.ApiError
import app.activityfeed.ActivityFeedItem as ArticleModel
import app.onboarding.SocialOnboardingCoroutine
import app.reactions.SubjectType
import app.search.Publisher as SearchPublisher
import app.session2.UserSession
import app.session2.UserSessionLookup
import app.settings.NotificationsUpsell
import app.settings.PushSettingRow
import app.settings.PushSettingsGroupHeader
import notifications.settings.ui.PushSettingsSaver
import shared.GlobalRegistry
import app.social.feed.SocialFeedEntry
import util.getDeviceSession
import app.ui3.showFragmentResourceToast
import app.ui3.showFragmentToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import main.MainTab

/** Shared one-argument callback; [kind] selects the behaviour, [owner] and [captured] hold its values. */
class CallbackAdapter : Lambda<Any?>, (Any?) -> Any? {

    /**
     * Values 1 to 28 have their own branches; any other value reaches the else branch of onText.
     */
    val kind: Int
    val captured: Any?
    val owner: Any?

    constructor(fragment: SocialFeedFragment, scope: CoroutineScope) : super(1) {
        // Kind 24 stores the scope in owner and the fragment in captured, matching the kind-24
        // branch of invoke, which hands the scope to the fragment.
        this.kind = 24
        this.captured = fragment
        this.owner = scope
    }

    /**
     * The parameter order is owner, kind, captured, which differs from the order the fields are
     * declared in.
     */
    constructor(owner: Any?, kind: Int, captured: Any?) : super(1) {
        this.kind = kind
        this.owner = owner
        this.captured = captured
    }

    /**
     * Reached for kinds 11 and 19. Kind 11 stores the captured profile as the session's current
     * user. Kind 19 passes the captured string to owner, which must be a (String) -> Any?
     * function.
     */
    fun dispatchResult(error: ApiError) {
        when (kind) {
            11 -> {
                val session = UserSessionLookup.requireUserSession(owner as CreateAccountFragment)
                val profile = captured as SelfProfile
                session.holder.currentUser = profile
            }
            else -> (owner as (String) -> Any?).invoke(captured as String)
        }
    }

    /**
     * Reached through invoke for kinds 1, 5, 12, 14, 16, 21, 26 and 28, and for any kind outside 1
     * to 28.
     */
    fun onText(text: String) {
        when (kind) {
            // Phone-number field: the typed text updates the state and is also logged as the
            // "code" value of the event.
            1 -> {
                val phoneNumberState = captured as MutableState<String>
                phoneNumberState.value = text
                val session = (owner as PhoneNumberLoginFragment).getDeviceSession()
                session.logEvent("nux_step_phone_number_character_typed", mapOf("code" to text))
            }

            // The text is ignored here; the article id comes from the captured model, and
            // article!! throws if that model has no article.
            5 -> {
                val action = owner as (String, FeedType) -> Any?
                val model = captured as ArticleModel
                action.invoke(model.article!!.id, FeedType.PRIVATE_SHARE)
            }

            // The text is an article id opened from the saved-for-later list; kind 14 does the
            // same from the profile reading history with a different callback.
            12 -> {
                val opener = owner as ArticleOpener
                val sourceMapping = SourceMapping(FeedType.SAVED_FOR_LATER)
                val callback = ProfileNavigationAction(captured as FragmentNavigator, 0)
                opener.openArticle(text, sourceMapping, false, callback)
            }

            14 -> {
                val opener = owner as ArticleOpener
                val sourceMapping = SourceMapping(FeedType.PROFILE_SELF)
                val callback = ReadingHistoryCallback(captured as ReadingHistoryFragment, 0)
                opener.openArticle(text, sourceMapping, false, callback)
            }

            // The onboarding work runs on the owner's coroutine scope, so it is cancelled together
            // with that scope.
            16 -> {
                val scope = owner as CoroutineScope
                scope.launch(
                    block = { SocialOnboardingCoroutine(
                        captured as SocialOnboardingFragment,
                        text,
                    ).invokeSuspend() },
                )
            }

            // The query state is updated on every keystroke, but a user search is only enqueued
            // from two characters on. "a" changes the state only, while "ab" also sends a search.
            21 -> {
                val queryState = captured as MutableState<String>
                queryState.value = text
                if (text.length >= 2) {
                    val session = UserSessionLookup.requireUserSession(owner as ShareSheet)
                    WireApi.searchUsers(session, text)?.enqueue(null)
                }
            }

            // Opens the reacters list as a bottom sheet for this message, with the typed text used
            // as the reaction filter.
            26 -> {
                val message = owner as MessageRowModel
                val isInGroup = message.isInGroup
                val navigator = captured as FragmentNavigator
                val messageId = message.messageId
                val destination = ReactersListFragment()
                val bundle = Bundle(3)
                bundle.putString("source", messageId)
                bundle.putParcelable("subject_type", SubjectType.Message)
                bundle.putString("reaction", text)
                destination.arguments = bundle
                navigator.navigate(destination, BottomSheetArgs(true))
            }

            // The text is a link. If no activity can view it, or the launch throws for any other
            // reason, the link is copied to the clipboard when a ClipboardManager exists. The
            // "link copied" toast shows even when no clipboard was available.
            28 -> {
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(text))
                    (owner as Context).startActivity(intent)
                } catch (exception: Exception) {
                    val context = owner as Context
                    val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
                    if (clipboard != null) {
                        val clip = ClipData.newPlainText(text, text)
                        clipboard.setPrimaryClip(clip)
                    }
                    showFragmentResourceToast(captured as Fragment, R.string.link_copied, -1)
                }
            }

            else -> {
                val queryState = captured as MutableState<String>
                queryState.value = text
                if (text.length >= 2) {
                    val session = UserSessionLookup.requireUserSession(owner as CreateGroupFragment)
                    WireApi.searchUsers(session, text)?.enqueue(null)
                }
            }
        }
    }

    /**
     * Kind 7 builds the notification settings list; every other kind routed here (13) builds the
     * reading-history list.
     */
    fun buildItems(scope: LazyListScope) {
        when (kind) {
            7 -> {
                val fragment = owner as NotificationSettingsFragment
                // When notifications are disabled, the upsell row goes first, ahead of every
                // settings group.
                if (!fragment.viewModel.notificationsEnabled.value) {
                    scope.item(contentType = 1) { NotificationsUpsell(fragment) }
                }
                val settingsState = captured as State<Map<String, List<PushSettingEntry>>>
                // Groups appear in the map's iteration order, and each header gets its position.
                // Rows are keyed by setting id, and Compose requires those keys to be unique
                // within the list.
                settingsState.value.keys.forEachIndexed { index, group ->
                    scope.item { PushSettingsGroupHeader(index, group) }
                    val entries = settingsState.value[group]
                    if (entries != null) {
                        scope.items(entries, key = { it.id }, contentType = { "push_setting" }) { entry ->
                            PushSettingRow(entry, fragment)
                        }
                    }
                }
            }

            else -> {
                val fragment = owner as ReadingHistoryFragment
                val saves = fragment.savesList
                val onClick = captured as (Any?) -> Any?
                scope.items(saves, contentType = { "reading_history" }) { item ->
                    ReadingHistoryRow(item, onClick)
                }
                // A loading row is added after the saved items only while the fragment reports
                // more to load.
                if (fragment.hasMore.value) {
                    scope.item { LoadingMoreRow() }
                }
            }
        }
    }

    /**
     * Reached for kinds 6, 8, 9 and 18; the else branch serves kind 18.
     */
    fun onToggle(checked: Boolean) {
        when (kind) {
            // The changed entry is written into the session map first, so the map read right after
            // already includes it. The whole id-to-value map is then saved, not just this entry,
            // in the view's lifecycle scope, which cancels the save if the view is destroyed.
            6 -> {
                val newState = if (checked) ToggleState.ON else ToggleState.OFF
                val fragment = owner as NotificationSettingsFragment
                val entry = captured as PushSettingEntry
                val pushSettingsById = UserSessionLookup.requireUserSession(fragment).holder.pushSettingsById
                pushSettingsById[entry.id] = entry.copy(value = newState)
                val settings = UserSessionLookup.requireUserSession(fragment).holder.pushSettingsById
                    .mapValues { it.value.value }
                val scope = fragment.viewLifecycleOwner.lifecycleScope
                scope.launch(block = { PushSettingsSaver(fragment, settings).save() })
            }

            // The publisher toggle runs in the store's own scope with the new checked value.
            8 -> {
                val store = owner as PublisherStore
                val publisherId = (captured as Publisher).id
                val work: suspend CoroutineScope.() -> Unit = { pendingKeyToggle(store, publisherId, checked) }
                store.scope.launch(block = work)
            }

            // The block request is enqueued, then a confirmation toast formatted with the user's
            // display name is shown. Its wording is chosen by checked alone, not by the request's
            // outcome.
            9 -> {
                val sheet = owner as ProfileBottomSheet
                val session = UserSessionLookup.requireUserSession(sheet)
                val user = captured as User
                WireApi.setUserBlocked(session, user.id, checked).enqueue(null)
                val messageResId = if (checked) {
                    R.string.block_confirmation
                } else {
                    R.string.unblock_confirmation
                }
                val message = sheet.getString(messageResId, user.displayName())
                showFragmentToast(-1, sheet, message)
            }

            else -> {
                (owner as View).performHapticFeedback(1)
                (captured as (Boolean) -> Any?).invoke(checked)
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> onText(arg as String)

            // Moves to code confirmation with the phone number, and forwards the selected topics
            // from this fragment's arguments only when they are present.
            2 -> {
                val fragment = owner as PhoneNumberLoginFragment
                val navigator = createNavigator(fragment)
                val phoneNumber = captured as String
                val topics: List<Long>? = fragment.arguments?.getLongArray("selected_topics")?.toList()
                val destination = ConfirmCodeLoginFragment()
                val bundle = Bundle()
                bundle.putString("phoneNumber", phoneNumber)
                if (topics != null) {
                    bundle.putLongArray("selected_topics", topics.toLongArray())
                }
                destination.arguments = bundle
                navigator.navigate(destination)
            }

            // The argument is a character offset in the clicked text. The "terms" and "privacy"
            // annotations are checked separately, so an offset covered by both would log and open
            // both URIs.
            3 -> {
                val offset = (arg as Number).toInt()
                val annotated = owner as AnnotatedString
                val termsSpan = annotated.getStringAnnotations("terms", offset, offset).firstOrNull()
                if (termsSpan != null) {
                    val value = termsSpan.item
                    GlobalRegistry.lock.log(value)
                    (captured as UriHandler).openUri(value)
                }
                val privacySpan = annotated.getStringAnnotations("privacy", offset, offset).firstOrNull()
                if (privacySpan != null) {
                    val value = privacySpan.item
                    GlobalRegistry.lock.log(value)
                    (captured as UriHandler).openUri(value)
                }
            }

            // A response with no article does nothing. Otherwise the tab with index 0 is selected
            // before the article opens, so the article opens over the home tab. first throws if no
            // such tab exists.
            4 -> {
                val response = arg as ArticleResponse
                val article = response.article
                if (article != null) {
                    val activity = owner as MainActivity
                    val opener = ArticleOpener(activity.getSource(), activity)
                    val homeTab = activity.tabs.first { it.index == 0 } as MainTab
                    val mapping = captured as SourceMapping
                    activity.selectTab(homeTab, "handle_tinylinc_deeplink")
                    opener.openArticle(article.id, mapping, false, ArticleFragmentLambda(homeTab, 1))
                }
            }

            5 -> onText(arg as String)

            6 -> onToggle(arg as Boolean)

            7 -> buildItems(arg as LazyListScope)

            8 -> onToggle(arg as Boolean)

            9 -> onToggle(arg as Boolean)

            // Opens the article from an author feed, using a WireActionCallback bound to the
            // captured fragment.
            10 -> {
                val article = arg as Article
                val opener = owner as ArticleOpener
                val sourceMapping = SourceMapping(FeedType.FEED_AUTHOR)
                val callback = WireActionCallback(captured as WireFragment, 4)
                opener.openArticle(article.id, sourceMapping, false, callback)
            }

            11 -> dispatchResult(arg as ApiError)

            12 -> onText(arg as String)

            13 -> buildItems(arg as LazyListScope)

            14 -> onText(arg as String)

            // The argument is ignored. owner is told false, then a short toast confirms the photo
            // removal (duration 0 is Toast.LENGTH_SHORT).
            15 -> {
                val onCleared = owner as (Boolean) -> Any?
                onCleared.invoke(false)
                val context = captured as Context
                val toast = Toast.makeText(context, R.string.photo_removed, 0)
                toast.show()
            }

            16 -> onText(arg as String)

            // Opens a feed filtered to the captured publisher and forces it to refresh.
            17 -> {
                val navigator = createNavigator(owner as PublishersFragment)
                val publisher = captured as SearchPublisher
                val filter = PublisherFilter(publisher.publisherId)
                val destination = newFeedFragment(filter, FeedRefreshMode.FORCE_REFRESH)
                navigator.navigate(destination)
            }

            18 -> onToggle(arg as Boolean)

            19 -> dispatchResult(arg as ApiError)

            // Caches the created share link under the article id in the session, replacing any
            // link already stored for that id.
            20 -> {
                val response = arg as CreateLinkResponse
                val articleMap = (owner as UserSession).holder.articleIdToShareLink
                articleMap[(captured as Article).id] = response.linkURL
            }

            21 -> onText(arg as String)

            // How a tapped comment is handled depends on the fragment's subject. With screen args,
            // a new comments screen opens for that comment, keeping the expanded mode. With a
            // CommentSubject, blocked input opens social onboarding; otherwise the comment becomes
            // the reply target and the input takes focus unless the session's experiment flag is
            // on. Any other subject type does nothing.
            22 -> {
                val comment = arg as ArticleComment
                val fragment = owner as ArticleCommentsFragment
                when (val subject = fragment.subject) {
                    is ArticleCommentsScreenArgs -> {
                        val navigator = createNavigator(fragment)
                        navigator.animated = true
                        val destination = AppNavigationFactory.newArticleCommentsFragmentForComment(
                            subject.subjectId,
                            subject.subjectType,
                            comment.id,
                            focusReplyInputForCommentId = null,
                            immersive = subject.isExpanded,
                        )
                        navigator.navigate(destination)
                    }
                    is CommentSubject -> {
                        if (fragment.isInputBlocked) {
                            fragment.commentsController!!
                                .openSocialOnboarding("reply_to_comment")
                        } else {
                            fragment.replyTargetId = comment.id
                            val session = UserSessionLookup.requireUserSession(fragment)
                            if (!session.isExperimentEnabled) {
                                (captured as FocusRequester).requestFocus()
                            }
                        }
                    }
                }
            }

            // Keeps the text-field state and the fragment's standalone reply text in step on every
            // edit.
            23 -> {
                val value = arg as TextFieldValue
                val state = captured as MutableState<TextFieldValue>
                state.value = value
                (owner as ArticleCommentsFragment).standaloneReplyText.value = value.text
            }

            // The only branch that returns a value other than Unit: the fragment gets the
            // coroutine scope, and a cleanup task bound to the fragment is returned.
            24 -> {
                val fragment = captured as SocialFeedFragment
                fragment.coroutineScope = owner as CoroutineScope
                return DisposableCleanupTask(6, fragment)
            }

            // Opens the entry's article with the everyone-comments source; the DispatchLambda is
            // cast to the ArticleFragment callback type openArticle takes.
            25 -> {
                val entry = arg as SocialFeedEntry
                val opener = owner as ArticleOpener
                val sourceMapping = SourceMapping(FeedType.COMMENTS_EVERYONE)
                val callback = DispatchLambda(3, captured as SocialFeedFragment) as (ArticleFragment) -> Unit
                opener.openArticle(entry.article.id, sourceMapping, false, callback)
            }

            26 -> onText(arg as String)

            // Places this element 8 dp below the referenced one. It aligns to the parent's end
            // when the viewer wrote the message, and to the start otherwise.
            27 -> {
                val scope = arg as ConstrainScope
                scope.top.linkTo((owner as ConstrainedLayoutReference).bottom, 8.dp)
                val viewerIsAuthor = (captured as MessageRowModel).viewerIsAuthor
                val parent = scope.parent
                if (viewerIsAuthor) {
                    scope.end.linkTo(parent.end)
                } else {
                    scope.start.linkTo(parent.start)
                }
            }

            28 -> onText(arg as String)

            else -> onText(arg as String)
        }
        // Reached by every kind except 24, which returns earlier.
        return Unit
    }
}
