/*
 * Shows the user's read-later articles inside a bottom sheet, with a centred hint message when the
 * list is empty. The fragment sets up the sheet first: when the view is ready it sets the peek
 * height, lets the sheet be hidden, and sets the header title, a Clear action and a Done action.
 * The content then reads the session store's read-later IDs and draws either the empty hint or one
 * row per article. The Clear dialog and the list both go through the same user session, so the
 * list depends on what that session's store holds.
 */
package ai.zalvilix.wire.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.callbacks3.createNavigator
import app.session2.requireUserSession as userSession
import ui.BodyLineHeight
import app.feed.screenHeightPx

class ReadLaterSheet : WireComposeFragment() {
    @Composable
    private fun showEmptyState() {
        // The 36dp side padding keeps the centred hint away from the sheet edges.
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 36.dp, vertical = 24.dp)) {
            // This ID is the link between the map below and appendInlineContent, so the two uses
            // must stay the same string.
            val inlineContentId = "inlineIconId"
            // The placeholder is measured in em, so it grows with the 17sp font: 0.75em by 1em
            // gives a slot about 12.75sp wide and 17sp tall for the 19dp icon.
            val inlineContent =
                mapOf(
                    inlineContentId to
                        InlineTextContent(
                            Placeholder(
                                width = 0.75.em,
                                height = 1.em,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                            ActionIconImage(
                                image = R.drawable.action_read_later,
                                size = 19.dp,
                                contentDescription = null
                            )
                        }
                )
            val text = buildAnnotatedString {
                append(stringResource(R.string.read_later_empty_state_description_start))
                // The placeholder string is the alternate text for the icon slot, so the sentence
                // still reads as a whole when it is not read as an image.
                appendInlineContent(
                    inlineContentId,
                    stringResource(R.string.read_later_empty_state_description_read_later_placeholder)
                )
                append(stringResource(R.string.read_later_empty_state_description_end))
            }
            Text(
                text = text,
                modifier = Modifier,
                color = colorResource(R.color.secondary_gray),
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                lineHeight = BodyLineHeight,
                inlineContent = inlineContent
            )
        }
    }

    /**
     * Runs once the view exists, because both lookups below search from this fragment, and each
     * block is skipped if nothing is found.
     */
    override fun onViewReady() {
        findBottomSheetBehavior(this)?.let {
            // The sheet peeks at half the screen height: on a 2000px screen it opens at 1000px.
            it.setPeekHeight(screenHeightPx() / 2)
            it.isHideable = true
        }
        findBottomSheetHostState(this)?.let {
            it.setHeaderMode(0)
            it.leadingText.value = getString(R.string.clear)
            // The back slot opens a two-item chooser. Index 0 clears everything, and index 1
            // passes olderThanADay = true, so the order of the array below must match that check.
            it.onBackClick.value = {
                MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.clear_read_later)
                    .setItems(
                        arrayOf<CharSequence>(
                            getString(R.string.clear_read_later_everything),
                            getString(R.string.clear_read_later_older_than_a_day)
                        )
                    ) { _, which -> userSession().clearArticlesToReadLater(olderThanADay = which == 1) }
                    .show()
            }
            it.setTitle(getString(R.string.read_later))
            it.addAction(getString(R.string.done))
            // The Done action leaves the sheet through the navigator rather than by clearing
            // anything.
            it.onSave = { createNavigator(this).goBack(0, null) }
        }
    }

    @Composable
    override fun Content() {
        Surface(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            color = Color.Transparent
        ) {
            val articleIdsToReadLater = userSession().store.articleIdsToReadLater
            val isEmpty = articleIdsToReadLater.isEmpty()
            if (isEmpty) {
                showEmptyState()
            } else {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // Items are not given keys, so rows are matched by position when the ID list
                    // changes.
                    items(articleIdsToReadLater) { articleId -> ReadLaterArticle(articleId) }
                }
            }
        }
    }
}
