package ai.zalvilix.wire.usercontent.links.creation.nux

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks3.createNavigator
import app.ideas.IdeasViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The pages of the post creation NUX: the introduction, then the current post ideas. */
enum class NuxPage(val title: Int) {
    INTRO(R.string.post_creation_nux_intro_title),
    IDEAS(R.string.post_creation_nux_ideas_title),
}

/** All NUX pages, in order. */
object NuxPages {
    @JvmField val pages: Array<NuxPage> = NuxPage.values()
}

/** The pages to show: the ideas page only while ideas may still come or some are there. */
internal fun IdeasViewModel.visiblePages(pages: List<NuxPage>): List<NuxPage> =
    pages.filter { it != NuxPage.IDEAS || hasIdeas.value == true }

/** A slot for a sheet shown over the NUX; null while none is shown. */
@Composable
fun rememberSheetHost(): MutableState<(@Composable () -> Unit)?> = remember { mutableStateOf(null) }

/** The NUX pager: each page's title, the ideas on the ideas page, and a button to the next page (closing the NUX after the last). */
@Composable
internal fun NuxTopicsScreen(
    sheet: PostCreationNuxBottomSheet,
    pagerState: PagerState,
    visiblePages: State<List<NuxPage>>,
    sheetHost: MutableState<(@Composable () -> Unit)?>,
    coroutineScope: CoroutineScope,
) {
    Box {
        HorizontalPager(pagerState) { index ->
            val page = visiblePages.value[index]
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(page.title))
                if (page == NuxPage.IDEAS) {
                    @Suppress("UNCHECKED_CAST")
                    for (idea in sheet.viewModel.value.visibleIdeas.value as List<Any?>) Text(idea.toString())
                }
                Button(onClick = {
                    if (index + 1 < visiblePages.value.size) {
                        coroutineScope.launch { pagerState.animateScrollToPage(index + 1) }
                    } else {
                        createNavigator(sheet).goBack()
                    }
                }) { Text(stringResource(R.string.post_creation_nux_next)) }
            }
        }
        sheetHost.value?.invoke()
    }
}
