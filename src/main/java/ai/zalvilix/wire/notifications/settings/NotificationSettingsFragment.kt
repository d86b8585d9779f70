package ai.zalvilix.wire.notifications.settings

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import app.main.ScreenRenderer

/** Push-notification settings screen: the list of push settings, drawn by [ScreenRenderer] (screen 17). */
class NotificationSettingsFragment : WireComposeFragment() {

    /** Whether the system lets the app post notifications; read again on every resume. */
    class ViewModel {
        val notificationsEnabled: MutableState<Boolean> = mutableStateOf(true)
    }

    val viewModel = ViewModel()

    /** True while the settings are being fetched from the server. */
    val loadingState: MutableState<Boolean> = mutableStateOf(false)

    override fun onResume() {
        super.onResume()
        viewModel.notificationsEnabled.value = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    @Composable
    override fun Content() {
        ScreenRenderer(17, this).invoke(currentComposer, 0)
    }
}
