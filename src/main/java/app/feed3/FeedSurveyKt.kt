/*
 * Renders a feed rating survey in Compose: a title and subtitle, a row of five tappable stars and,
 * once a rating exists, a set of reason tags picked by that rating, followed by a divider.
 * FeedSurvey reads the rating from the model on each composition to choose the title, star fill
 * and tag list. Star taps and tag handling are passed to RatingLambda and OptionsLambda, together
 * with the model and the delegate. SurveyColumn places the tags using a remembered
 * SurveyMeasurePolicy built from its alignment, spacing and top padding.
 */
package app.feed3

import ai.zalvilix.wire.R
import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dimens.Dimens.horizontalPadding

/**
 * Tag labels offered when the rating is above 3, that is, for 4 or 5 stars.
 */
val positiveReasons =
    listOf(
        "Diverse",
        "Timely",
        "Covers interests",
        "Personalized",
        "Good publishers",
    )

/**
 * Tag labels offered for any rating of 3 or below.
 */
val negativeReasons =
    listOf(
        "Repetitive",
        "Outdated",
        "Random",
        "Missing interests",
        "Bad publishers",
        "Clickbait",
    )

@Composable
fun FeedSurvey(
    model: FeedSurveyViewModel,
    delegate: ActionListener,
) {
    val context = LocalContext.current
    val resources = context.resources
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null rating means no star has been picked yet, so the title switches as soon as
            // any rating is set.
            val titleText =
                if (model.rating == null) {
                    resources.getString(R.string.feed_survey_title)
                } else {
                    resources.getString(R.string.feed_survey_after_rating_title)
                }
            Text(
                text = titleText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.text),
            )
            Spacer(modifier = Modifier.height(8.dp))
            val subTitleText = resources.getString(R.string.feed_survey_sub_title)
            Text(
                text = subTitleText,
                fontSize = 15.sp,
                color = colorResource(R.color.text),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row {
                // Stars are numbered 1 to 5, and each number is what a tap reports. A 20 dp gap
                // goes before every star except the first.
                for (i in 1..5) {
                    if (i != 1) {
                        Spacer(
                            modifier = Modifier.width(20.dp),
                        )
                    }
                    // Star i is filled when the rating is at least i, and a null rating counts as
                    // 0, so every star starts outlined. For example, a rating of 3 fills stars 1
                    // to 3 and leaves 4 and 5 outlined.
                    val iconId =
                        if ((model.rating ?: 0L) >= i) {
                            R.drawable.tab_star_filled
                        } else {
                            R.drawable.tab_star
                        }
                    // The color follows the same threshold as the icon, so a filled star is always
                    // red and an outlined one gray.
                    val colorId =
                        if ((model.rating ?: 0L) >= i) {
                            R.color.wire_red
                        } else {
                            R.color.secondary_gray
                        }
                    // The click shows no ripple because indication is null. The number of the
                    // tapped star is handed on as starCount.
                    Icon(
                        painter = painterResource(iconId),
                        contentDescription = null,
                        tint = colorResource(id = colorId),
                        modifier =
                            Modifier
                                .size(36.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                ) {
                                    RatingLambda(
                                        delegate = delegate,
                                        model = model,
                                        starCount = i,
                                    )
                                },
                    )
                }
            }
            // The details section is composed only when a rating exists, and inside this block
            // `it` is that non-null rating.
            model.rating?.let {
                Spacer(
                    modifier =
                        Modifier
                            .height(24.dp),
                )
                val text2 = resources.getString(R.string.feed_survey_additional_details)
                Text(
                    text = text2,
                    fontSize = 15.sp,
                    color = colorResource(R.color.secondary_gray),
                )
                // The rating picks the list. A rating of 4 shows positiveReasons, while 3 falls
                // through to negativeReasons.
                val tagOptions =
                    if (it > 3) {
                        positiveReasons
                    } else {
                        negativeReasons
                    }
                SurveyColumn(
                    modifier =
                        Modifier
                            .padding(vertical = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    spacing = 8.dp,
                    topPadding = 8.dp,
                ) {
                    OptionsLambda(
                        tagOptions = tagOptions,
                        model = model,
                        context = context,
                        resources = resources,
                        delegate = delegate,
                    )
                }
            }
        }
        // The thickness is one physical pixel converted to dp with the current density, so the
        // line stays a single pixel thick on any screen.
        Divider(
            modifier =
                Modifier
                    .padding(horizontal = horizontalPadding)
                    .fillMaxWidth(),
            color = colorResource(R.color.feed_divider),
            thickness = with(LocalDensity.current) { 1.toDp() },
        )
    }
}

// Lays out [content] with a custom measure policy built from the alignment and spacings.
@Composable
fun SurveyColumn(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    spacing: Dp = 0.dp,
    topPadding: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // The policy is keyed on all three inputs, so a new one is built only when one of them changes
    // rather than on every recomposition.
    val measurePolicy =
        remember(horizontalAlignment, spacing, topPadding) {
            SurveyMeasurePolicy(topPadding, spacing, horizontalAlignment)
        }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
