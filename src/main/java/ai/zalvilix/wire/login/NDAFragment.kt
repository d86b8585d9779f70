/*
 * Builds the onboarding terms step as a Compose screen in code, with no layout file: a centred,
 * padded column holding the title and an accept button. Pressing the button hands this fragment to
 * a NuxNavigator made from the current user session, and that call is what completes the step.
 * Nothing else on the screen takes input.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.nux2.NuxNavigator
import app.session2.requireUserSession

/** Onboarding step that shows the non-disclosure terms; accepting finishes the step. */
class NDAFragment : WireFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(getString(R.string.nux_nda_title))
                    // A new NuxNavigator is made on each press, so the session is looked up when
                    // the button is tapped, not when the view is built.
                    Button(onClick = { NuxNavigator(requireUserSession()).completeStep(this@NDAFragment) }) {
                        Text(getString(R.string.nux_nda_accept_button))
                    }
                }
            }
        }
}
