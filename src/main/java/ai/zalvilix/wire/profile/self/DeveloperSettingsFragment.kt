/*
 * Lets the user edit a stored API base URL inside a bottom sheet. The value is read once from
 * shared preferences into Compose state when the fragment is constructed and bound to a text
 * field. It is written back only when the sheet host's save action fires, while closing goes back
 * without storing the edit. onViewReady expands the host sheet, skips its collapsed state and sets
 * a title, close label and save action; if no sheet host is found, the safe calls skip those
 * steps. The class also offers a labelled switch row and a bordered button composable.
 */
package ai.zalvilix.wire.profile.self

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import extensions.prefs
import app.ui.theme.AppTextStyles

class DeveloperSettingsFragment : WireFragment() {

    /**
     * A missing key yields the "" default, and a null result is also mapped to "", so the state
     * never holds null and the field starts blank.
     */
    val apiBaseUrl = mutableStateOf(prefs().sharedPreferences.getString("api_base_url", "") ?: "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each keystroke replaces the state value, which recomposes the field with the new text.
        return ComposeView(requireContext()).apply {
            setContent {
                TextField(
                    value = apiBaseUrl.value,
                    onValueChange = { apiBaseUrl.value = it }
                )
            }
        }
    }

    override fun onViewReady() {
        findBottomSheetBehavior()?.let { behavior ->
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        findBottomSheetHostState()?.apply {
            setTitleVisibility(View.VISIBLE)
            setTitle(getString(R.string.developer_settings))
            closeLabel.value = getString(R.string.close)
            onClose = { activity?.onBackPressedDispatcher?.onBackPressed() }
            addAction(getString(R.string.save))
            // SharedPreferences.apply() updates memory at once and writes to disk in the
            // background, so the back press that follows does not wait for the disk write.
            onSave = {
                prefs().sharedPreferences.edit().putString("api_base_url", apiBaseUrl.value).apply()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

    }

    @Composable
    fun ToggleRow(label: String, onToggle: (Boolean) -> Unit, checked: Boolean) {
        // Seeded from checked only on first composition. After that the switch shows this local
        // state, which each tap updates before the new value is passed to onToggle.
        val toggled = remember {
            mutableStateOf(checked)
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, style = AppTextStyles.labelMedium)
            Switch(
                checked = toggled.value,
                onCheckedChange = {
                    toggled.value = it
                    onToggle(it)
                }
            )
        }
    }

    @Composable
    fun DevCard(title: String, onClick: () -> Unit) {
        // Flat outlined button: zero elevation, 16 dp padding on all sides and a 1 dp stroke_light
        // border over the elevated_background color.
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.elevated_background),
                contentColor = colorResource(R.color.text)
            ),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            contentPadding = PaddingValues(16.dp),
            border = BorderStroke(1.dp, colorResource(R.color.stroke_light)),
        ) {
            Text(title)
        }
    }
}
