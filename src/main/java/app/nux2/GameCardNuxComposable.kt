/*
 * Renders a Compose screen chosen by covertCaseIndex. Case 0 lays out a centered title, a
 * description and a full-width primary button, and any other value hands rendering to the
 * fragment's own Content. The button's click goes through FragmentCallback(10, fragment), and the
 * screen reads fragment.isLoading to decide the button's state.
 */
package app.nux2

import ai.zalvilix.wire.R
import ai.zalvilix.wire.login.GameCardNuxFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.callbacks.FragmentCallback
import modifiers.contentPadding
import app.ui.theme.LocalAppTextStyles
import app.ui.theme.displayMedium
import design.PrimaryButton

internal class GameCardNuxComposable(
	private val fragment: GameCardNuxFragment,
	private val covertCaseIndex: Int,
) {
	@Composable
	fun renderContent() {
		when (this.covertCaseIndex) {
			0 -> {
				Column(
					modifier = Modifier.contentPadding(),
					horizontalAlignment = Alignment.CenterHorizontally,
				) {
					val text = stringResource(R.string.game_card_nux_title)
					Text(
						text,
						textAlign = TextAlign.Center,
						style = LocalAppTextStyles.current.displayMedium,
					)
					Spacer(Modifier.height(12.dp))
					Text(
						stringResource(R.string.game_card_nux_description),
						textAlign = TextAlign.Center,
					)
					Spacer(Modifier.height(24.dp))
					val buttonText = stringResource(R.string.nux_lets_go)
					// Both flags are read from the same isLoading value, so the button shows its
					// loading state exactly while it is disabled and cannot be pressed a second
					// time.
					val loading = fragment.isLoading.value
					val enabled = !fragment.isLoading.value
					PrimaryButton(
						buttonText,
						FragmentCallback(10, fragment),
						Modifier.fillMaxWidth(1.0f),
						enabled,
						loading,
					)
				}
			}
			else -> fragment.Content()
		}
	}
}
