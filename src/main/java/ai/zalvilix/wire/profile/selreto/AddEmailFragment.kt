/*
 * Collects an e-mail address to add to the account, shown either as a full-screen sheet or as a
 * popup, and reports its shown source through ConfigSource. The layout mode depends only on
 * whether a popup_log_id argument is present. That choice drives the sheet behaviour in
 * onViewReady and the header title, description and padding. Content wraps renderHeader, which
 * wraps renderEmailContent. There, the pendingEmail state switches between the address input and a
 * verification view, and clearing it returns to the input.
 */
package ai.zalvilix.wire.profile.selreto

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.ConfigSource
import analytics.logPopupShown
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.usercontent.lazyArgument as optionalArgument
import app.usercontent.lazyFromKey as requiredArgument
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.wrappers.EmailVerificationContent as EmailAlertScopeScreen
import emailui.EmailInputScopeContent
import extensions.ScreenHeader
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.nux2.GoogleOneTapLogin
import modifiers.screenPadding
import app.ui.theme.LocalAppTextStyles
import app.ui.theme.titleLarge
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme

class AddEmailFragment : WireComposeFragment(), ConfigSource {

    val screenName: String = "add_email"

    /**
     * Read lazily from the shown_log_source argument the first time it is accessed, which happens
     * in getValues.
     */
    val shownLogSource: String by requiredArgument("shown_log_source")
    /**
     * With no popup_log_id argument this is true (full screen); with any id it is false (popup).
     * It is computed once, without synchronization.
     */
    val isFullScreen: Boolean by lazy(LazyThreadSafetyMode.NONE) { popupLogId == null }
    val popupLogId: String? by optionalArgument("popup_log_id")
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var onPageChanged: GoogleOneTapLogin

    val isSaving = mutableStateOf(false)
    /**
     * Null shows the address input. A submitted address is stored here and switches
     * renderEmailContent to the verification view.
     */
    val pendingEmail = mutableStateOf<String?>(null)
    val showConfirmation = mutableStateOf(false)

    val contentModifier = Modifier.fillMaxSize().screenPadding()
    val paddingModifier = Modifier.screenPadding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trailing lambda pops back through the activity's dispatcher and does nothing if the
        // fragment has no activity.
        onPageChanged = GoogleOneTapLogin(this, screenName) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onViewReady() {
        findBottomSheetBehavior()?.let { behavior ->
            if (isFullScreen) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            } else {
                behavior.isHideable = true
            }
        }
        // Stores a lambda in the host's header slot, so the host sheet draws this fragment's
        // Content there.
        findBottomSheetHostState()?.headerContent?.value = {
            Content()
        }
    }

    @Composable
    override fun Content() {
        if (popupLogId != null) {
            // Keyed on Unit, so the popup is logged once each time this enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) { logPopupShown(popupLogId) }
        }
        WireTheme { renderHeader() }
    }

    @Composable
    fun renderEmailContent() {
        val email = pendingEmail.value
        if (email != null) {
            // The first lambda clears pendingEmail, returning to the input; the second leaves the
            // screen through the back dispatcher.
            EmailAlertScopeScreen(
                email,
                { pendingEmail.value = null },
                { activity?.onBackPressedDispatcher?.onBackPressed() },
                contentModifier
            )
        } else {
            // Remembered so the same FocusRequester is passed to the input and used by the effect
            // below across recompositions.
            val focusRequester = remember { FocusRequester() }
            Column(modifier = contentModifier) {
                Text(
                    text = stringResource(R.string.add_email_screen_title),
                    style = LocalAppTextStyles.current.titleLarge
                )
                Spacer(Modifier.height(12.dp))
                EmailInputScopeContent(
                    { emailAddress -> pendingEmail.value = emailAddress },
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.add_email_screen_email_input_description),
                    focusRequester
                )
            }
            // Runs after the input has been composed with the requester attached. It runs again
            // each time this branch re-enters composition, for example after returning from the
            // verification view.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
        }
    }

    @Composable
    fun renderHeader() {
        // For example, with no popup_log_id this shows add_email_screen_title and its subtitle
        // with full-size padding; with an id it shows the popup title and description with padding
        // only.
        ScreenHeader(
            icon = painterResource(R.drawable.mail),
            title = if (isFullScreen) stringResource(R.string.add_email_screen_title)
            else stringResource(R.string.popup_add_email_title),
            description = if (isFullScreen) stringResource(R.string.add_email_screen_subtitle)
            else stringResource(R.string.popup_add_email_description),
            modifier = if (isFullScreen) contentModifier else paddingModifier,
        ) {
            renderEmailContent()
        }
    }

    override fun getTitle(): String = screenName

    /**
     * Reading shownLogSource here triggers its argument lookup. The map has a single entry, keyed
     * source.
     */
    override fun getValues(): Map<String, String?> {
        val logSource = shownLogSource
        return mapOf("source" to logSource)
    }

    companion object {
        /** A new add-e-mail screen; [fullScreen] is kept in the arguments, the layout follows [popupLogId] (none = full screen). */
        fun newInstance(fullScreen: Boolean, shownLogSource: String?, popupLogId: String?): AddEmailFragment =
            AddEmailFragment().apply {
                arguments = android.os.Bundle().apply {
                    putBoolean("full_screen", fullScreen)
                    putString("shown_log_source", shownLogSource)
                    // In the new fragment, only this key decides isFullScreen, so
                    // newInstance(true, source, "x") still opens in popup mode.
                    putString("popup_log_id", popupLogId)
                }
            }
    }
}
