/*
 * Shows the login step that asks for push notification permission, then finishes the step and
 * registers the device's messaging token with the session. The layout is chosen in onCreateView:
 * when the hosting LoginActivity sets autoSubscribePush, the permission request starts as soon as
 * the screen composes, otherwise the user taps a button first. Both layouts reach
 * requestNotificationPermission. Its dialog result, an already granted permission and the "Not
 * now" buttons each lead to subscribeToPush. The Compose state permissionRequested is written by
 * the request and read by both layouts to show progress while the system dialog is open.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.wireApplication
import com.google.firebase.messaging.FirebaseMessaging
import design.PrimaryButton
import header.NuxHeader
import layout.screenPadding
import nux.nuxNavigator
import session.requireSession
import theme.LocalWireColors
import theme.LocalWireTypography

/**
 * Asks the user to allow push notifications during login.
 */
class PushPromptFragment : WireFragment() {

    // MARK: Private

    private val notificationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { subscribeToPush() }

    /**
     * Read once, when the content first composes; false when the fragment has no host or the host
     * is not a LoginActivity. NONE mode skips locking, which is sound only while reads stay on the
     * main thread.
     */
    private val autoSubscribe by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? LoginActivity)?.autoSubscribePush ?: false
    }

    /**
     * Set to true when the system dialog is launched and never cleared, so the spinner or loading
     * button stays on until the step moves on; as Compose state, the write recomposes whichever
     * layout is shown.
     */
    private val permissionRequested = mutableStateOf(false)

    /**
     * Advances the login flow before the token arrives, so the user never waits on the network;
     * the token is then fetched asynchronously and registered only if the fetch succeeds, while a
     * failed fetch is dropped without retry.
     */
    fun subscribeToPush() {
        nuxNavigator(requireSession()).completeStep(this)

        // The session is taken before the async call, so the listener does not look up fragment
        // state after completeStep.
        val userSession = requireSession()
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // task.result is read only after isSuccessful, when it holds the token string.
                userSession.registerPushToken(task.result)
            }
        }
    }

    // Asks for the notification permission when it is still missing, otherwise finishes the step.
    private fun requestNotificationPermission() {
        // Below API 33 notifications need no runtime permission, so those devices go straight to
        // subscribing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val context = wireApplication()
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionRequested.value = true
                // The launcher's callback ignores whether the permission was granted, so a grant
                // and a denial both end in subscribeToPush; it is registered as a field so it
                // exists before the fragment is created, as the Activity Result API requires.
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                // Returning here leaves subscribeToPush to the dialog result instead of running it
                // now.
                return
            }
        }
        subscribeToPush()
    }

    @Composable
    private fun ImmediatePromptContent() {
        // Keyed on Unit, the effect runs once when this content enters composition, not again when
        // permissionRequested triggers recomposition.
        LaunchedEffect(Unit) {
            requestNotificationPermission()
        }
        Column(
            modifier = Modifier
                .screenPadding()
                .widthIn(max = 400.dp)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val immediatePermissionTitle = getString(R.string.nux_push_immediate_title)
            Text(
                text = immediatePermissionTitle,
                color = LocalWireColors.current.primaryText,
                textAlign = TextAlign.Center,
                style = LocalWireTypography.current.body
            )
            // This spacer and the one after the spinner have equal weight, so they split the
            // leftover height and center the spinner between title and button.
            Spacer(Modifier.weight(1f))
            if (permissionRequested.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = LocalWireColors.current.primaryText
                )
            }
            Spacer(Modifier.weight(1f))
            // Skipping the dialog still completes the step and still tries to register a token.
            TextButton(onClick = { subscribeToPush() }) {
                Text(text = "Not now")
            }
        }
    }

    @Composable
    private fun PromptContent() {
        Column(
            modifier = Modifier
                .widthIn(max = 400.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .screenPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weight 1f gives the header and texts the space above the buttons, pushing the
            // buttons to the bottom.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NuxHeader()
                Spacer(Modifier.height(32.dp))
                val title = getString(R.string.nux_push_title)
                Text(
                    text = title,
                    color = LocalWireColors.current.primaryText,
                    textAlign = TextAlign.Center,
                    style = LocalWireTypography.current.headline
                )
                Spacer(Modifier.height(16.dp))
                val subTitle = getString(R.string.nux_push_sub_title)
                Text(
                    text = subTitle,
                    color = LocalWireColors.current.secondaryText,
                    textAlign = TextAlign.Center,
                    style = LocalWireTypography.current.body
                )
            }
            Spacer(Modifier.height(32.dp))
            val buttonText = getString(R.string.nux_push_enable_button)
            // isLoading follows permissionRequested, so the button shows progress while the system
            // dialog is pending.
            PrimaryButton(
                text = buttonText,
                onClick = { requestNotificationPermission() },
                modifier = Modifier.fillMaxWidth(),
                isLoading = permissionRequested.value
            )
            TextButton(
                onClick = { subscribeToPush() },
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = LocalWireColors.current.primaryText
                )
            ) {
                Text(text = "Not now")
            }
        }
    }

    // MARK: Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                if (autoSubscribe) {
                    ImmediatePromptContent()
                } else {
                    PromptContent()
                }
            }
        }
    }

}
