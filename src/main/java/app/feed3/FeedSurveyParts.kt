/*
 * Builds the feed survey's parts. A star tap or a tag tap never changes the FeedSurveyViewModel it
 * is given; it reports a changed copy to the ActionListener. SurveyMeasurePolicy lays the tag
 * chips out as a flow layout that wraps them into rows.
 */
package app.feed3

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** A tapped star of the feed survey: reports the model with that rating to the delegate. */
fun RatingLambda(delegate: ActionListener, model: FeedSurveyViewModel, starCount: Int) {
    // The rating is stored as a Long, so a tap on the third star reports rating = 3L.
    delegate.onAction(model.copy(rating = starCount.toLong()))
}

/** The feed survey's reason tags; a tap selects or unselects a tag and reports the model to the delegate. */
@Composable
fun OptionsLambda(tagOptions: List<String>, model: FeedSurveyViewModel, context: Context, resources: Resources, delegate: ActionListener) {
    tagOptions.forEach { tag ->
        val selected = model.selectedOptions.contains(tag)
        // Each tag is drawn white when selected, in the default colour otherwise.
        Text(
            text = tag,
            color = if (selected) Color.White else Color.Unspecified,
            modifier = Modifier
                .border(1.dp, Color.Gray, RoundedCornerShape(16.dp))
                .clickable {
                    // Tapping a selected tag removes it, and tapping an unselected one adds it.
                    val options = if (selected) model.selectedOptions - tag else model.selectedOptions + tag
                    delegate.onAction(model.copy(selectedOptions = options))
                }
                .padding(12.dp, 6.dp),
        )
    }
}

/** Lays children out in rows that wrap at the maximum width, [spacing] apart, rows [topPadding] apart, each row aligned by [horizontalAlignment]. */
class SurveyMeasurePolicy(val topPadding: Dp, val spacing: Dp, val horizontalAlignment: Alignment.Horizontal) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val space = spacing.roundToPx()
        val rowGap = topPadding.roundToPx()
        // Children are measured with zero minimums, so each takes its natural size rather than
        // being stretched to the parent's minimum.
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val rows = ArrayList<ArrayList<Placeable>>()
        var rowWidth = 0
        placeables.forEach { p ->
            val row = rows.lastOrNull()
            // A child starts a new row when it would overflow. With maxWidth 100 and spacing 8,
            // widths 40, 40 and 30 give rows [40, 40] (width 88) and [30]. A child wider than
            // maxWidth sits alone in its row.
            if (row == null || rowWidth + space + p.width > constraints.maxWidth) {
                rows.add(arrayListOf(p))
                rowWidth = p.width
            } else {
                row.add(p)
                rowWidth += space + p.width
            }
        }
        val rowWidths = rows.map { row -> row.sumOf { it.width } + space * (row.size - 1) }
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else (rowWidths.maxOrNull() ?: 0)
        // The row gap is added once per row, including above the first. Every row holds at least
        // one child, so maxOf cannot fail. With no children the height is 0, raised to minHeight.
        val height = rows.sumOf { row -> row.maxOf { it.height } } + rowGap * rows.size
        return layout(width, height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            var y = 0
            rows.forEachIndexed { i, row ->
                y += rowGap
                // The alignment offset is computed left-to-right, and placeRelative mirrors the x
                // position in right-to-left layouts.
                var x = horizontalAlignment.align(rowWidths[i], width, LayoutDirection.Ltr)
                row.forEach { p ->
                    p.placeRelative(x, y)
                    x += p.width + space
                }
                y += row.maxOf { it.height }
            }
        }
    }
}
