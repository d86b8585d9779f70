/*
 * Picks one of two renderings by the `kind` fixed at construction. The first branch lays out a
 * column from the fragment's state: a resend button for `fragment.emailArg` takes all the free
 * height, and a fixed strip at the bottom shows the error text and a spinner. Every other value
 * hands rendering to `fragment.Content()`. The fragment supplies the email, error text, verifying
 * flag and click target, so this class keeps no state of its own.
 */
package app.nux2

import ai.zalvilix.wire.login.EmailConfirmFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.callbacks3.FunctionReferenceAdapter
import modifiers.screenPadding
import app.ui.wrappers.EmailScreens
import app.ui.theme.SocialActionButton
import app.ui.theme.AppTextStyles

/**
 * Content of the email confirmation screen; [kind] 0 renders the form,
 * any other value the fragment's own content.
 */
class EmailConfirmContent(
    private val fragment: EmailConfirmFragment,
    private val kind: Int,
) {

    @Composable
    fun renderContent() {
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxSize().screenPadding(),
                ) {
                    val it = fragment.emailArg
                    // `weight(1f)` gives the button all the height the strip leaves, so the strip
                    // stays pinned to the bottom of the screen.
                    EmailScreens.ResendEmailButton(
                        email = it,
                        onClick = FunctionReferenceAdapter(9, fragment),
                        modifier = Modifier.fillMaxWidth().weight(1f),
                    )
                    // The strip has a fixed 48dp height with 24dp of bottom padding, so the button
                    // does not resize when the error or the spinner appears or goes away.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .padding(bottom = 24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        val errorText = fragment.errorText
                        // Error text and spinner are checked separately, so both can show at once,
                        // stacked in the centred column.
                        if (errorText != null) {
                            Text(
                                text = errorText,
                                style = AppTextStyles.bodyMedium,
                                color = SocialActionButton.SmallLocalTextStyle.current.error,
                                textAlign = TextAlign.Center,
                            )
                        }
                        // `isVerifying.value` is read during composition, so the spinner follows
                        // the fragment's flag each time this content is composed.
                        if (fragment.isVerifying.value) {
                            CircularProgressIndicator(
                                color = SocialActionButton.SmallLocalTextStyle.current.accent,
                                modifier = Modifier.size(24.dp),
                            )
                        }
                    }
                }
                // Returning here means only the `else` branch ever calls `fragment.Content()`.
                return
            }
            else -> fragment.Content()
        }
    }
}
