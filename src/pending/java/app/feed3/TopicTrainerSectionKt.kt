/*
 * Compose layout for a topic trainer feed section: a title, a two-row horizontally scrolling grid
 * of cards, then a divider. Every card receives the same log ID, action handler and callbacks,
 * plus the session and host view read from composition locals. The section itself only lays these
 * out and forwards them.
 */
package app.feed3

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.feed4.PostActionHandler
import app.session2.LocalUserSession
import app.ui.FeedDivider
import app.ui.layout.HorizontalGrid
import app.ui.theme.LocalAppTextStyles

/**
 * Width handed to HorizontalGrid below, together with the row count of 2.
 */
val TopicTrainerCardWidth = 180.dp

@Composable
fun TopicTrainerSection(
    title: String,
    items: List<TopicTrainerCardViewModel>,
    logID: String,
    handler: PostActionHandler,
    onPostAction: (FeedEntryAction) -> Unit,
    onRetry: () -> Unit,
    onFeatureClick: (TopicTrainerCardViewModel, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once here and passed to every card, rather than having each card read the locals
    // itself.
    val userSession = LocalUserSession.current
    val view = LocalView.current
    Column(modifier) {
        Column(Modifier.padding(vertical = 0.dp)) {
            Text(title, style = LocalAppTextStyles.current.sectionTitle)
        }
        Spacer(Modifier.height(10.dp))
        // Cards laid out in two rows that scroll together horizontally
        HorizontalGrid(
            Modifier.fillMaxWidth(),
            TopicTrainerCardWidth,
            2,
            horizontalSpacing = 8.dp,
            verticalSpacing = 8.dp
        ) {
            // With an empty list the grid has no children, but the title, spacers and divider
            // still render.
            items.forEach { item ->
                TopicTrainerCard(item, logID, handler, view, userSession, onPostAction, onRetry, onFeatureClick)
            }
        }
        Spacer(Modifier.height(20.dp))
        Row(Modifier.padding(vertical = 0.dp)) {
            FeedDivider(color = colorResource(R.color.feed_divider))
        }
    }
}
