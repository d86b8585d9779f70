/*
 * Builds the header and action row shown in the per-user notification sheet.
 * NotificationSheetContent turns a nullable user and author into ProfileHeader arguments, adding
 * action icons and an author badge only when their inputs exist. NotificationSheetActionRow lays
 * out equally weighted buttons in a rounded card, with dividers between them.
 */
package app.profile.feed

import ai.zalvilix.wire.apiclient.ktx.getDisplayName
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.User
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.components.SheetActionButton
import app.components.SheetDivider
import app.labels.ActionRowLabels
import app.layout.equalWeight
import app.ui2.ProfileHeader

@Composable
fun NotificationSheetContent(
    user: User?,
    author: Author?,
    hasAction: Boolean,
    onAction: () -> Unit,
    onSecondary: () -> Unit,
) {
    val userPrefs = user?.extras
    // Author name wins, then the user's display name, then an empty string; e.g. author null and
    // user set yields getDisplayName(user).
    val fallbackTitle = author?.name
        ?: if (user != null) getDisplayName(user) else ""
    val targetId = user?.userId
    val profileImageUrl = author?.profileLargeURL
    // Action icons only appear when requested and the user's extras are known
    val actionIcons: (@Composable () -> Unit)? = if (hasAction && userPrefs != null) {
        { NotificationActionIcons(userPrefs, onAction, onSecondary) }
    } else {
        null
    }
    // The badge slot stays null without an author, so the header leaves it out.
    val authorBadge: (@Composable () -> Unit)? = if (author != null) {
        { AuthorBadge(author) }
    } else {
        null
    }
    ProfileHeader(
        fallbackTitle,
        targetId,
        profileImageUrl,
        actionIcons,
        authorBadge,
    )
}

@Composable
fun NotificationSheetActionRow(
    modifier: Modifier,
    hasAction: Boolean,
    onAction: () -> Unit,
    onSecondary: () -> Unit,
    onTrailingAction: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 0.dp)
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Background and clip share the same 12dp rounded shape, so the card fill and its contents
        // have matching corners.
        Row(
            modifier = androidx.compose.foundation.layout.a_2.m(
                Modifier
                    .background(io.ktor.utils.io.o_2.B0().cardBackground, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
            )
        ) {
            // Without an action, the row shows just two buttons, secondary and trailing, with one
            // divider between them; with it, three buttons and two dividers.
            if (hasAction) {
                SheetActionButton(onAction, equalWeight(Modifier), ActionRowLabels.action)
                SheetDivider()
            }
            SheetActionButton(onSecondary, equalWeight(Modifier), ActionRowLabels.secondary)
            SheetDivider()
            SheetActionButton(onTrailingAction, equalWeight(Modifier), ActionRowLabels.trailing)
        }
    }
}
