package app.callbacks3

import ai.zalvilix.wire.common.navigation.BottomSheetHostFragment
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.HomeFragment
import ai.zalvilix.wire.game.card.GameCardPopup
import ai.zalvilix.wire.gamestats.ReadingLevelProgressSheet
import ai.zalvilix.wire.login.EmailConfirmFragment
import ai.zalvilix.wire.login.EmailLoginFragment
import ai.zalvilix.wire.login.GameCardNuxFragment
import ai.zalvilix.wire.login.InterestsPickerFragment
import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.login.NuxVelreRaFragment
import ai.zalvilix.wire.login.PhoneNumberLoginFragment
import ai.zalvilix.wire.login.PushPromptFragment
import ai.zalvilix.wire.login.WelcomeFragment
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment
import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import ai.zalvilix.wire.preferences.content.BlockPhrasesFragment
import ai.zalvilix.wire.profile.self.EditProfileFragment
import ai.zalvilix.wire.search.SearchResultsFragment
import ai.zalvilix.wire.settings.SettingsScreenFragment
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import ai.zalvilix.wire.R
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import app.compose.NotificationPermissionState
import app.devsettings.ui.EditProfileActionLambda
import app.devsettings.ui.EditProfileFieldLambda
import app.executor.ApiClient
import app.feed.FeedFragmentCallback
import app.feed.FeedLambda
import app.files.CallbackAdapter
import app.model2.CacheBatch
import app.model2.CacheRef
import app.blocking.PublisherStore
import app.enums.OnboardingStep
import app.feed3.VoidCallback
import app.lambdas2.WireApi
import app.preferences.BlockPhrasesRefreshCoroutine
import app.session2.DeviceSession
import app.session2.UserSessionLookup
import app.ui.drag.ViewDragCallback
import app.ui2.ArticleComposablesKt
import app.ui2.getDeviceSession
import app.usercontent.LinkDialogClickListener
import app.usercontent.LinkMetadata
import app.usercontent.LinkPostViewModel
import app.usercontent.SummarizeArticleCoroutine
import com.google.firebase.messaging.FirebaseMessaging
import feed.locationpicker.DialogClickListener

/** Bound method reference on [receiver]; [arity] selects which target method runs. */
class FunctionReferenceAdapter(
    @JvmField val arity: Int,
    @JvmField val receiver: Any,
) : () -> Unit {

    /**
     * Lets this adapter be passed anywhere a () -> Unit is expected; it only forwards to dispatch.
     */
    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        // Each branch casts receiver to its own type, so an arity paired with the wrong receiver
        // throws ClassCastException. Any arity outside 0..28, including negative values, reaches
        // the final branch.
        when (arity) {
            0 -> {
                val fragment = receiver as BottomSheetHostFragment
                BottomSheetHostFragment.DEFAULT_FLAGS
                val dialog = fragment.dialog
                // The fragment may have no dialog (not yet shown or already torn down); back is
                // then ignored instead of failing.
                if (dialog != null) {
                    dialog.onBackPressed()
                }
            }
            1 -> {
                (receiver as CacheBatch).applyUpdates()
            }
            2 -> {
                val ref = receiver as CacheRef
                val cache = ref.cache
                // The stored entry is read into ref.value before the key is removed from
                // stateStorage. Swapping these steps would read after the entry is gone.
                ref.value = cache.stateStorage.get(ref.key)
                val key = ref.key
                val storage = cache.stateStorage
                storage.remove(key)
            }
            3 -> {
                val fragment = receiver as FeedFragment
                // Guards against overlapping refreshes: while refreshingState is true, further
                // triggers do nothing. The value must be a non-null Boolean or the cast throws.
                if (!(fragment.refreshingState.value as Boolean)) {
                    fragment.setLoading(true)
                    // Pending impressions are flushed before the new feed request is built.
                    fragment.impressionTracker.flush(false)
                    val session = UserSessionLookup.requireUserSession(fragment)
                    val endpoint = fragment.endpoint
                    // The request carries the sections already in feedState and no string
                    // argument.
                    val list = ArticleComposablesKt.collectArticleSections(fragment.feedState)
                    val request = WireApi.fetchFeed(
                        session,
                        endpoint,
                        list,
                        null as String?,
                        8
                    )
                    request.addCallbacks(null, FeedLambda(fragment, 2), null, FeedFragmentCallback(fragment, 0))
                    request.enqueue(fragment)
                }
            }
            4 -> {
                (receiver as FeedFragment).flushPendingResponse()
            }
            5 -> {
                val fragment = receiver as HomeFragment
                HomeFragment.HOME_TAB_INDEX
                val navigator = Navigator.createNavigator(fragment)
                navigator.animated = true
                val notificationCenterFragment = NotificationCenterFragment()
                val bundle = Bundle(1)
                // The "source" argument marks the header icon as the entry point to the
                // notification center.
                bundle.putString("source", "main_feed_header_icon")
                notificationCenterFragment.arguments = bundle
                FragmentNavigator.navigate(navigator, notificationCenterFragment, null, 6)
            }
            6 -> {
                val voidCallback = receiver as VoidCallback
                voidCallback.dismiss()
            }
            7 -> {
                val popup = receiver as GameCardPopup
                GameCardPopup.DEFAULT_VALUE
                // Cases 7 to 9 only close the current screen through its navigator.
                Navigator.createNavigator(popup).popBackStack(0, null)
            }
            8 -> {
                val sheet = receiver as ReadingLevelProgressSheet
                ReadingLevelProgressSheet.INITIAL_STATE
                Navigator.createNavigator(sheet).popBackStack(0, null)
            }
            9 -> {
                val fragment = receiver as EmailConfirmFragment
                EmailConfirmFragment.UNSET_VALUE
                Navigator.createNavigator(fragment).popBackStack(0, null)
            }
            10 -> {
                val fragment = receiver as GameCardNuxFragment
                GameCardNuxFragment.beginnerLevel
                val session = UserSessionLookup.requireUserSession(fragment)
                // Cases 10 to 12 mark the current onboarding step complete for the signed-in
                // session, with the fragment passed to completeStep.
                ApiClient.nuxFlow(session).completeStep(fragment)
            }
            11 -> {
                val fragment = receiver as NuxVelreRaFragment
                NuxVelreRaFragment.DEFAULT_STATE
                val session = UserSessionLookup.requireUserSession(fragment)
                ApiClient.nuxFlow(session).completeStep(fragment)
            }
            12 -> {  
                val fragment = receiver as NuxVelreRaFragment
                NuxVelreRaFragment.DEFAULT_STATE
                val session = UserSessionLookup.requireUserSession(fragment)
                ApiClient.nuxFlow(session).completeStep(fragment)
            }
            13 -> {
                val fragment = receiver as PhoneNumberLoginFragment
                PhoneNumberLoginFragment.DEFAULT_STATE
                val navigator = Navigator.createNavigator(fragment)
                // This screen is popped first, then EmailLoginFragment is pushed through a second
                // navigator with animation on.
                navigator.popBackStack(0, null)
                val navigator2 = Navigator.createNavigator(fragment)
                navigator2.animated = true
                FragmentNavigator.navigate(navigator2, EmailLoginFragment(), null, 6)
            }
            14 -> {
                val fragment = receiver as PushPromptFragment
                PushPromptFragment.requestNotificationPermission(fragment)
            }
            15 -> {
                val fragment = receiver as PushPromptFragment
                PushPromptFragment.DEFAULT_INDEX
                fragment.subscribeToPush()
            }
            16 -> {
                val fragment = receiver as WelcomeFragment
                WelcomeFragment.CONTENT_FLAG
                // The continue event is logged before navigating to the interests picker.
                DeviceSession.logEvent(getDeviceSession(), "nux_step.welcome.continue_clicked")
                val navigator = Navigator.createNavigator(fragment)
                val interestsPickerFragment = InterestsPickerFragment()
                // Sized for the three entries below: both flags true and log_source set to "nux".
                val bundle = Bundle(3)
                bundle.putBoolean("in_nux", true)
                bundle.putString("log_source", "nux")
                bundle.putBoolean("arg_for_new_user", true)
                interestsPickerFragment.arguments = bundle
                FragmentNavigator.navigate(navigator, interestsPickerFragment, null, 6)
            }
            17 -> {
                val fragment = receiver as WelcomeFragment
                WelcomeFragment.CONTENT_FLAG
                DeviceSession.logEvent(getDeviceSession(), "nux_step.welcome.google_login.tapped")
                val delegate = fragment.googleSignInDelegate
                delegate.startOneTap()
            }
            18 -> {
                val fragment = receiver as NotificationCenterFragment
                NotificationCenterFragment.defaultFlags
                // Cases 18 and 19 refresh the permission state before requesting the Firebase
                // messaging token for the session. permissionState.value must be a non-null
                // NotificationPermissionState.
                val permissionState = fragment.permissionState
                val state = permissionState.value as NotificationPermissionState
                state.refreshPermissionState()
                val session = UserSessionLookup.requireUserSession(fragment)
                val token = FirebaseMessaging.getInstance().token
                token.n(CallbackAdapter(5, session))
            }
            19 -> {
                val fragment = receiver as NotificationSettingsFragment
                NotificationSettingsFragment.defaultValue
                val permissionState = fragment.permissionState
                val state = permissionState.value as NotificationPermissionState
                state.refreshPermissionState()
                val session = UserSessionLookup.requireUserSession(fragment)
                val token = FirebaseMessaging.getInstance().token
                token.n(CallbackAdapter(5, session))
            }
            20 -> {
                val fragment = receiver as BlockPhrasesFragment
                BlockPhrasesFragment.defaultValue
                val scope = b6.b_2.j(fragment)
                pd.c_2.f2(scope, null, 0, BlockPhrasesRefreshCoroutine(fragment, null), 3)
            }
            21 -> {
                val store = receiver as PublisherStore
                val state = a7.f0_2(null as String?, 0L, 7)
                store.queryState.value = state
            }
            22 -> {
                val fragment = receiver as EditProfileFragment
                EditProfileFragment.rowSize
                val context = fragment.requireContext()
                y7.g_2.a
                val systemService = y7.e_2.b(context, InputMethodManager::class.java)
                // The keyboard is hidden only when an InputMethodManager is available. If the view
                // is already gone, a null window token is passed.
                if (systemService != null) {
                    val view = fragment.view
                    systemService.hideSoftInputFromWindow(view?.windowToken, 0)
                }
                val session = UserSessionLookup.requireUserSession(fragment)
                // Sends the current username, name and bio field values in one request.
                val request = WireApi.updateProfile(
                    session,
                    fragment.usernameText.value,
                    fragment.nameText.value,
                    fragment.bioText.value,
                    null,
                    16
                )
                val actionLambda = EditProfileActionLambda(fragment, 3)
                val actionLambda2 = EditProfileActionLambda(fragment, 4)
                request.addCallbacks(
                    EditProfileFieldLambda(fragment, 3),
                    EditProfileFieldLambda(fragment, 4),
                    actionLambda,
                    actionLambda2
                )
                request.enqueue(fragment)
            }
            23 -> {
                val fragment = receiver as SearchResultsFragment
                SearchResultsFragment.DEFAULT_INDEX
                if (!(fragment.loading.value as Boolean)) {
                    // Only switches loading from false to true; if it is already true nothing
                    // happens.
                    fragment.loading.value = true
                }
            }
            24 -> {
                val fragment = receiver as SettingsScreenFragment
                SettingsScreenFragment.DEFAULT_FLAG
                val session = UserSessionLookup.requireUserSession(fragment)
                val holder = session.holder
                // Marks interests, subscribed publishers and push as needed again.
                val step = arrayOfNulls<OnboardingStep>(3)
                step[0] = OnboardingStep.INTERESTS
                step[1] = OnboardingStep.SUBSCRIBED_PUBLISHERS
                val element = OnboardingStep.PUSH
                step[2] = element
                val list = qk.a0_2.h(step)
                holder.setNeedsNuxSteps(list)
                val steps = UserSessionLookup.requireUserSession(fragment).holder.finishedNuxSteps
                // Every finished onboarding step is cleared before LoginActivity starts.
                steps.clear()
                // Below API level 33 (0x21), push is recorded as already finished.
                if (Build.VERSION.SDK_INT < 0x21) {
                    steps.add(element)
                }
                val requireActivity = fragment.requireActivity()
                val intent = Intent(requireActivity, LoginActivity::class.java)
                // LoginActivity is started before the current activity finishes.
                fragment.startActivity(intent)
                requireActivity.finish()
            }
            25 -> {
                val fragment = receiver as SettingsScreenFragment
                SettingsScreenFragment.DEFAULT_FLAG
                val navigator = Navigator.createNavigator(fragment)
                // Settings is popped before the feedback report is sent for the session and
                // activity.
                navigator.popBackStack(0, null)
                val feedbackReporter = ViewDragCallback.rageShake
                val session = UserSessionLookup.requireUserSession(fragment)
                val activity = fragment.requireActivity()
                feedbackReporter.sendFeedback(session, activity, null, null)
            }
            26 -> {
                val fragment = receiver as CreateLinkPostFragment
                CreateLinkPostFragment.Companion
                val context = fragment.requireContext()
                val builder = pg.b_2(context)
                // Remove runs LinkDialogClickListener with case 2; cancel uses
                // DialogClickListener(8).
                builder.f(R.string.create_post_poll_delete_confirmation_dialog_title)
                val lambda = LinkDialogClickListener(fragment, 2)
                builder.c(R.string.remove, lambda)
                val listener = DialogClickListener(8)
                builder.d(R.string.cancel, listener)
                builder.a()
            }
            27 -> {
                val fragment = receiver as CreateLinkPostFragment
                CreateLinkPostFragment.Companion
                val viewModel = fragment.getViewModel()
                val hasContent = viewModel.hasUnsavedContent()
                // With unsaved content the user is asked before the draft is restored. Without it
                // the draft is restored at once.
                if (hasContent) {
                    val context = fragment.requireContext()
                    val builder = pg.b_2(context)
                    builder.b(
                        R.string.create_post_screen_restore_draft_prompt_message)
                    val lambda = LinkDialogClickListener(fragment, 1)
                    val dialogBuilder = builder.e(
                        R.string.create_post_screen_toolbar_restore_draft,
                        lambda
                    )
                    val listener = DialogClickListener(7)
                    dialogBuilder.c(R.string.cancel, listener).a()
                } else {
                    val draftViewModel = fragment.getViewModel()
                    draftViewModel.restoreDraft()
                }
            }
            28 -> {
                val viewModel = receiver as LinkPostViewModel
                // uploadError and challengeState may both be null; the branch below then does
                // nothing.
                val error = viewModel.uploadError.value as String?
                val mediaItems = viewModel.challengeState.value as LinkMetadata?
                val thumbnailUrl = mediaItems?.description
                // An error takes precedence: the coroutine gets the error text and the description
                // is ignored. The description is appended only when there is no error.
                if (error != null) {
                    val scope = h6.v_2.c0(viewModel)
                    val coroutine = SummarizeArticleCoroutine(viewModel, error, null)
                    pd.c_2.f2(scope, null, 0, coroutine, 3)
                } else if (thumbnailUrl != null) {
                    viewModel.appendText(thumbnailUrl)
                }
            }
            else -> {
                // Reached for every arity not matched above.
                CreateLinkPostFragment.launchMediaPicker(receiver as CreateLinkPostFragment)
            }
        }
    }
}
