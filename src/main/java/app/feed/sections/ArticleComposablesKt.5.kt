package app.feed.sections

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.User
import app.di.LocalAppDependencies
import app.publishers.PublisherSettingsViewModel
import app.publishers.blockedPublisherItems
import app.readlater.readLaterInlineIcon
import app.ui.content.AppText
import app.ui.error.retryButtonContent
import app.ui.notifications.TurnOnNotificationsPromptContent
import app.ui.res.ResourceKey
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.widgets.AppButton
import app.ui.widgets.Avatar
import app.ui.widgets.AvatarSize
import app.ui.widgets.Dimens
import app.ui.widgets.PromptCard
import app.viewmodel.rememberViewModel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

val blockPublishersSectionKey: ResourceKey = ResourceKey(1008)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BlockedPublishersSection(
    onClickAdd: () -> Unit,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    val dependencies = LocalAppDependencies.current
    val viewModel = rememberViewModel(PublisherSettingsViewModel::class) { PublisherSettingsViewModel(dependencies) }
    val blockedPublishers = viewModel.negativePreferences
    val isLoaded = blockedPublishers.isEnabled()
    // Both this state and the indicator below read isEnabled(), so the spinner follows that flag
    // rather than isLoaded().
    val pullRefreshState = rememberPullRefreshState(isLoaded, onRefresh = { viewModel.refresh() })
    // Keyed on the list holder, so load() runs again only when that instance changes, not on every
    // recomposition.
    LaunchedEffect(blockedPublishers) { blockedPublishers.load() }
    ErrorMessage(
        viewModel = viewModel,
        snackbarHostState = snackbarHostState
    )
    // Pull-to-refresh is always enabled here, even before the first load completes.
    Box(modifier = modifier.pullRefresh(pullRefreshState, true)) {
        // Header is shown once loading finished and the list is empty
        if (blockedPublishers.isLoaded() && viewModel.state.value.isEmpty()) {
            AppText(
                null,
                stringResource(R.string.block_publishers),
                Modifier.fillMaxSize(),
                stringResource(R.string.block_publishers_description)
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = Dimens.screenHorizontalPadding,
                end = Dimens.screenHorizontalPadding,
                bottom = 80.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            blockedPublisherItems(viewModel)
        }
        PullRefreshIndicator(
            blockedPublishers.isEnabled(),
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
        // "Add" button
        AppButton(
            stringResource(R.string.block_publishers_add_button),
            onClickAdd,
            Modifier.fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dimens.screenHorizontalPadding)
                .padding(bottom = Dimens.screenBottomPadding)
        )
    }
}

@Composable
fun ReadLaterEmptyState() {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 36.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The map key must match the id passed to appendInlineContent below, or the icon is not
        // drawn. The placeholder is 0.75em wide and 1em tall relative to the 17.sp text.
        val inlineContent = mapOf(
            "inlineIconId" to InlineTextContent(
                Placeholder(0.75.em, 1.em, PlaceholderVerticalAlign.TextCenter),
                readLaterInlineIcon
            )
        )
        val context = buildAnnotatedString {
            append(stringResource(R.string.read_later_empty_state_description_start))
            // The alternate text stands in for the icon when the inline content cannot be
            // resolved, and it is what accessibility services read.
            appendInlineContent(
                id = "inlineIconId",
                alternateText = stringResource(R.string.read_later_empty_state_description_read_later_placeholder)
            )
            append(stringResource(R.string.read_later_empty_state_description_end))
        }
        val textColor = colorResource(R.color.secondary_gray)
        Text(
            text = context,
            modifier = Modifier,
            color = textColor,
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            lineHeight = Dimens.bodyLineHeight,
            inlineContent = inlineContent
        )
    }
}

/**
 * This emits its children without its own container, so the caller's layout decides their
 * arrangement. The 8.dp spacer only separates them vertically inside a Column.
 */
@Composable
fun GenericErrorMessage(onRetry: () -> Unit) {
    Text(
        text = stringResource(R.string.generic_error_message_two_lines),
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.body
    )
    Spacer(modifier = Modifier.height(8.dp))
    Button(
        onClick = onRetry,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = LocalAppColors.current.buttonBackground,
            contentColor = LocalAppColors.current.buttonText
        ),
        content = retryButtonContent
    )
}

/**
 * Displays a prompt asking the user to turn on notifications.
 */
@Composable
fun TurnOnNotificationsPrompt(
    onClickTurnOnNotifications: () -> Unit,
    modifier: Modifier = Modifier
) {
    PromptCard(modifier = modifier) {
        TurnOnNotificationsPromptContent(onClickTurnOnNotifications)
    }
}

/**
 * Displays the user's avatar followed by who added the highlight, or the current-user text when [isAuthor] is set.
 *
 * @param user The user whose avatar and name are shown
 * @param isAuthor Whether the current user is the author of the highlight
 */
@Composable
fun HighlightAddedBy(
    user: User,
    isAuthor: Boolean,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Avatar size follows the current text size
        val fontSizeDp = with(LocalDensity.current) { LocalTextStyle.current.fontSize.toDp() }
        // The avatar is 1.2 times the text size. For example, 15.sp at font scale 1 gives 15.dp,
        // so the avatar is 18.dp.
        Avatar(user.avatarUrl, AvatarSize.Small, Modifier.size(fontSizeDp * 1.2f))
        Spacer(modifier = Modifier.width(8.dp))
        val text = if (isAuthor) {
            AnnotatedString(stringResource(R.string.highlights_highlight_added_by_current_user))
        } else {
            buildAnnotatedString {
                append(stringResource(R.string.highlights_highlight_added_by))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    val fullName = user.fullName
                    // An empty or null full name falls back to the handle, so a user without a
                    // name still shows as "@username" in bold.
                    append(if (fullName.isNullOrEmpty()) "@${user.username}" else fullName)
                }
            }
        }
        Text(text = text)
    }
}
