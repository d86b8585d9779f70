package fragments

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import app.host.setToolbarContent
import com.google.android.material.appbar.MaterialToolbar

/** Opens the system settings of this app (e.g. to grant a permission denied for good); [source] names the screen asking. */
@Suppress("UNUSED_PARAMETER")
fun Fragment.openAppSettings(source: String) {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
}

/** Shows [content] in this toolbar, handed the modifier that fills it. */
fun MaterialToolbar.setComposeContent(content: @Composable (Modifier) -> Unit) = setToolbarContent { content(Modifier) }
