package ai.zalvilix.wire.settings

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import app.callbacks3.FunctionReferenceAdapter
import app.callbacks3.createNavigator
import app.navigation.SettingsScreen
import app.session2.requireUserSession
import cafe.adriel.voyager.navigator.Navigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The app's settings screen (a Voyager [SettingsScreen]) hosted in a fragment's ComposeView. */
class SettingsScreenFragment : WireComposeFragment() {

    /** Whether push notifications may be shown; below API 33 the permission counts as granted. */
    val pushPermissionState: Lazy<MutableState<Boolean>> = lazy { mutableStateOf(hasPushPermission()) }

    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            pushPermissionState.value.value = granted
        }

    /** Built once, so the Navigator keeps the same screen across recompositions. */
    val settingsScreen: Lazy<SettingsScreen> = lazy {
        SettingsScreen(
            { pushPermissionState.value.value },
            { notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) },
            FunctionReferenceAdapter(24, this),
            FunctionReferenceAdapter(25, this),
            { confirmSignOut() },
            { createNavigator(this).goBack() },
        )
    }

    private fun hasPushPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    override fun onResume() {
        super.onResume()
        // The permission can change in the system settings while this screen is away.
        pushPermissionState.value.value = hasPushPermission()
    }

    /** Asks before signing out; signing out logs out on the server, and its answer returns to login. */
    private fun confirmSignOut() {
        val context = requireActivity()
        val userSession = requireUserSession()
        val builder = MaterialAlertDialogBuilder(context)
        // A user with no phone number is told how to sign in again.
        if (userSession.holder.currentUser.phoneNumber == null) {
            builder.setTitle(R.string.sign_out_dialog_no_phone_title)
            builder.setMessage(R.string.sign_out_dialog_no_phone_description)
        } else {
            builder.setTitle(R.string.sign_out_dialog_title)
        }
        builder
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.sign_out) { _, _ -> userSession.signOut(context) }
            .show()
    }

    @Composable
    override fun Content() {
        Navigator(settingsScreen.value)
    }
}
