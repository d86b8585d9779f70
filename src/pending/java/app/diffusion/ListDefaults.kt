/*
 * Defaults for the prompt result list: ListSection wraps ListContentBuilder in a reversed
 * LazyColumn padded with shared spacing, and Thumbnail wraps an IconContainer with a fixed press
 * action.
 */
package app.diffusion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import container.IconContainer
import dimens.Spacing

/**
 * This value serves as the start and end padding and as the gap between items.
 */
val ContentPadding: Dp = Spacing.horizontal

/**
 * The layout is reversed, so the first emitted item sits at the bottom: the empty-state item lands
 * lowest and the footer at the top.
 */
@Composable
fun ListSection(
    list: List<Any>,
    showFooter: Boolean,
    sectionIndex: Boolean,
    onClickRemove: RemoveAction,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
) = LazyColumn(
    modifier = modifier,
    state = state,
    contentPadding =
        PaddingValues(
            start = ContentPadding,
            top =
                Spacing.vertical,
            end = ContentPadding,
            bottom =
                Spacing
                    .vertical,
        ),
    reverseLayout = true,
    verticalArrangement = Arrangement.spacedBy(ContentPadding),
    content = ListContentBuilder(list, showFooter, sectionIndex, onClickRemove),
)

@Composable
fun Thumbnail(modifier: Modifier = Modifier) = IconContainer(
    modifier = modifier,
    onPressIcon = ListContents.thumbnail,
)
