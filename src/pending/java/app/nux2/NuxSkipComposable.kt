/*
 * Renders one of two controls for the topics fragment, chosen by covertCaseIndex. Case 0 shows a
 * retry prompt calling FragmentCallback(11, fragment). Any other value shows a skip button running
 * NuxVelreRaAction(fragment, 0).
 */
package app.nux2

import ai.zalvilix.wire.R
import ai.zalvilix.wire.login.NuxVelreRaFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.callbacks.FragmentCallback
import app.ui.feedback.RetryPrompt
import app.ui2.NamedClickableButton

internal class NuxSkipComposable(
	private val fragment: NuxVelreRaFragment,
	private val covertCaseIndex: Int,
) {
	@Composable
	operator fun invoke(receiver: Any) {
		when (this.covertCaseIndex) {
			0 -> {
				// Keying remember on fragment keeps one callback object across recompositions.
				val onRetry = remember(fragment) { FragmentCallback(11, fragment) }
				RetryPrompt(onRetry)
			}
			else -> {
				val text = fragment.getString(R.string.skip)
				val onSkip = remember(fragment) { NuxVelreRaAction(fragment, 0) }
				NamedClickableButton(text = text, onClick = onSkip)
			}
		}
	}

}
