/*
 * Lays out the body of the notification prompt as a bell icon, a centred title, a centred
 * description and a button that passes its click straight to the caller's callback. It emits these
 * children with no container of its own, so the caller's layout decides how they stack. The
 * spacers of 8, 4 and 12 dp only separate them vertically when that layout is a column.
 */
package app.ui.notifications

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTextStyles

/** The body of the turn-on-notifications prompt: a bell, the title, the reason and the button that calls [onClickTurnOnNotifications]. */
@Composable
fun TurnOnNotificationsPromptContent(onClickTurnOnNotifications: () -> Unit) {
    // A null content description marks the 32 dp bell as decorative, so accessibility services
    // skip it.
    Icon(painterResource(R.drawable.bell), contentDescription = null, modifier = Modifier.size(32.dp))
    Spacer(Modifier.height(8.dp))
    Text(stringResource(R.string.turn_on_notifications_prompt_title), style = AppTextStyles.labelLarge, textAlign = TextAlign.Center)
    Spacer(Modifier.height(4.dp))
    Text(stringResource(R.string.turn_on_notifications_prompt_description), style = AppTextStyles.captionRegular, textAlign = TextAlign.Center)
    Spacer(Modifier.height(12.dp))
    // No state is kept here, so every press reaches the callback.
    Button(onClick = onClickTurnOnNotifications) {
        Text(stringResource(R.string.turn_on_notifications_prompt_button))
    }
}
