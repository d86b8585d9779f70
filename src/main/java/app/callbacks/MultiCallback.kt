package app.callbacks

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.feed.sheet.FreeformUserReportSheet
import ai.zalvilix.wire.feed.sheet.PublisherMenuSheet
import ai.zalvilix.wire.gamestats.ReadingLevelProgressSheet
import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.login.NDAFragment
import ai.zalvilix.wire.login.PhoneNumberLoginFragment
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.NUXTrayOption
import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.preferences.content.AddBlockedPhraseFragment
import ai.zalvilix.wire.profile.selreto.AddEmailFragment
import ai.zalvilix.wire.profile.self.DeveloperSettingsFragment
import ai.zalvilix.wire.rageshake.RageShakeActivity
import ai.zalvilix.wire.search.CategoriesFragment
import ai.zalvilix.wire.search.PublishersFragment
import ai.zalvilix.wire.search.SearchClick
import ai.zalvilix.wire.search.SearchHistory
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.analytics.EventLogging
import app.blocking.PublisherMapper
import app.blocking.PublisherStore
import app.callbacks3.ClickHandler
import app.chain.ChainedBlock
import app.core.client.ClientHolder
import app.core.util.NetworkClient
import app.engine.EngineBuilder
import app.enums.EntityType
import app.enums.ReportReason
import app.enums.ToastType
import app.feed.ItemListScope
import app.feed.ItemListScopeImpl
import app.feed3.ContentListener
import app.feed3.DisposableCleanupTask
import app.flow.LoginFlow
import app.fragments.FragmentContext
import app.headers.HeaderLambda
import app.input.KeyboardScope
import app.launch.SenderRequest
import app.listitems.ListScopeExtensions
import app.lists.ItemContentLambda
import app.lists.ItemKeyLambda
import app.navigation.NavOptions
import app.navigation.Navigators
import app.network.ApiError
import app.network.ApiRequest
import app.network.ResultWrapper
import app.nux.NuxTrayPrefs
import app.permissions.FeedDelegate
import app.permissions.PermissionRequester
import app.permissions.PermissionStatus
import app.publishers.PublisherSettingsSelector
import app.publishers.PublisherSettingsViewModel
import app.reading.ui.Analytics
import app.reading.ui.LambdaBase
import app.runtime.EffectScope
import app.search.CategoryGroupViewModel
import app.search.NullFunction1
import app.search.PublisherGroup
import app.search.SearchController
import app.session2.DeviceSession
import app.session2.UserSessionLookup
import app.signin.SignInResult
import app.state.ReadingGameDisplayTypes
import app.tasks.TaskCallback
import app.ui2.ActivityHost
import app.files.CallbackAdapter
import app.ui2.ClickDelegate
import app.commenteditor.ComposeUtils
import shared.GlobalRegistry
import app.nux2.GoogleOneTapLogin
import app.compose.lambdas.ReadingGameViewModel
import app.ui2.ResourceCleaner
import app.ui2.ResourceHandle
import app.util.LoginHelper
import app.viewmodel.InitializerExtras
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException

/**
 * Shared one-argument callback; [discriminator] selects which behaviour runs on [target].
 */
class MultiCallback(
    val discriminator: Int,
    val target: Any?
) : LambdaBase(1), Function1<Any, Any> {

    companion object {
        @JvmStatic
        fun trackContactPermissionResult(handler: FeedDelegate, result: String) {
            // Every contact-permission outcome is logged with the same source tag, so only the
            // result value differs between events.
            Analytics.forSession(UserSessionLookup.userSessionOf(handler.host)).log(
                mapOf(
                    "source" to "deep_link.connect_contacts_no_ui",
                    "result" to result
                ),
                "contact_permission_result"
            )
        }
    }

    /**
     * Each branch casts p1 and target to the types its discriminator expects, and a mismatched
     * pairing throws ClassCastException. Most branches return Unit. Branches 2, 11, 16 and 26 and
     * the fallback return a real value.
     */
    override fun invoke(p1: Any): Any {
        when (discriminator) {
            0 -> {
                val builder = p1 as EngineBuilder
                builder.client = (target as ClientHolder).client as NetworkClient

                // Chain the flag-enabling block after the already configured one
                val enableBlock = EnableConfigBlock.INSTANCE
                val innerBlock = builder.configBlock
                // A null configBlock fails this cast, so a block must already be set before this
                // branch runs.
                builder.configBlock = ChainedBlock(innerBlock as Function1<*, *>, enableBlock, 6)

                return Unit
            }
            1 -> {
                val status = p1 as PermissionStatus
                // Only ordinals 0 and 2 act. Any other status falls through and does nothing.
                when (status.ordinal) {
                    0 -> {
                        val userSession = (target as MainActivity).userSession()
                        FirebaseMessaging.c().e().n(TaskCallback(5, userSession))
                    }
                    2 -> {
                        val activity = target as MainActivity
                        io.ktor.utils.io.o_2.O0(activity, activity.userSession(), activity.permissionSource)
                    }
                }
                return Unit
            }
            2 -> {
                val highlight = p1 as Highlight
                // The target may be null, and it is passed on as is.
                val isVoted = target as Boolean?
                return Highlight.withViewerVotedHelpful(highlight, isVoted)
            }
            3 -> {
                val eitherWrapper = p1 as ResultWrapper
                // Only results with status 2 that also carry a value for the default request key
                // are stored. All others are dropped without effect.
                if (eitherWrapper.status == 2 && eitherWrapper.resultFor(ApiRequest.defaultKey()) != null) {
                    val deviceSession = target as DeviceSession
                    deviceSession.state.latestResult.setValue(eitherWrapper)
                }
                return Unit
            }
            4 -> {
                // The error value itself is unused. It only triggers a replay of the last stored
                // value, and nothing happens when none is held.
                p1 as ApiError
                val adapter = target as ClickHandler
                val ref = adapter.lastValue
                if (ref != null) {
                    adapter.receiver.handle(ref)
                }
                return Unit
            }
            5 -> {
                val status = p1 as PermissionStatus
                val requester = target as PermissionRequester
                // The status is published for every outcome, not only for grants. For example, a
                // permissionName of "contacts" logs "contacts_permission_granted" just before
                // onGranted runs.
                requester.status.setValue(status)
                if (status == PermissionStatus.GRANTED) {
                    EventLogging.logEvent(
                        Analytics.forSession(UserSessionLookup.userSessionOf(requester.host)),
                        requester.permissionName + "_permission_granted"
                    )
                    requester.onGranted()
                }
                return Unit
            }
            6 -> {
                val result = p1 as PermissionStatus
                val handler = target as FeedDelegate
                // Ordinal 2 logs "denied_automatically" and also hands off with the same source
                // tag. Ordinal 1 only logs the denial.
                when (result.ordinal) {
                    0 -> {
                        trackContactPermissionResult(handler, "granted")
                        handler.onGranted()
                    }
                    1 -> trackContactPermissionResult(handler, "denied")
                    2 -> {
                        trackContactPermissionResult(handler, "denied_automatically")
                        io.ktor.utils.io.o_2.N0(handler.host, "deep_link.connect_contacts_no_ui")
                    }
                }
                return Unit
            }
            7 -> {
                val author = p1 as Author
                val listener = (target as ContentListener)
                listener.onAuthorSelected(author.id)
                return Unit
            }
            8 -> {
                val option = p1 as NUXTrayOption
                val prefs = target as NuxTrayPrefs
                // Dismissals are stored by option type name, so options that share a type share
                // one entry.
                val key = option.type.name
                val prefName = "key_nux_tray_option_set_v1_dismissed"

                val observable = prefs.dismissedOptions
                val currentSet = observable.getValue() as Set<String>
                // This builds a new set and leaves the current one untouched. Adding a key that is
                // already present leaves the contents unchanged.
                val newSet = currentSet + key

                val editor = prefs.sharedPreferences.edit()
                editor.putStringSet(prefName, newSet)
                // apply writes in the background. The observable is updated straight after, so
                // readers see the dismissal without waiting for the write.
                editor.apply()

                observable.setValue(newSet)
                return Unit
            }
            9 -> {
                val name = p1 as String
                val sheet = target as FreeformUserReportSheet
                sheet.reportText.setValue(name)
                return Unit
            }
            10 -> {
                // The entered text is not used here. It only triggers the switch to the freeform
                // report sheet.
                p1 as String
                val sheet = target as PublisherMenuSheet
                val navigator = Navigators.of(sheet)
                val subjectId = sheet.publisherId
                val subjectType = EntityType.PUBLISHER
                val reason = ReportReason.SOMETHING_ELSE
                val reportSheet = FreeformUserReportSheet()
                // The capacity of 3 matches the three arguments put below.
                val bundle = Bundle(3)
                bundle.putString("subject_id", subjectId)
                bundle.putString("subject_type", subjectType.apiName())
                bundle.putString("reason", reason.apiName())
                reportSheet.setArguments(bundle)
                // The report sheet is pushed first, then this menu sheet is dismissed through its
                // own navigator.
                navigator.push(reportSheet, NavOptions(true))
                Navigators.of(sheet).dismiss(0, null)
                return Unit
            }
            11 -> {
                p1 as InitializerExtras
                val sheet = target as ReadingLevelProgressSheet
                // Missing stats throw here instead of producing an empty view model.
                val stats = UserSessionLookup.userSessionOf(sheet).components.getGameManager().currentStats()
                    ?: throw IllegalStateException("Reading stats required for progress sheet".toString())

                val updateMessage = sheet.updateMessage
                val toastType = ReadingGameDisplayTypes.toDisplayType(updateMessage.getValue() as ReadingGameUpdateMessage)

                // The sheet only supports level-up messages, so any other display type is treated
                // as an error.
                if (toastType != ToastType.LEVEL_UP_CARD) {
                    throw IllegalStateException("Display type for ${sheet.messageId} must be LEVEL_UP_CARD. Was $toastType".toString())
                }

                return ReadingGameViewModel(stats, updateMessage.getValue() as ReadingGameUpdateMessage)
            }
            12 -> {
                p1 as KeyboardScope
                // The keyboard scope is ignored, and the handle is released every time this runs.
                ResourceCleaner.release(target as ResourceHandle)
                return Unit
            }
            13 -> {
                val signInResult = p1 as SignInResult
                GlobalRegistry.logger.debug("Showing Google One Tap UI")
                val launcher = (target as GoogleOneTapLogin).launcher
                val pendingIntent = signInResult.pendingIntent
                val intentSender = pendingIntent.intentSender
                // Launches the intent sender taken from the sign-in result's pending intent.
                launcher.launch(SenderRequest(intentSender, null, 0, 0))
                return Unit
            }
            14 -> {
                p1 as EmptyResponse
                val fragment = target as NDAFragment
                LoginFlow.forSession(UserSessionLookup.userSessionOf(fragment)).advance(fragment)
                return Unit
            }
            15 -> {
                val error = p1 as ApiError
                val fragment = target as PhoneNumberLoginFragment
                LoginFlow.reportError(error, FragmentContext.of(fragment), "nux_step_phone_number_confirm_failed")
                // The error is reported to the login flow before the error UI is shown.
                LoginHelper.showError(fragment, null, 3)
                return Unit
            }
            16 -> {
                p1 as EffectScope
                val adapter = target as CallbackAdapter
                // The adapter starts as soon as the effect runs. The returned task is built around
                // that same adapter.
                adapter.start()
                return DisposableCleanupTask(2, adapter)
            }
            17 -> {
                p1 as EmptyResponse
                val activity: Activity = target as ActivityHost
                // Sign-out happens before login opens. Finishing this activity keeps it off the
                // back stack.
                LoginHelper.signOut(activity)
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
                return Unit
            }
            18 -> {
                val enumValue = p1 as PermissionStatus
                val handler = target as ClickDelegate
                // Ordinal 0 runs the granted callback, and ordinal 2 hands off using this
                // handler's own source. Any other status does nothing.
                if (enumValue.ordinal == 0) {
                    handler.onGranted.invoke()
                } else if (enumValue.ordinal == 2) {
                    val fragment = handler.fragment
                    val source = handler.source
                    val activity = fragment.requireActivity()
                    io.ktor.utils.io.o_2.O0(activity, UserSessionLookup.userSessionOf(fragment), source)
                }
                return Unit
            }
            19 -> {
                val phrase = p1 as String
                val fragment = target as AddBlockedPhraseFragment
                fragment.phrase.setValue(phrase)
                return Unit
            }
            20 -> {
                val builder = p1 as ItemListScope
                val store = target as PublisherStore
                // The list is read once, so the key, type and content blocks all index into the
                // same snapshot and stay in step with size.
                val list = store.publishers.getValue() as List<*>

                val keySelector = PublisherMapper.KEY_SELECTOR
                val typeSelector = PublisherMapper.TYPE_SELECTOR
                val size = list.size
                val keyBlock = ItemKeyLambda(21, list, keySelector)
                val typeBlock = ItemKeyLambda(22, list, typeSelector)
                val contentBlock = ComposeUtils.composableLambda(ItemContentLambda(list, 5, store), true, -632812321)

                (builder as ItemListScopeImpl).items(size, keyBlock, typeBlock, contentBlock)
                return Unit
            }
            21 -> {
                val column = p1 as ItemListScope
                val settingsViewModel = target as PublisherSettingsViewModel
                // The same single-snapshot rule applies here: size, keys, types and content all
                // come from filteredList.
                val filteredList = settingsViewModel.items.getValue() as List<*>

                val keySelector = PublisherSettingsSelector.KEY_SELECTOR
                val typeSelector = PublisherSettingsSelector.TYPE_SELECTOR
                val size = filteredList.size
                val keyBlock = ItemKeyLambda(23, filteredList, keySelector)
                val typeBlock = ItemKeyLambda(24, filteredList, typeSelector)
                val contentBlock = ComposeUtils.composableLambda(ItemContentLambda(filteredList, 6, settingsViewModel), true, -632812321)

                (column as ItemListScopeImpl).items(size, keyBlock, typeBlock, contentBlock)
                return Unit
            }
            22 -> {
                val email = p1 as String
                val fragment = target as AddEmailFragment
                fragment.email.setValue(email)
                return Unit
            }
            23 -> {
                val value = p1 as String
                val fragment = target as DeveloperSettingsFragment
                fragment.textValue.setValue(value)
                return Unit
            }
            24 -> {
                p1 as IOException
                Toast.makeText(target as RageShakeActivity, "Failed to load image", Toast.LENGTH_SHORT).show()
                return Unit
            }
            25 -> {
                val scrollState = p1 as ItemListScope
                val fragment = target as CategoriesFragment
                // Each group adds a header item followed by its categories. No key block is passed
                // for the categories.
                val iterator = fragment.groups.listIterator()
                while (iterator.hasNext()) {
                    val groupViewModel = iterator.next() as CategoryGroupViewModel
                    ListScopeExtensions.addItem(
                        scrollState,
                        null,
                        ComposeUtils.composableLambda(HeaderLambda(11, groupViewModel), true, -508575695),
                        3
                    )
                    val categories = groupViewModel.items
                    val typeSelector = NullFunction1.CATEGORY_TYPE
                    val size = categories.size
                    val typeBlock = ItemKeyLambda(26, categories, typeSelector)
                    val contentBlock = ComposeUtils.composableLambda(ItemContentLambda(categories, 7, fragment), true, -632812321)
                    (scrollState as ItemListScopeImpl).items(size, null, typeBlock, contentBlock)
                }
                return Unit
            }
            26 -> {
                val user = p1 as User
                val regex = target as Regex
                // Missing names become empty strings so the regex can still be tried on both. The
                // last name is only checked when the first name does not match.
                val firstName = user.firstName ?: ""
                val lastName = user.lastName ?: ""
                val matchesFirstName = regex.a(0, firstName) != null
                return matchesFirstName || regex.a(0, lastName) != null
            }
            27 -> {
                val scrollState = p1 as ItemListScope
                val fragment = target as PublishersFragment
                val iterator = fragment.groups.listIterator()
                while (iterator.hasNext()) {
                    // Same layout as the categories branch: a header per group, then its
                    // publishers, with no key block.
                    val groupViewModel = iterator.next() as PublisherGroup
                    ListScopeExtensions.addItem(
                        scrollState,
                        null,
                        ComposeUtils.composableLambda(HeaderLambda(12, groupViewModel), true, -1281883864),
                        3
                    )
                    val publishers = groupViewModel.items
                    val typeSelector = NullFunction1.PUBLISHER_TYPE
                    val size = publishers.size
                    val typeBlock = ItemKeyLambda(27, publishers, typeSelector)
                    val contentBlock = ComposeUtils.composableLambda(ItemContentLambda(publishers, 8, fragment), true, -632812321)
                    (scrollState as ItemListScopeImpl).items(size, null, typeBlock, contentBlock)
                }
                return Unit
            }
            28 -> {
                val history = p1 as SearchHistory
                val controller = target as SearchController
                controller.history.setValue(history)
                return Unit
            }
            else -> {
                val click = p1 as SearchClick
                // Every discriminator not matched above lands here. Because p1 is non-null, a null
                // target never matches.
                return click == target as SearchClick?
            }
        }
    }
}
