/*
 * Defines the report reason data and the Compose row that shows one reason. reportReasonConfigs
 * gives each reason its label and optional prompt, and reportReasonsByTarget says which reasons
 * each entity type offers and in what order. ReasonRow draws a clickable row whose trailing icon
 * comes from a SelectionState. Every reason listed for a target has an entry in
 * reportReasonConfigs, so a lookup by reason finds its config.
 */
package app.feed.menu

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.enums.EntityType
import app.enums.ReportReason
import app.ui.layout.rowPadding
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTextStyles
import app.ui2.rippleClickable

/** The report reasons: their configs, and which reasons each kind of target offers. */
object ReportReasons {
/**
 * Only FALSE_OR_MISLEADING_INFORMATION, INAPPROPRIATE_OR_OFFENSIVE_CONTENT and SOMETHING_ELSE
 * carry a freeform prompt, and the other ten have null. For example, picking SPAM yields a null
 * prompt, while SOMETHING_ELSE yields user_report_prompt_something_else.
 */
val reportReasonConfigs: List<ReasonConfig> = listOf<ReasonConfig>(
    ReasonConfig(
        ReportReason.DISLIKE,
        ai.zalvilix.wire.R.string.user_report_dislike,
        null
    ),
    ReasonConfig(ReportReason.SPAM, ai.zalvilix.wire.R.string.user_report_spam, null),
    ReasonConfig(
        ReportReason.PAYWLLED_ARTICLE,
        ai.zalvilix.wire.R.string.user_report_paywall,
        null
    ),
    ReasonConfig(
        ReportReason.CLICKBAIT,
        ai.zalvilix.wire.R.string.user_report_clickbait,
        null
    ),
    ReasonConfig(
        ReportReason.TOO_MANY_ADS,
        ai.zalvilix.wire.R.string.user_report_too_many_ads,
        null
    ),
    ReasonConfig(
        ReportReason.BROKEN_ARTICLE,
        ai.zalvilix.wire.R.string.user_report_article_doesnt_load,
        null
    ),
    ReasonConfig(
        ReportReason.BROKEN_IMAGE_OR_LINK,
        ai.zalvilix.wire.R.string.user_report_broken_image_or_link,
        null
    ),
    ReasonConfig(
        ReportReason.BULLYING_OR_HARASSMENT,
        ai.zalvilix.wire.R.string.user_report_bullying_or_harassment,
        null
    ),
    ReasonConfig(
        ReportReason.HATE_SPEECH,
        ai.zalvilix.wire.R.string.user_report_hate_speech,
        null
    ),
    ReasonConfig(
        ReportReason.FALSE_OR_MISLEADING_INFORMATION,
        ai.zalvilix.wire.R.string.user_report_false_or_misleading_information,
        ai.zalvilix.wire.R.string.user_report_prompt_false_or_misleading_information
    ),
    ReasonConfig(
        ReportReason.INAPPROPRIATE_OR_OFFENSIVE_CONTENT,
        ai.zalvilix.wire.R.string.user_report_inappropriate_or_offensive_content,
        ai.zalvilix.wire.R.string.user_report_prompt_inappropriate_or_offensive_content
    ),
    ReasonConfig(
        ReportReason.IMPERSONATION,
        ai.zalvilix.wire.R.string.user_report_impersonation,
        null
    ),
    ReasonConfig(
        ReportReason.SOMETHING_ELSE,
        ai.zalvilix.wire.R.string.user_report_something_else,
        ai.zalvilix.wire.R.string.user_report_prompt_something_else
    )
)

/**
 * Each list fixes both the set and the order of reasons for its target, and that order need not
 * match the config order: ARTICLE puts TOO_MANY_ADS before CLICKBAIT. An entity type not in the
 * map gives null from get. MESSAGE is the only target without SOMETHING_ELSE, and MESSAGE and USER
 * are the only ones without DISLIKE.
 */
val reportReasonsByTarget: Map<EntityType, List<ReportReason>> = mapOf(
    Pair(
        EntityType.ARTICLE,
        listOf<ReportReason>(
            ReportReason.DISLIKE,
            ReportReason.TOO_MANY_ADS,
            ReportReason.CLICKBAIT,
            ReportReason.BROKEN_ARTICLE,
            ReportReason.SPAM,
            ReportReason.BROKEN_IMAGE_OR_LINK,
            ReportReason.FALSE_OR_MISLEADING_INFORMATION,
            ReportReason.INAPPROPRIATE_OR_OFFENSIVE_CONTENT,
            ReportReason.SOMETHING_ELSE,
        )
    ),
    Pair(
        EntityType.PUBLISHER,
        listOf<ReportReason>(
            ReportReason.DISLIKE,
            ReportReason.SOMETHING_ELSE,
        )
    ),
    Pair(
        EntityType.ARTICLE_COMMENT,
        listOf<ReportReason>(
            ReportReason.DISLIKE,
            ReportReason.BULLYING_OR_HARASSMENT,
            ReportReason.HATE_SPEECH,
            ReportReason.SPAM,
            ReportReason.FALSE_OR_MISLEADING_INFORMATION,
            ReportReason.SOMETHING_ELSE,
        )
    ),
    Pair(
        EntityType.MESSAGE,
        listOf<ReportReason>(
            ReportReason.INAPPROPRIATE_OR_OFFENSIVE_CONTENT,
            ReportReason.FALSE_OR_MISLEADING_INFORMATION,
            ReportReason.SPAM,
        )
    ),
    Pair(
        EntityType.USER,
        listOf<ReportReason>(
            ReportReason.SPAM,
            ReportReason.IMPERSONATION,
            ReportReason.INAPPROPRIATE_OR_OFFENSIVE_CONTENT,
            ReportReason.SOMETHING_ELSE,
        )
    ),
    Pair(
        EntityType.POST,
        listOf<ReportReason>(
            ReportReason.DISLIKE,
            ReportReason.BROKEN_IMAGE_OR_LINK,
            ReportReason.BULLYING_OR_HARASSMENT,
            ReportReason.HATE_SPEECH,
            ReportReason.SPAM,
            ReportReason.FALSE_OR_MISLEADING_INFORMATION,
            ReportReason.SOMETHING_ELSE,
        )
    )
)

}

/**
 * Draws one selectable reason as a full-width 64 dp row, where the title takes the free width and
 * a 24 dp icon on the right reflects state. The caller holds the selection and receives taps
 * through onClick.
 */
@Composable
fun ReasonRow(
    title: String,
    onClick: () -> Unit,
    state: SelectionState,
) {
    // rippleClickable comes before height and rowPadding in the chain, so its bounds are the whole
    // 64 dp row, padding included.
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .rippleClickable(onClick = onClick)
            .height(64.dp)
            .rowPadding(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title take all the width the spacer and icon leave, which keeps the
        // icon at the end even for long titles.
        Text(
            title,
            modifier = Modifier.weight(1.0f),
            color = LocalAppColors.current.textPrimary,
            style = app.ui.theme.AppTextStyles.labelSmall,
        )
        Spacer(Modifier.width(16.dp))
        // The trailing icon depends on the position of the state in its enum
        when (state.ordinal) {
            // Ordinal 0 shows a chevron in the secondary text colour, 1 a filled check in the
            // accent colour and 2 an empty check. Any other ordinal draws no icon, and reordering
            // SelectionState would change which icon each state gets. All icons pass null as their
            // content description.
            0 -> Icon(
                painterResource(R.drawable.chevron_right),
                null,
                Modifier.size(24.dp),
                LocalAppColors.current.textSecondary,
            )
            1 -> Icon(
                painterResource(R.drawable.check_checked),
                null,
                Modifier.size(24.dp),
                LocalAppColors.current.accent,
            )
            2 -> Icon(
                painterResource(R.drawable.check_empty),
                null,
                Modifier.size(24.dp),
                LocalAppColors.current.textPrimary,
            )
            else -> {}
        }
    }
}
