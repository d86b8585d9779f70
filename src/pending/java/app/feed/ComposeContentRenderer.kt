/*
 * Shows a count in one of two forms chosen by kind: a reply count label, or a poll duration in
 * days followed by a chevron. Any other kind emits nothing. The items are emitted without a
 * container of their own, so the caller's layout arranges them.
 */
package app.feed

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/** Composable content that shows [count], selected by [kind]. */
class ComposeContentRenderer(
    val count: Int,
    val kind: Int,
) {
    @Composable
    fun Content() {
        when (kind) {
            // The number of replies, or the reply button's label when there are none.
            7 ->
                if (count > 0) {
                    // count is passed twice, once to choose the plural form and once as the format
                    // argument, so 1 picks the singular form and fills in 1.
                    Text(
                        pluralStringResource(R.plurals.article_comments_list_x_replies, count, count),
                        color = LocalAppColors.current.secondaryText,
                        style = LocalAppTypography.current.label,
                    )
                } else {
                    // A zero or negative count shows the button's content description string as
                    // the text, with the default color and style.
                    Text(stringResource(R.string.article_comments_reply_button_content_description))
                }
            // The poll duration in days, followed by a chevron sized like the text.
            12 -> {
                // buildString joins the prefix and the plural text with no separator, so any
                // spacing between them has to come from the resources.
                val text =
                    buildString {
                        append(stringResource(R.string.create_post_poll_duration_prefix))
                        append(pluralStringResource(R.plurals.create_post_poll_duration_days, count, count))
                    }
                Text(text)
                Spacer(Modifier.width(4.dp))
                // Converts the font size of the current text style from sp to dp using the
                // density, so the chevron scales with the text; 14.sp at font scale 1 gives 14.dp.
                val iconSize = with(LocalDensity.current) { LocalTextStyle.current.fontSize.toDp() }
                Icon(
                    painterResource(R.drawable.chevron_down),
                    stringResource(R.string.generic_more_options_content_description),
                    Modifier.size(iconSize),
                )
            }
        }
    }
}
