/*
 * Lays out the welcome screen as one column: header, an optional spinner, three sign-in actions
 * and a row of two legal links. The caller owns the loading flag and every click; the panel keeps
 * no state and, while loading, disables only the sign-in actions.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import design.PrimaryButton
import header.NuxHeader
import layout.screenPadding

/** The welcome screen: sign-in choices (e-mail, Google, sign in) and the terms and privacy links; a spinner while [loading]. */
@Composable
fun HighlightPanel(
    loading: Boolean,
    onClickEmail: () -> Unit,
    onClickGoogle: () -> Unit,
    onClickSignIn: () -> Unit,
    onClickTerms: () -> Unit,
    onClickPrivacy: () -> Unit,
) {
    // Children sit 12 dp apart and are packed against the bottom, so any spare height falls above
    // the header.
    Column(
        Modifier.fillMaxSize().screenPadding(),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NuxHeader()
        // The spinner is added rather than swapped in: the buttons stay put and the header moves
        // up by 24 dp plus one gap.
        if (loading) CircularProgressIndicator(Modifier.size(24.dp))
        PrimaryButton("Continue with email", onClickEmail, Modifier.fillMaxWidth(), enabled = !loading)
        OutlinedButton(onClick = onClickGoogle, modifier = Modifier.fillMaxWidth(), enabled = !loading) {
            Text("Continue with Google")
        }
        TextButton(onClick = onClickSignIn, enabled = !loading) { Text("Sign in") }
        // The terms and privacy links take no enabled flag, so they stay tappable while loading.
        Row {
            TextButton(onClick = onClickTerms) { Text("Terms of Service") }
            TextButton(onClick = onClickPrivacy) { Text("Privacy Policy") }
        }
    }
}
