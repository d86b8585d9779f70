package ai.zalvilix.wire.settings

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.rageshake.RageShakeActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import app.callbacks3.createNavigator
import app.navigation.SettingsScreen
import app.nux2.NuxNavigator
import app.session2.SessionStore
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
            { resetNux() },
            { startActivity(Intent(requireContext(), RageShakeActivity::class.java)) },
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

    /** Forgets the finished onboarding steps and shows the first one again. */
    private fun resetNux() {
        val session = requireUserSession()
        session.store.finishedNuxSteps.clear()
        NuxNavigator(session).nextFragment()?.let { createNavigator(this).navigate(it) }
    }

    /** Asks before signing out; signing out drops the stored session and returns to login. */
    private fun confirmSignOut() {
        val context = requireActivity()
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.sign_out)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.sign_out) { _, _ ->
                requireUserSession().clearSession()
                SessionStore.clearSession(context)
                context.startActivity(
                    Intent(context, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                )
                context.finish()
            }
            .show()
    }

    @Composable
    override fun Content() {
        Navigator(settingsScreen.value)
    }
}
