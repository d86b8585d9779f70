/*
 * Draws the confirmation shown after a verification e-mail is sent, with one of two layouts chosen
 * by kind. Each layout stacks a circular mail icon, a title and explanatory text. Both draw their
 * icon circle at the same 80dp, though they build it differently. The first layout hands the
 * address and onClose to CheckEmailMessage. The second builds its own styled text and a card whose
 * click calls onClose. The layouts take colours and type through different theme accessors.
 */
package app.ui.wrappers

import ai.zalvilix.wire.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalColors
import app.ui.theme.LocalTypography
import app.ui.theme.appColors
import app.ui.theme.appTypography

@Composable
fun VerificationSentScreen(
    kind: Int,
    email: String,
    onClose: () -> Unit,
) {
    // Only kind 0 selects the first layout; any other value, such as 1 or -1, falls to the else
    // branch.
    when (kind) {
        0 -> {
            // The circle has no fixed size. It is clipped around the 32dp icon plus 24dp padding
            // on each side, giving 32 + 2·24 = 80dp.
            Box(
                Modifier
                    .clip(CircleShape)
                    .background(LocalColors.current.accent)
                    .padding(24.dp)
            ) {
                Icon(
                    painterResource(R.drawable.mail),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = colorResource(R.color.text_inverted)
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(stringResource(R.string.save_profile_check_email_title),
                style = LocalTypography.current.title)
            Spacer(Modifier.height(12.dp))
            // Makes bodySmall in the secondary colour the default text style for everything
            // CheckEmailMessage draws.
            ProvideTextStyle(
                LocalTypography.current.bodySmall.copy(color = LocalColors.current.textSecondary)
            ) {
                CheckEmailMessage(email, onClose)
            }
        }
        else -> {
            // Fixes the size at 80dp and centres the icon, matching the other branch. The circle
            // is painted as the background shape rather than by clipping.
            Box(
                Modifier
                    .size(80.dp)
                    .background(appColors().accent, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painterResource(R.drawable.mail),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = colorResource(R.color.black_or_white_background)
                )
            }
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.writer_verification_flow_sent_email_title),
                color = appColors().accent,
                textAlign = TextAlign.Center,
                style = appTypography().headline)
            Spacer(Modifier.height(12.dp))
            // The e-mail address inside the description is emphasized
            val annotated = buildAnnotatedString {
                val description = stringResource(
                    R.string.writer_verification_flow_sent_email_description_with_email, email
                )
                append(description)
                val start = description.indexOf(email)
                if (start != -1) {
                    addStyle(appTypography().bodyStrong.toSpanStyle(), start, email.length + start)
                }
            }
            // Kept in a value because it styles both the description Text and the first span of
            // the resend text.
            val bodyStyle = appTypography().body
            Text(annotated,
                color = appColors().textSecondary,
                textAlign = TextAlign.Center,
                style = bodyStyle)
            Spacer(Modifier.height(12.dp))
            val resendText = buildAnnotatedString {
                // The two spans are appended in order. The plain part ends with a space so it does
                // not run into the bold second part.
                withStyle(bodyStyle.toSpanStyle()) {
                    append(stringResource(R.string.writer_verification_flow_sent_email_resend_link_1))
                    append(" ")
                }
                withStyle(appTypography().bodyStrong.toSpanStyle()) {
                    append(stringResource(R.string.writer_verification_flow_sent_email_resend_link_2))
                }
            }
            // The whole card is the touch target, and its click goes to onClose, the same callback
            // the kind 0 branch passes on.
            CardActionComposables.ClickableCard(onClick = onClose) {
                Text(resendText)
            }
        }
    }
}
