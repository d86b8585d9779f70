/*
 * Shows a full-screen notice that the user has skipped the waitlist, with one continue button that
 * leaves the screen. The title and subtitle sit centred in the space above the button, and the
 * button stays at the bottom. Pressing it pops the navigator's back stack with the same
 * popBackStack(0, null) call that the waitlist screen makes when a user is admitted.
 */
package ai.zalvilix.wire.login.waitlist

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import design.PrimaryButton
import modifiers.contentPadding
import design.titleTextStyle
import app.callbacks3.createNavigator
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme

class SkippedWaitlistByInviteFragment : WireComposeFragment() {
    @Composable
    override fun Content() {
        WireTheme {
            Column(modifier = Modifier.fillMaxSize().contentPadding()) {
                // weight(1f) gives this inner column all the height the button does not use, which
                // centres the texts vertically and keeps the button at the bottom.
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.nux_waitlist_skipped_list_title),
                        textAlign = TextAlign.Center,
                        style = titleTextStyle(),
                    )
                    Spacer(Modifier.height(16.dp))
                    // widthIn(max = 300.dp) caps the width of the subtitle so it wraps into a
                    // narrow centred block on wide screens.
                    Text(
                        text = stringResource(R.string.nux_waitlist_skipped_list_subtitle),
                        modifier = Modifier.widthIn(max = 300.dp),
                        textAlign = TextAlign.Center,
                    )
                }
                PrimaryButton(
                    text = stringResource(R.string.generic_continue),
                    onClick = { createNavigator(this@SkippedWaitlistByInviteFragment).popBackStack(0, null) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
