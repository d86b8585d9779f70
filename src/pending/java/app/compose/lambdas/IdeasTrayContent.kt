/*
 * Renders one of several ideas-tray pieces from a single composable lambda type, chosen by an
 * integer kind. The two untyped fields hold different things for each kind, and invoke casts them
 * back, so data and payload must match what the chosen branch expects. The secondary constructors
 * set up that pairing for kinds 0 and 3. Kinds 1 and 2 must be built through the primary
 * constructor.
 */
package app.compose.lambdas

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.content.HighlightedText
import app.ui.content.contentRenderer
import io.ktor.utils.io.o_2

/**
 * Content shared by several ideas tray items; [kind] selects what is drawn
 * from [data] and [payload].
 */
internal class IdeasTrayContent(
    private val data: Any,
    private val payload: Any,
    private val tint: Long,
    private val kind: Int,
) : @Composable () -> Unit {
    // kind 0: shields notice
    constructor(
        title: String,
        tint: Long,
        message: ReadingGameUpdateMessage,
    ) : this(title, message, tint, 0)

    // kind 3: icon with a content description
    constructor(
        icon: Painter,
        contentDescription: String,
        tint: Long,
    ) : this(contentDescription, icon, tint, 3)

    /**
     * Each branch casts data and payload without a check, so a pairing that does not fit the kind
     * throws ClassCastException during composition.
     */
    @Composable
    override fun invoke() {
        // Any kind other than 0, 1 or 2 drops to the last branch. That branch draws a 36dp icon
        // whose content description is the data string, which is the shape the kind-3 constructor
        // builds.
        when (kind) {
            // Kind 0 turns animation on only when animatingProgress is exactly true.
            0 ->
                ShieldNotice(
                    title = data as String,
                    tint = tint,
                    animated = (payload as ReadingGameUpdateMessage).animatingProgress == true,
                )

            // For kind 1, data must be a Modifier, and it is chained after the fixed 24dp size.
            // The icon has no content description.
            1 ->
                Icon(
                    painter = payload as Painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).then(data as Modifier),
                    tint = Color(tint.toULong()),
                )

            // For kind 2, payload must be a one-argument function, and it becomes the click
            // handler of the highlighted title.
            2 -> {
                val challenge = data as PostChallenge
                HighlightedText(
                    text = challenge.title,
                    onClick = payload as Function1<Any, Unit>,
                    style = contentRenderer.textStyles.captionRegular,
                    highlightColor = contentRenderer.colors.accent,
                    color = contentRenderer.colors.secondary,
                )
                Spacer(Modifier.height(4.dp))

                // subtitle
                Text(
                    text = challenge.subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = contentRenderer.textStyles.bodyLarge,
                )
                // This gap is four times the 4dp one above, which sets the text block apart from
                // the row below it.
                Spacer(Modifier.height(16.dp))

                // The user IDs are passed to o_2.o at 20dp with a 1dp border in the tint color.
                // The accent-colored view-more label follows after a 4dp gap.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // facepile + view-more
                    o_2.o(
                        challenge.facepileUserIDs,
                        size = 20.dp,
                        border = BorderStroke(1.dp, Color(tint.toULong())),
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.user_content_ideas_tray_discuss_view_more_posts),
                        color = contentRenderer.colors.accent,
                        style = contentRenderer.textStyles.captionRegular,
                    )
                }
            }

            else ->
                Icon(
                    painter = payload as Painter,
                    contentDescription = data as String,
                    modifier = Modifier.size(36.dp),
                    tint = Color(tint.toULong()),
                )
        }
    }
}
