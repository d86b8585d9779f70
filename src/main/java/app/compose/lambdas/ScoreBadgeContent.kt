/*
 * Draws one score row as a composable lambda object: an indicator, a label with an optional detail
 * line, and then the count. Every input is fixed at construction and read again on each invoke.
 * When highlighted is set, the row is wrapped in a rounded border and a faint fill, both taken
 * from the same color.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.content.ScoreIndicator
import app.ui.content.fillRemaining
import app.ui.theme.LocalAppTextStyles

internal class ScoreBadgeContent(
    private val highlighted: Boolean,
    private val color: Long,
    private val count: Long,
    private val label: String,
    private val detail: AnnotatedString?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        var modifier: Modifier = Modifier
        // The order of steps matters here. The 4dp padding sits outside the border and the 8dp
        // padding sits inside it, so a highlighted row is 4+4+8+8 = 24dp taller than a plain one.
        if (highlighted) {
            val shape = RoundedCornerShape(8.dp)
            // color holds the packed Color value
            modifier =
                modifier
                    .padding(vertical = 4.dp)
                    .border(1.dp, Color(color.toULong()), shape)
                    .background(Color(color.toULong()).copy(alpha = 0.1f), shape)
                    .padding(vertical = 8.dp)
        }
        // This is added after the highlight chain, so the 16dp horizontal inset falls inside the
        // border rather than outside it.
        modifier =
            modifier
                .padding(horizontal = 16.dp)
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The indicator gets the same highlighted flag and packed color as the border, so both
            // stay in step.
            ScoreIndicator(highlighted, color)
            Spacer(
                modifier = Modifier.width(12.dp),
            )
            Column {
                Text(
                    text = label,
                    style = LocalAppTextStyles.current.headlineLarge,
                )
                // When detail is null, the column holds only the label line.
                if (detail != null) {
                    Text(
                        text = detail,
                        style = LocalAppTextStyles.current.captionRegular,
                    )
                }
            }
            Spacer(
                modifier = fillRemaining(Modifier),
            )
            // The count is printed as plain decimal digits with no grouping, so 1200 shows as
            // "1200".
            Text(
                text = count.toString(),
                style = LocalAppTextStyles.current.headlineLarge,
            )
        }
    }
}
