/*
 * Draws inbox header pieces with Compose: a shared titled row that both the user and thread
 * headers fill, plus a prompt asking whether to accept messages from a user. titledRow places the
 * caller's content, an 8dp gap, then a semibold title above an optional gray subtitle. userHeader
 * and threadHeader pass an empty content slot, so their rows begin with just the spacer. The
 * prompt keeps no state and only forwards button taps to the callbacks it is given.
 */
package app.inbox

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.User
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.TextButton
import androidx.compose.ui.unit.sp
import app.users.displayName
import components.smallFontSize
import app.ui2.rippleClickable

internal val headerSpacing = 24f

@Composable
internal fun titledRow(title: String, subtitle: String? = null, onClick: (() -> Unit)? = null, content: @Composable () -> Unit) {
    // Only a non-null onClick makes the row ripple-clickable, so rows without a handler do not
    // react to taps.
    Row(
        modifier = Modifier.then(if (onClick != null) Modifier.rippleClickable{onClick()} else Modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        Spacer(Modifier.width(8.dp))
        Column {
            Text(title, 
                color = colorResource(R.color.text), 
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // A null subtitle leaves out the second line, so the title is the only text.
            subtitle?.let{ Text(it, 
                color = colorResource(R.color.secondary_gray), 
                fontSize = smallFontSize,
            )}
        }
    }
}

/**
 * A null user renders nothing, and a null display name shows an empty title.
 */
@Composable
internal fun userHeader(user: User?) {    
    user?.let{ titledRow(it.displayName().orEmpty()) {
    }}
}

@Composable
internal fun acceptMessagesPrompt(username: String, onAccept:  () -> Unit, onDecline: () -> Unit){
    Column(
        Modifier.fillMaxWidth().padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The sentence is the prompt resource, then the username in semibold, then "?".
        Text(buildAnnotatedString {
            append(stringResource(R.string.thread_accept_messages_from_prompt))
            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                append(username)
            }
            append("?")
        })
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            TextButton(
                onClick = onAccept,
                colors = ButtonDefaults.textButtonColors(contentColor = colorResource(R.color.ios_system_red)),
            ) {
                Text("Accept")
            }
            TextButton(
                onClick = onDecline,
                colors = ButtonDefaults.textButtonColors(contentColor = colorResource(R.color.text)),
            ) {
                Text("Decline")
            }
        }
    }  
}

/**
 * Only group threads get a member-count subtitle and a click handler. otherMembers.size picks the
 * plural form and fills its number, so three other members choose the form for 3 and show 3.
 */
@Composable
internal fun threadHeader(thread: Thread, onClick: (() -> Unit)?) {
    titledRow(
        thread.displayName,
        if (thread.isGroup) pluralStringResource(
              R.plurals.thread_group_member_count,
              thread.otherMembers.size,
              thread.otherMembers.size,
          ) else null,
        if (thread.isGroup) onClick else null
    ) {
    }
}
