/*
 * Draws the waitlist screen as one centred column of three texts, separated by 16 dp spacers and
 * filling the screen inside the shared content padding. Both parameters are only formatted into
 * string resources. Nothing here reads state or reacts to input.
 */
package ai.zalvilix.wire.login.waitlist

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import design.titleTextStyle
import modifiers.contentPadding

/** The waitlist screen: the user's place in line and the number that will get the sign-in code. */
@Composable
fun OnWaitlistView(lineNumber: Int, phoneNumber: String) {
    Column(
        modifier = Modifier.fillMaxSize().contentPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.nux_waitlist_title), textAlign = TextAlign.Center, style = titleTextStyle())
        Spacer(Modifier.height(16.dp))
        // lineNumber goes into the resource's format argument exactly as passed, so the caller
        // decides how it is counted.
        Text(stringResource(R.string.nux_waitlist_line_number, lineNumber), textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.nux_waitlist_subtitle, phoneNumber), textAlign = TextAlign.Center)
    }
}
