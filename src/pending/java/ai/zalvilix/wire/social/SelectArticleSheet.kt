/*
 * Shows a bottom sheet that lists article ids fetched page by page from the saved-reads endpoint,
 * and passes the chosen id, or a link typed into a dialog, to CreatePostSheet. onCreate starts the
 * first load. loadSavedArticles writes the Compose state fields from request callbacks, and
 * Content recomposes from them. Scrolling near the end passes the stored cursor back into
 * loadSavedArticles to fetch the next page, while pull-to-refresh calls it without a cursor so the
 * list starts over. configureSheet sets up the sheet and its host apart from the content.
 */
package ai.zalvilix.wire.social

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.common.navigation.bottomSheet
import ai.zalvilix.wire.common.navigation.bottomSheetHost
import ai.zalvilix.wire.common.navigation.setBehaviorState
import ai.zalvilix.wire.models.responses.SavesResponse
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import callbacks.SessionResponseListener
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import navigation.NavControllerLocator
import navigation.SlideTransitionOptions
import network.requestBuilder
import paging.LoadMoreOnScroll
import session.UserSession
import theme.SheetStyle
import util.getDefaultBottomSheetPeekHeightPixels
import util.rememberSheetListState

class SelectArticleSheet : WireComposeFragment() {
    /**
     * Held in Compose state so that SwipeRefresh, the empty-state check and the load-more guard
     * all recompose when it changes; it is true from a request's start until its finish.
     */
    private var isLoading by mutableStateOf(false)
    private var isBusy by mutableStateOf(false)
    /**
     * When true, a spinner replaces the title and the Add link button is disabled.
     */
    private var isSelectionMode by mutableStateOf(false)
    /**
     * Plain field rather than state, because it is only read inside the load-more callback; null
     * before the first response and once the server returns no cursor.
     */
    private var nextCursor: String? = null
    /**
     * Snapshot list, so adding or clearing entries recomposes the LazyColumn; ids keep response
     * order and duplicates are not filtered.
     */
    private val selectedArticleIds = mutableStateListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started here rather than in Content so it runs once per fragment instance and not on
        // every recomposition.
        loadSavedArticles()
    }

    @Composable
    override fun Content() {
        // The same state object must go to both LoadMoreOnScroll and the LazyColumn, so that the
        // scroll position being watched is the one on screen.
        val listState = rememberSheetListState(this)
        // Shared by every row; it passes the id as the first argument of
        // CreatePostSheet.newInstance, the same slot addLink fills with a typed link.
        val onArticleSelected = { articleId: String ->
            val navController = NavControllerLocator.get(this)
            val sheet = CreatePostSheet.newInstance(articleId, null)
            navController.navigate(sheet, SlideTransitionOptions(false))
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(colorResource(R.color.table_cell_grouped_background)),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SheetStyle.horizontalPadding)
                    .padding(top = SheetStyle.topPadding, bottom = 16.dp),
            ) {
                IconButton(
                    onClick = { NavControllerLocator.get(this@SelectArticleSheet).pop(0, null) },
                    modifier = Modifier.align(Alignment.CenterStart),
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }

                // Only the centre slot swaps, so the close and Add link buttons keep their
                // positions.
                if (isSelectionMode) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp).align(Alignment.Center),
                        color = colorResource(R.color.icon_primary),
                    )
                } else {
                    Text(
                        text = stringResource(R.string.select_articles_title),
                        modifier = Modifier.align(Alignment.Center),
                        style = SheetStyle.titleTextStyle,
                    )
                }

                TextButton(
                    onClick = { addLink() },
                    modifier = Modifier.align(Alignment.CenterEnd).height(32.dp),
                    enabled = !isSelectionMode,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = colorResource(R.color.text),
                        disabledContentColor = colorResource(R.color.secondary_gray),
                    ),
                ) {
                    Text(text = resources.getString(R.string.add_link))
                }
            }

            // The refresh indicator follows isLoading; a pull calls loadSavedArticles with no
            // cursor, so a successful response clears the list before adding entries.
            SwipeRefresh(
                state = rememberSwipeRefreshState(isLoading),
                onRefresh = { loadSavedArticles() },
            ) {
                // While the first page is loading, isLoading is true, so the list branch renders
                // empty instead of showing the empty-state text.
                if (!isLoading && selectedArticleIds.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize().weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.read_history_empty_state),
                            color = colorResource(R.color.secondary_gray),
                        )
                    }
                } else {
                    // Loads more entries when the list is scrolled near its end
                    LoadMoreOnScroll(listState, 6) {
                        // Both checks keep one page from being requested twice: for example, after
                        // page one stores cursor "abc", a second scroll event during the pending
                        // request is ignored because isLoading is still true.
                        if (nextCursor != null && !isLoading) {
                            loadSavedArticles(nextCursor)
                        }
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                        state = listState,
                    ) {
                        // Rows have no key, so Compose tracks them by position, and each row shows
                        // the raw id.
                        items(selectedArticleIds) { articleId ->
                            Text(
                                text = articleId,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onArticleSelected(articleId) },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a dialog with a text field, prefilled from the clipboard, and opens CreatePostSheet
     * with the entered text.
     */
    private fun addLink() {
        val context = requireContext()
        // The system service lookup can return null, so every later clipboard access is null-safe.
        val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.select_articles_dialog)
        // Inflated with no parent, because the dialog attaches the view itself through setView.
        val dialogView: View = layoutInflater.inflate(R.layout.select_article_add_link_text_input, null)
        val editText = dialogView.findViewById<EditText>(R.id.select_article_add_link_text_input)
        // Cleared first so the field is empty whenever the clipboard has no usable text.
        editText?.setText("")
        // Prefill the input with the first clipboard item, if any
        clipboardManager?.let { manager ->
            manager.primaryClip?.let { clip ->
                if (clip.itemCount > 0) {
                    // An item with no text, for example one holding only a URI, returns null here,
                    // and the field stays empty.
                    clip.getItemAt(0).text?.let { text ->
                        editText?.setText(text)
                    }
                }
            }
        }
        builder.setView(dialogView)
        builder.setOnCancelListener { dialog -> dialog.dismiss() }
        builder.setPositiveButton(R.string.add_link) { _, _ ->
            val link = editText?.text?.toString()
            // Empty or whitespace-only input does nothing apart from the dialog closing.
            if (!link.isNullOrBlank()) {
                NavControllerLocator.get(this).navigate(CreatePostSheet.newInstance(link, null), SlideTransitionOptions(false))
            }
        }
        builder.show()
    }

    /**
     * With a null cursor it fetches the first page and replaces the list; with a cursor it appends
     * the following page.
     */
    private fun loadSavedArticles(cursor: String? = null) {
        val session = UserSession.get(this)
        val builder = requestBuilder(session)
        builder.method = 2
        builder.path("/saved/likes/reads")
        builder.addStringParam("cursor", cursor)
        builder.responseClass = SavesResponse::class.java
        val request = builder.build()

        // Registered before the state listener, which is why the session listener is attached on
        // its own first.
        request.addOnCompletionListener(onSuccess = SessionResponseListener(session))

        // onStart and onFinish toggle isLoading, which drives both the refresh indicator and the
        // load-more guard above. On success, the first page (no cursor) replaces the list and a
        // further page is appended. A null cursor stops further load-more calls, and null entries
        // add none.
        request.addOnCompletionListener(
            onStart = { isLoading = true },
            onFinish = { isLoading = false },
            onSuccess = { response: SavesResponse ->
                nextCursor = response.cursor?.toString()
                if (cursor == null) selectedArticleIds.clear()
                selectedArticleIds.addAll(response.entries?.map { it.articleId } ?: emptyList())
            },
        )

        // Both listeners are attached before this call, so their callbacks are in place when the
        // request starts.
        request.enqueue(null)
    }

    /**
     * The sheet and its host are looked up separately, and either step is skipped when its lookup
     * returns null.
     */
    override fun configureSheet() {
        val sheet = bottomSheet()
        sheet?.apply {
            setBehaviorState(0)
            // The default peek height, in pixels, is passed to C.
            C(getDefaultBottomSheetPeekHeightPixels())
        }

        val host = bottomSheetHost()
        host?.sheetHeight = 8
    }
}
