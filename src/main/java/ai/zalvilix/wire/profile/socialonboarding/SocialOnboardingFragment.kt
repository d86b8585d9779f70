/*
 * Keeps the social onboarding flow's state as Compose snapshot values on the fragment and renders
 * SocialOnboardingScreen, which receives the fragment itself and reads these fields. onCreate logs
 * the prompt on first creation and builds the result launcher, the Google sign-in delegate and the
 * contacts eligibility flag before the view exists. The step fields are derived states that call
 * StepLambda. saveDisplayName drives isLoading and, on a save whose response asks for contact
 * import, sets saveSucceeded, which onViewReady mirrors into showNotice and SessionState reads.
 */
package ai.zalvilix.wire.profile.socialonboarding

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.responses.SaveProfileResponse
import androidx.compose.runtime.LaunchedEffect
import app.onboarding.SocialPopupSeenWriter
import kotlinx.coroutines.CoroutineScope
import analytics.TrackedScreen as ConfigSource
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.lambdas2.WireApi
import app.analytics.analyticsFor as eventLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.executor.await as awaitTaskResult
import app.executor.ApiClient.reportApiError as logError
import launchers.ResultLauncher
import app.network.Failure
import app.network.Success
import androidx.lifecycle.lifecycleScope
import session.requireSession as requireUserSession
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import app.ui3.showGenericErrorToastDefault as showGenericErrorToast
import tracking.SessionState
import unnamed.emitPair
import app.host.getComposeView
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.onboarding.ContactMethod
import app.onboarding.ContactsPermissionRequest
import app.onboarding.OnboardingGoogleSignIn
import app.onboarding.OnboardingStepBase
import app.onboarding.StepLambda
import app.session2.deviceSession

class SocialOnboardingFragment : WireComposeFragment(), ConfigSource {
    override val screenName = "social_onboarding"

    override fun getValues(): Map<String, Any?>? =
        null

    /**
     * The lambda hands SessionState the value of saveSucceeded at each call, not a value fixed at
     * construction.
     */
    private val sessionState = SessionState(this, screenName) {
        saveSucceeded.value
    }

    private val showDisplayNamePrompt = mutableStateOf(false)
    /**
     * This, preferencesViewModel and repository each read back one state, so they change exactly
     * when showDisplayNamePrompt, showAvatarPrompt or isLoading change.
     */
    private val promptController = derivedStateOf { showDisplayNamePrompt.value }
    private val pendingError = mutableStateOf<Throwable?>(null)
    private val saveSucceeded = mutableStateOf(false)
    private val showEmailPrompt = mutableStateOf(false)
    private val showAvatarPrompt = mutableStateOf(false)
    private val preferencesViewModel = derivedStateOf { showAvatarPrompt.value }
    private val showNotice = mutableStateOf(false)
    private val isLoading = mutableStateOf(false)
    /** True while the display name is being saved (ScreenRenderer's name step reads it). */
    val nameSubmitting get() = isLoading
    private val selectedCategory = mutableStateOf<Any?>(null)
    private val selectedPublisher = mutableStateOf<Any?>(null)
    val hasSeenIntro = mutableStateOf(false)
    private val pendingAvatarUri = mutableStateOf<Uri?>(null)
    private val repository = derivedStateOf { isLoading.value }

    // The onboarding steps' state: StepLambda reads and writes it, FieldTextLambda fills in the
    // phone number and email, ScreenRenderer (screen 25) shows the current step.
    val phoneNumber = mutableStateOf<String?>(null)
    val email = mutableStateOf<String?>(null)
    val contactMethod = mutableStateOf<ContactMethod?>(null)
    val signInDismissed = mutableStateOf(false)
    /** The signed-in user's name as the session holds it: the display-name step's save sets it. */
    val username = derivedStateOf { requireUserSession().currentUser.fullName }
    val contactsHandled = mutableStateOf(false)
    /** Whether the contacts prompt may be shown: contacts permission not yet granted (set in onCreate). */
    val promoEligible = mutableStateOf(false)
    val promoDismissed = mutableStateOf(false)
    val emailVerificationSkipped = mutableStateOf(false)
    /** StepLambda kind 18: the account still needs a sign-in identity. */
    val requiresSignIn = derivedStateOf { StepLambda(this, 18).invoke() as Boolean }
    /** StepLambda kind 15: the contact-verification step, or null. */
    val pendingStep = derivedStateOf { StepLambda(this, 15).invoke() as OnboardingStepBase? }
    /** The step on screen, or null when none is left. */
    val currentStep = derivedStateOf { StepLambda(this, 19).invoke() as OnboardingStepBase? }
    /** The current step under ScreenRenderer's name. */
    val lazyPreferences get() = currentStep
    /** Built in onCreate: Google's sign-in client needs the activity. */
    lateinit var googleSignInDelegate: OnboardingGoogleSignIn
    /** The contacts prompt is done once the permission request is answered. */
    val permissionDelegate = ContactsPermissionRequest(this) { promoDismissed.value = true }
    /**
     * Another name for permissionDelegate; both return the same object.
     */
    val contactsPermission get() = permissionDelegate

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException; its
     * callback stores the returned Uri in pendingAvatarUri.
     */
    lateinit var launcher: ResultLauncher

    override fun onViewReady() {
        getComposeView()?.visibility = View.GONE
        // Collected in the view lifecycle scope, so it stops with each view and restarts with the
        // next; snapshotFlow emits the current value first, so showNotice matches saveSucceeded at
        // once.
        snapshotFlow { saveSucceeded.value }
            .onEach { showNotice.value = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun Content() {
        // LaunchedEffect(Unit) runs the writer once when Content enters composition and cancels it
        // if Content leaves first; the cast lets it run as a suspend block in the effect's scope.
        LaunchedEffect(Unit) { (SocialPopupSeenWriter(this@SocialOnboardingFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
        WireTheme {
            SocialOnboardingScreen(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh creation, so prompt_shown is not logged again after a
        // configuration change or state restore.
        if (savedInstanceState == null) {
            // requireArguments throws when there are no arguments; a missing key gives a null
            // source, passed on as is.
            val source = requireArguments().getString("shown_log_source")
            emitPair("source", source, eventLogger(requireUserSession()), "social.onboarding.prompt_shown")
        }
        launcher = ResultLauncher(this, "social.onboarding") { pendingAvatarUri.value = it }
        googleSignInDelegate = OnboardingGoogleSignIn(this, "social.onboarding") { _: ConfirmAuthResponse ->
            deviceSession.logEvent("social.onboarding.google_login.success")
        }
        promoEligible.value = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) !=
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Suspends until the request completes; isLoading is set first so nameSubmitting reads true
     * while awaitTaskResult waits.
     */
    suspend fun saveDisplayName(name: String) {
        isLoading.value = true
        val updated = WireApi.updateProfile(
            userSession = requireUserSession(),
            fullName = name,
        ).awaitTaskResult()
        // Only a success whose response sets needsContactImport marks the save; a success without
        // it leaves saveSucceeded and showNotice as they were.
        if (updated is Success && (updated.value as SaveProfileResponse).needsContactImport) {
            saveSucceeded.value = true
        }
        // A failure leaves saveSucceeded unchanged, reports the error under the display-name save
        // key and shows the localized error toast.
        if (updated is Failure) {
            logError(updated.error, requireUserSession(), "social.onboarding.step.display_name.save.error")
            showGenericErrorToast(getString(R.string.social_onboarding_display_name_error_saving))
        }
        isLoading.value = false
    }

}
