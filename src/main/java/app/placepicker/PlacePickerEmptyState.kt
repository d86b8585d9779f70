/*
 * Supplies three composable list-item lambdas, each drawing one CommentComposables.TextBlock with
 * an icon and a message. Each block fills the parent list's full width and is padded 48 dp from
 * the top. They take a LazyItemScope receiver because fillParentMaxWidth is only reachable inside
 * a lazy list item.
 */
package app.placepicker

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.padding as v
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.CommentComposables

// List items shown in place of search results.
internal object PlacePickerEmptyState {
    /**
     * Shown before any search has run. The message goes in the subtitle and the title is null.
     */
    val Initial: @Composable LazyItemScope.() -> Unit = {
        val painter = painterResource(R.drawable.sf_mappin_and_ellipse)
        val message = stringResource(R.string.place_picker_empty_state_initial)
        CommentComposables.TextBlock(
            imageVector = painter,
            title = null,
            modifier = Modifier.fillParentMaxWidth(1F).v(top = 48.dp),
            subtitle = message,
        )
    }

    /**
     * Unlike the other two, this passes its text as the title and gives no subtitle.
     */
    val NoResults: @Composable LazyItemScope.() -> Unit = {
        CommentComposables.TextBlock(
            imageVector = painterResource(R.drawable.x_circle),
            title = stringResource(R.string.place_picker_empty_state_no_results),
            modifier = Modifier.fillParentMaxWidth(1F).v(top = 48.dp),
        )
    }

    /**
     * Uses the same icon as NoResults, with a generic two-line error message as the subtitle.
     */
    val Error: @Composable LazyItemScope.() -> Unit = {
        val painter = painterResource(R.drawable.x_circle)
        val message = stringResource(R.string.generic_error_message_two_lines)
        CommentComposables.TextBlock(
            imageVector = painter,
            title = null,
            modifier = Modifier.fillParentMaxWidth(1F).v(top = 48.dp),
            subtitle = message,
        )
    }
}
