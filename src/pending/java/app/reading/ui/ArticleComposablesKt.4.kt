package app.reading.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.content.AppText
import app.ui.widgets.ClickableText
import app.ui.follow.ClickableCard
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTextStyles
import app.ui2.intToSp
import app.feed3.EmptyFeedViewModel
import app.commenteditor.ComposeUtils

/**
 * Continue button with a skip button below it.
 */
@Composable
fun ContinueSkipButtons(
    continueText: String,
    onClickContinue: () -> Unit,
    onClickSkip: () -> Unit,
    modifier: Modifier = Modifier,
    skipText: String = stringResource(R.string.social_onboarding_promo_later_button),
    continueEnabled: Boolean = false,
    skipEnabled: Boolean = true,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Continue is clickable only while skipEnabled is true and continueEnabled is false.
        // continueEnabled turns on the loading indicator instead, so a true value shows progress
        // and blocks repeat taps.
        ClickableText(
            text = continueText,
            onClick = onClickContinue,
            modifier = Modifier.fillMaxWidth(),
            enabled = skipEnabled && !continueEnabled,
            isLoading = continueEnabled,
        )
        // skipEnabled is not passed here. It only affects the continue button above, so
        // onClickSkip stays clickable.
        ClickableCard(
            onClick = onClickSkip,
            modifier = Modifier.padding(vertical = 8.dp),
            contentPadding = PaddingValues(8.dp),
        ) {
            AppText(skipText)
        }
    }
}

@Composable
fun EmptyStateContent(model: EmptyFeedViewModel, delegate: EmptyFeedViewModel.Delegate) {
    val resources = LocalContext.current.resources
    // The two padding calls add up, giving 16 + 44 = 60dp at the bottom against 16dp at the top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 32.dp, vertical = 16.dp)
            .padding(bottom = 44.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Any state not matched below falls to the empty else branch, so the box renders nothing.
        when (val state = model.state) {
            EmptyFeedViewModel.State.LoadFailed -> {
                Column {
                    AppText(
                        text = resources.getString(R.string.feed_empty_state_failed_to_load),
                        color = colorResource(R.color.secondary_gray),
                        fontSize = 16.intToSp,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Only the retry label takes the tap. The failure message above it does not
                    // respond to clicks.
                    AppText(
                        text = resources.getString(R.string.retry),
                        color = colorResource(R.color.text),
                        fontSize = 17.intToSp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.clickable { delegate.onClickedRetry() },
                    )
                }
            }
            EmptyFeedViewModel.State.NoContent -> {
                AppText(
                    text = resources.getString(R.string.feed_empty_state_no_more_articles),
                    color = colorResource(R.color.secondary_gray),
                    fontSize = 16.intToSp,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
            EmptyFeedViewModel.State.SearchFailed -> {
                AppText(
                    text = resources.getString(R.string.search_empty_state),
                    color = colorResource(R.color.secondary_gray),
                    fontSize = 16.intToSp,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
            is EmptyFeedViewModel.State.Message -> {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    AppText(
                        text = state.title,
                        color = LocalAppColors.current.primaryText,
                        textAlign = TextAlign.Center,
                        style = LocalAppTextStyles.current.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    AppText(
                        text = state.subtitle,
                        color = LocalAppColors.current.secondaryText,
                        textAlign = TextAlign.Center,
                        style = LocalAppTextStyles.current.bodyRegular,
                    )
                }
            }
            else -> {}
        }
    }
}
