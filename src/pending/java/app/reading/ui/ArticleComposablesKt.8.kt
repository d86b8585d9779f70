package app.reading.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import components.articleTimeText
import components.buttonRowStyle
import share.MentionShareImageType
import share.NoOpAction
import share.ShareImageType
import theme.LocalThemeColors
import theme.LocalTypography
import widgets.PromoDescription
import widgets.PromoHeading
import widgets.PromoHeadingText
import widgets.simpleClickable

val emptyArray: Array<Any> = arrayOf()

@Composable
fun shareArticleImage(
    article: Article,
    message: String?,
    subtitle: String?,
    currentUser: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .background(colorResource(R.color.background), RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 20.dp),
    ) {
        // message holds the image URL shown on top of the card
        if (message != null) {
            // Width is 1.5151515 times the height, so a 300dp-wide card shows a 198dp-tall image,
            // cropped to fill.
            AsyncImage(
                model = message,
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.5151515f)
                        .clip(RoundedCornerShape(8.dp)),
                placeholder = ColorPainter(LocalThemeColors.current.imagePlaceholder),
                contentScale = ContentScale.Crop,
            )
            // Each optional block brings its own leading or trailing spacer, so a missing block
            // leaves no gap behind.
            Spacer(modifier = Modifier.height(8.dp))
        }
        articleItem(article)
        // A null summary, or a type without subtitles, drops the subtitle and its spacer together.
        if (subtitle != null) {
            Spacer(modifier = Modifier.height(4.dp))
            // Longer summaries are cut after four lines so the card keeps a bounded height.
            Text(
                text = subtitle,
                color = LocalThemeColors.current.secondaryText,
                maxLines = 4,
            )
        }
        if (currentUser != null) {
            Spacer(modifier = Modifier.height(4.dp))
            MessageMention {
                Text(text = currentUser)
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The time row gets NoOpAction.NOOP, so nothing in it acts on taps.
        articleTimeText(
            article,
            NoOpAction.NOOP,
            false,
            true,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Icon(
            painter = painterResource(R.drawable.artifact_share_article_image_logo),
            contentDescription = stringResource(R.string.artifact_article_share_image_logo_content_description),
            modifier = Modifier.height(14.dp),
            tint = colorResource(R.color.black_or_white_foreground),
        )
    }
}

@Composable
fun showArticleContent(
    article: Article,
    type: ShareImageType,
    modifier: Modifier = Modifier,
) {
    var message: String? = null
    // message stays null unless the type asks for an image, and article.imageUrl may itself be
    // null; either way the image and its spacer are skipped.
    if (type.showImage) {
        message = article.imageUrl
    }
    var subtitle: String? = null
    if (type.showSubtitle) {
        subtitle = article.summary
    }
    // The safe cast yields null for any type other than MentionShareImageType, so only that type
    // draws the mention row.
    val currentUser: String? = (type as? MentionShareImageType)?.currentUser
    shareArticleImage(
        article = article,
        message = message,
        subtitle = subtitle,
        currentUser = currentUser,
        modifier = modifier,
    )
}

@Composable
fun showOnboardingPromo(
    onClickContinue: () -> Unit,
    onClickSkip: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // FillWidth scales the decor's height with the column width instead of cropping it.
        Image(
            painter = painterResource(R.drawable.social_onboarding_annoucement_decor_top),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Icon(
            painter = painterResource(R.drawable.quote_rectangle),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        PromoHeading {
            PromoHeadingText()
        }
        PromoDescription()
        Spacer(modifier = Modifier.height(16.dp))
        ContinueSkipButtons(
            stringResource(R.string.social_onboarding_promo_create_profile_button),
            onClickContinue,
            onClickSkip,
            Modifier.buttonRowStyle(),
        )
    }
}

/**
 * onClick defaults to an empty lambda, so taps do nothing unless a handler is passed.
 */
@Composable
fun showCount(
    count: Long,
    label: String,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.simpleClickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The count is printed raw with no grouping or abbreviation, so 12500 shows as "12500".
        Text(
            text = count.toString(),
            style = LocalTypography.current.headline,
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = label,
            color = LocalThemeColors.current.secondaryText,
            style = LocalTypography.current.caption,
        )
    }
}
