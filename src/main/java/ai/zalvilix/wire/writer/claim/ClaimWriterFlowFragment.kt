/*
 * Runs a bottom-sheet flow in which the signed-in user claims one of the writers whose ids arrive
 * in the "writer_ids" argument. Fragment-level Compose state fields drive Content, which picks a
 * single screen on each recomposition. Once a writer is chosen, the user sees phone entry if they
 * have no phone number, or the author screen if they do. Saving the profile there opens the
 * email-domain picker, and a successful claim POST leads to the sent-email screen. Back handlers
 * step backwards by clearing those same fields. onCreate preselects a lone writer, and onViewReady
 * expands the host sheet and installs its header.
 */
package ai.zalvilix.wire.writer.claim

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.responses.ClaimWriterRequest
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.usercontent.lazyFromKey as argument
import com.google.android.material.bottomsheet.BottomSheetBehavior
import errors.SessionMissingException
import app.ui.wrappers.EmailVerificationContent as ConfirmEmailContent
import io.sentry.Sentry
import kotlinx.coroutines.launch
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import app.main.PhoneInputScreen as PhoneEntryContent
import app.lambdas2.saveProfileRequest
import app.executor.ApiClient.awaitResult
import app.executor.ApiClient.newRequest
import app.session2.requireUserSession as currentSession
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior as bottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as sheetDescriptor
import ai.zalvilix.wire.common.navigation.findBottomSheetHostFragment
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import tracking.ActionSource
import app.ui3.showGenericErrorToast as showErrorMessage
import app.ui3.showGenericErrorToastDefault as showGenericError

class ClaimWriterFlowFragment : WireComposeFragment(), ActionSource {

    override val screenName = "claim_writer_flow"

    /**
     * A missing argument gives an empty list, so no writer is preselected and Content renders
     * nothing until selectedDomain is set.
     */
    private val domains: List<String> by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getStringArrayList("writer_ids").orEmpty()
    }
    private val logSource: String by argument("log_source")

    /**
     * This is true until a claim request succeeds and sets submittedEmail.
     */
    val emailInput = derivedStateOf { submittedEmail.value == null }
    /**
     * Reads the session's current user and is true while that user has no phone number, which
     * routes Content to PhoneEntryScreen.
     */
    val phoneInput = derivedStateOf { currentSession(this).store.currentUser.phoneNumber == null }
    val selectedDomain = mutableStateOf<String?>(null)
    /**
     * An unknown id or no selection yields null, which makes Content render nothing unless one of
     * the email screens is active.
     */
    val author = derivedStateOf<Author?> {
        selectedDomain.value?.let { id -> currentSession(this).store.writers.byId[id] }
    }
    /**
     * This is empty when there is no author or the author lists no domains, and EmailDomainScreen
     * reports that case.
     */
    val emailDomains = derivedStateOf { author.value?.emailDomains.orEmpty() }
    val selectedEmail = mutableStateOf<String?>(null)
    /**
     * Only a successful saveProfile sets this, and nothing here resets it, so once it is true
     * Content skips the phone and author screens.
     */
    val profileSaved = mutableStateOf(false)
    /**
     * When non-null, this outranks every other screen in Content.
     */
    val submittedEmail = mutableStateOf<String?>(null)
    val isSubmitting = mutableStateOf(false)

    @Composable
    private fun ClaimAuthorScreen(author: Author) {
        val scope = rememberCoroutineScope()
        val isLoading = remember { mutableStateOf(false) }
        val currentUser = currentSession(this).store.currentUser
        // Prefer the social profile's name, fall back to the account name
        val name = currentUser.miniSocialProfile?.displayName ?: currentUser.fullName.orEmpty()
        // The boolean tells the content whether a phone number is already on file. The callback
        // launches saveProfile in the composition's scope, so the save is cancelled if this screen
        // leaves composition.
        ClaimAuthorContent(
            author,
            name,
            currentSession(this).store.currentUser.phoneNumber != null,
            isLoading.value,
            { value: String -> scope.launch { saveProfile(isLoading, value) } },
            Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
        )
    }

    /**
     * Saves the given value as the user's phone number, with isLoading set for the whole await.
     * Success advances the flow through profileSaved, failure shows the generic toast, and either
     * way isLoading is cleared afterwards.
     */
    private suspend fun saveProfile(isLoading: MutableState<Boolean>, value: String) {
        isLoading.value = true
        val request = saveProfileRequest(currentSession(this), phoneNumber = value)
        val result = awaitResult(request)
        if (result is Success) {
            profileSaved.value = true
        }
        if (result is Failure) {
            showGenericError(this)
        }
        isLoading.value = false
    }

    @Composable
    private fun ConfirmEmailScreen(email: String) {
        // Going back clears selectedEmail, which hands Content back to the writer-based screens.
        BackHandler { selectedEmail.value = null }
        ConfirmEmailContent(
            email,
            {},
            { dismiss() },
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 24.dp),
            contentStyle()
        )
    }

    @Composable
    private fun PhoneEntryScreen() {
        // Going back here closes the whole sheet instead of clearing any flow state.
        BackHandler { dismiss() }
        val focusRequester = remember { FocusRequester() }
        val title = stringResource(R.string.social_onboarding_phone_entry_title)
        val subtitle = stringResource(R.string.social_onboarding_phone_entry_subtitle)
        val modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 24.dp)
        PhoneEntryContent({ dismiss() }, modifier, title, subtitle, focusRequester)
        // Runs once each time the screen enters composition and moves focus to the phone field.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    @Composable
    private fun EmailDomainScreen() {
        // Going back clears the writer selection, which makes author null and blanks Content.
        BackHandler { selectedDomain.value = null }
        // Content reaches this screen only after its own check that author is non-null.
        val value = author.value!!
        val domainList = remember { derivedStateOf { emailDomains.value } }
        // An empty list is reported to Sentry but not blocked, so the picker still renders with no
        // options.
        if (domainList.value.isEmpty()) {
            Sentry.captureException(SessionMissingException("No email domains found for writer " + value.id))
        }
        val scope = rememberCoroutineScope()
        val isLoading = remember { mutableStateOf(false) }
        EmailDomainPicker(
            domainList.value,
            isLoading.value,
            { email: String -> scope.launch { requestClaim(value, isLoading, email) } }
        )
    }

    /**
     * POSTs the author id and the chosen email to /writer/claim/request, expecting EmptyResponse
     * on success and EmptyError on failure. Success stores the email in submittedEmail, which
     * switches Content to EmailSentScreen.
     */
    internal suspend fun requestClaim(author: Author, isLoading: MutableState<Boolean>, email: String) {
        isLoading.value = true
        val session = currentSession(this)
        val request = ClaimWriterRequest(author.id, email)
        val builder = newRequest(session)
        builder.path("/writer/claim/request")
        builder.method(HttpMethod.POST)
        builder.body(request)
        builder.responseClass(EmptyResponse::class.java)
        builder.errorClass(EmptyError::class.java)
        val call = builder.build()
        call.addCallbacks(onComplete = null)
        val result = awaitResult(call)
        if (result is Success) {
            submittedEmail.value = email
        }
        if (result is Failure) {
            val error = result.error
            // The cast matches the errorClass set above, and a missing body gives a null message.
            val message = (error.body as EmptyError?)?.detail
            val statusCode = error.statusCode
            // Only a 400 with a message is shown to the user as-is
            if (statusCode == null || statusCode != 400 || message == null) {
                showGenericError(this)
            } else {
                // For example, a 400 whose detail is "taken" shows "taken". A 500, a missing
                // status, or a 400 without a detail all fall back to the generic toast.
                showErrorMessage(-1, this, message)
            }
        }
        // This is cleared after success and failure alike, so the picker becomes usable again.
        isLoading.value = false
    }

    @Composable
    private fun EmailSentScreen(email: String) {
        // Both going back and the content's first callback clear submittedEmail, which returns the
        // user to the domain picker because profileSaved stays true.
        BackHandler { submittedEmail.value = null }
        ConfirmEmailContent(email, { submittedEmail.value = null }, { dismiss() })
    }

    /**
     * Installs the sheet header and opens the host sheet fully. skipCollapsed makes a downward
     * drag hide the sheet instead of stopping at the collapsed height. Each step is skipped when
     * its lookup returns null.
     */
    override fun onViewReady() {
        val descriptor = sheetDescriptor(this)
        if (descriptor != null) {
            descriptor.headerContent.value = { ClaimWriterSheetHeader(fragment = this) }
        }
        val behavior = bottomSheetBehavior(this)
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    @Composable
    override fun Content() {
        WireTheme {
            val writer = author.value
            val email = submittedEmail.value
            val selected = selectedEmail.value
            // The branch order sets priority. The email screens come first and show even with no
            // writer. Then a saved profile leads to the domain picker, a missing phone number to
            // phone entry, and anything else to the author screen.
            when {
                email != null -> EmailSentScreen(email)
                selected != null -> ConfirmEmailScreen(selected)
                writer == null -> Unit
                profileSaved.value -> EmailDomainScreen()
                phoneInput.value -> PhoneEntryScreen()
                else -> ClaimAuthorScreen(writer)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Pre-select the writer when only one was passed in
            if (domains.size == 1) {
                selectedDomain.value = domains.first()
            }
        }
    }

    /** Closes the bottom sheet that hosts this flow. */
    fun dismiss() {
        findBottomSheetHostFragment()?.dismiss()
    }

    override fun getAnalytics(): Map<String, String?> {
        return mapOf("source" to logSource)
    }
}
