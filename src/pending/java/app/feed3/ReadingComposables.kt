/*
 * Compose building blocks for a horizontal reading tray. StatsCard draws a fixed-width bordered
 * box with an optional corner close button, and LabeledCard and ActionCard stack label and value
 * content inside it. ReadingTray reads profile progress from the session in the composition local,
 * drops the complete-profile option once progress is full, and may put a reading-level badge in
 * front. Items are laid out in a LazyRow that snaps on fling. ReadingLevelBadge and ProgressLabel
 * render the level and a progress ring.
 */
package app.feed3

import ai.zalvilix.wire.models.NUXTrayOption
import ai.zalvilix.wire.models.ReadingLevel
import ai.zalvilix.wire.models.ReadingStats
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dimens.Dimens
import app.enums.PremiumFeature
import reading.toReadingLevel
import session.LocalUserSession
import theme.LocalAppColors
import theme.LocalAppShapes
import theme.LocalAppTypography

/**
 * Default width for the cards when the caller passes none; ReadingLevelBadge always uses it.
 */
val DefaultCardWidth: Dp = 112.dp

@Composable
fun StatsCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    width: Dp = DefaultCardWidth,
    content: @Composable BoxScope.() -> Unit
) {
    // The outer box sets the width and a 1 dp border from the theme's border colour and card
    // shape. The content and the button are sibling children, so the button is drawn over the
    // padded content.
    Box(
        modifier = modifier
            .width(width)
            .border(
                width = 1.dp,
                color = LocalAppColors.current.border,
                shape = LocalAppShapes.current.card
            )
    ) {
        Box(
            modifier = Modifier
                .padding(16.dp)
                // leave room for the action button when there is one
                .then(
                    if (onClick != null) {
                        Modifier.padding(end = 8.dp)
                    } else {
                        Modifier
                    }
                )
        ) {
            content()
        }
        // The button appears only when onClick is given. It shows a close icon with no content
        // description, placed 10 dp in from the top-end corner.
        if (onClick != null) {
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, end = 10.dp)
                    .align(Alignment.TopEnd)
            ) {
                IconButton(onClick = onClick) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}

@Composable
fun LabeledCard(
    label: @Composable ColumnScope.() -> Unit,
    value: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    width: Dp = DefaultCardWidth
) {
    // Forwards modifier, onClick and width unchanged to StatsCard, with the label stacked above
    // the value in a Column.
    StatsCard(
        modifier = modifier,
        onClick = onClick,
        width = width,
        content = {
            Column {
                label()
                value()
            }
        }
    )
}

@Composable
fun ActionCard(
    title: String,
    subtitle: String,
    onLabelClick: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    width: Dp = DefaultCardWidth,
    content: @Composable ColumnScope.() -> Unit
) {
    // Only the title text is clickable, through onLabelClick. onClick goes to the corner close
    // button, and the caller's content is placed below the subtitle.
    LabeledCard(
        label = {
            Text(
                text = title,
                modifier = Modifier.clickable(onClick = onLabelClick)
            )
            Text(text = subtitle)
        },
        value = {
            content()
        },
        modifier = modifier,
        onClick = onClick,
        width = width
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReadingTray(
    stats: ReadingStats?,
    list: List<NUXTrayOption>,
    onRetry: () -> Unit,
    onItemClick: (NUXTrayOption) -> Unit,
    onItemLongClick: (NUXTrayOption) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    paddingValues: PaddingValues = PaddingValues(horizontal = Dimens.horizontalPadding)
) {
    val userSession = LocalUserSession.current
    // Keyed on the session, so a new session gets a fresh derived state. Its value is read below
    // to key the filter and to feed each card.
    val profileProgress = remember(userSession) {
        derivedStateOf { userSession.profileProgress }
    }

    // The badge is shown only when stats exist and fewer than 10 articles have been read. For
    // example, 9 shows it and 10 hides it.
    val showReadingLevel = stats != null && stats.articlesRead < 10L

    val progressValue = profileProgress.value
    // Recomputed only when the list or the progress value changes. A complete-profile option is
    // kept while current differs from total, so 3/5 keeps it and 5/5 drops it; every other option
    // type is always kept.
    val filteredOptions = remember(list, progressValue) {
        list.filter { option ->
            when (option.optionType) {
                PremiumFeature.COMPLETE_PROFILE -> {
                    // hide once the profile is complete
                    val progress = profileProgress.value
                    progress.currentProgress != progress.totalProgress
                }
                else -> true
            }
        }
    }

    // The badge counts as an item. With exactly one visible item, such as no badge and one option,
    // the cards get fillWidth = true, while a badge plus one option gives 2 and false.
    val hasMultipleItems = filteredOptions.size + (if (showReadingLevel) 1 else 0) > 1

    // The same listState drives both scrolling and snap flinging, and items are spaced 8 dp apart.
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = paddingValues,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    ) {
        // stats != null is checked again so the compiler smart-casts stats to non-null inside the
        // item lambda; it cannot infer this from showReadingLevel.
        if (showReadingLevel && stats != null) {
            item {
                ReadingLevelBadge(
                    stats = stats,
                    onClick = onRetry
                )
            }
        }
        // A long click on a card is passed on as onDismiss, and every card gets the current
        // progress value.
        items(filteredOptions) { option ->
            NUXTrayOptionCard(
                option = option,
                profileProgress = profileProgress.value,
                fillWidth = !hasMultipleItems,
                onClick = { onItemClick(option) },
                onDismiss = { onItemLongClick(option) }
            )
        }
    }
}

@Composable
fun ReadingLevelBadge(
    stats: ReadingStats,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val level: ReadingLevel = remember(stats) {
        // The level is recomputed only when stats changes.
        toReadingLevel(stats)
    }

    val levelColor = remember(level) {
        // AndroidColor.parseColor throws IllegalArgumentException for a string it cannot parse.
        // The resulting Int is then wrapped as a Compose Color.
        Color(AndroidColor.parseColor(level.color))
    }

    // No onClick is passed, so there is no close button; the click is handled on the Column
    // instead, which in the tray is onRetry.
    StatsCard(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.clickable(onClick = onClick)
        ) {
            Text(
                text = level.levelName,
                color = levelColor
            )
            Text(
                text = stats.articlesRead.toString()
            )
        }
    }
}

@Composable
fun ProgressLabel(
    progress: ProfileProgress,
    modifier: Modifier = Modifier
) {
    val currentProgress = progress.currentProgress
    val totalProgress = progress.totalProgress
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The fraction is computed in float, for example 3 of 5 gives 0.6. The caller's modifier
        // applies to the ring, not to the Box.
        CircularProgressIndicator(
            progress = currentProgress.toFloat() / totalProgress,
            modifier = modifier,
            backgroundColor = LocalAppColors.current.progressTrack,
            color = LocalAppColors.current.progress,
            strokeWidth = 2.dp
        )
        // Raw counts such as "3/5" are drawn centred inside the ring.
        val text = "$currentProgress/$totalProgress"
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            style = LocalAppTypography.current.label.copy(letterSpacing = 0.15.sp),
            color = LocalAppColors.current.text
        )
    }
}
