package ai.zalvilix.wire.usercontent.links.creation.nux

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import android.view.View
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ideas.IdeasViewModel
import app.ideas.NuxChallengeLoader
import postnux.NuxPages
import app.ideas.NuxSeenSaver
import sheethost.rememberSheetHost
import app.ui.theme.SocialActionButton
import uiext.findBottomSheetBehavior
import uiext.findBottomSheetHostState

class PostCreationNuxBottomSheet : WireComposeFragment() {

    private val viewModel: IdeasViewModel by viewModels { IdeasViewModel.Factory(this) }

    override fun onViewReady() {
        findBottomSheetHostState()?.setHeaderVisibility(View.GONE)
        findBottomSheetBehavior()?.let {
            // Opens fully expanded instead of at the peek height.
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.J = true
        }
    }

    @Composable
    override fun Content() {
        val coroutineScope = rememberCoroutineScope()
        val sheetHost = rememberSheetHost()
        val pages = remember { NuxPages.pages.toList() }
        // Recomputed only when state read inside visiblePages changes; pages is remembered, so the
        // full list is built once per entry into composition.
        val visiblePages = remember { derivedStateOf { viewModel.visiblePages(pages) } }
        // The pager reads its page count from the derived list of visible pages
        val pageCount = remember { { visiblePages.value.size } }
        // The count lambda is remembered, so the pager state stays the same across recompositions
        // while its count follows visiblePages.
        val pagerState = rememberPagerState(pageCount = pageCount)

        // Keyed on Unit, this effect and the next run once per entry into composition, each in its
        // own coroutine.
        LaunchedEffect(Unit) {
            NuxSeenSaver(this@PostCreationNuxBottomSheet)
        }

        LaunchedEffect(Unit) {
            NuxChallengeLoader(this@PostCreationNuxBottomSheet)
        }

        SocialActionButton(
            isInvertedColor = true,
            actionButtonSize = null,
            isSpaceFillWidth = false,
        ) {
            NuxTopicsScreen(this@PostCreationNuxBottomSheet, pagerState, visiblePages, sheetHost, coroutineScope)
        }
    }
}
