/*
 * Shows a bottom sheet that pages through the NUX topic pages, keeping only the pages that the
 * view model reports as visible. onViewReady hides the host's sheet host and opens the sheet fully
 * expanded. Content then builds a pager whose count follows the derived list of visible pages. It
 * also starts two one-shot effects, NuxSeenSaver and NuxChallengeLoader, and renders
 * NuxTopicsScreen inside SocialActionButton.
 */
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
import app.ideas.NuxSeenSaver
import app.ideas.IdeasViewModelFactory
import app.session2.requireUserSession
import kotlinx.coroutines.CoroutineScope
import app.ui.theme.SocialActionButton.SocialActionButton
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState

class PostCreationNuxBottomSheet : WireComposeFragment() {

    /**
     * The factory lambda runs only when the view model is first read, and requireUserSession is
     * called at that point, so a session must exist then.
     */
    @JvmField internal val viewModel = viewModels<IdeasViewModel> { IdeasViewModelFactory(requireUserSession()) }

    override fun onViewReady() {
        findBottomSheetHostState()?.setVisibility(View.GONE)
        findBottomSheetBehavior()?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            // Setting skipCollapsed along with the expanded state means a downward drag dismisses
            // the sheet instead of stopping at a collapsed height.
            it.skipCollapsed = true
        }
    }

    @Composable
    override fun Content() {
        val coroutineScope = rememberCoroutineScope()
        val sheetHost = rememberSheetHost()
        // The page list is copied once while this composition lives, so the derived state below
        // always filters the same list.
        val pages = remember { NuxPages.pages.toList() }
        // derivedStateOf runs visiblePages again only when state it reads changes, so the filtered
        // list stays current without rebuilding the pager state.
        val visiblePages = remember { derivedStateOf { viewModel.value.visiblePages(pages) } }
        // The pager reads its page count from the derived list of visible pages
        val pageCount = remember { { visiblePages.value.size } }
        // Passing a lambda instead of a fixed number lets the pager see a changed page count each
        // time it reads the count.
        val pagerState = rememberPagerState(pageCount = pageCount)

        // Both effects are keyed on Unit, so each one runs once when Content enters composition
        // and is cancelled when Content leaves it.
        LaunchedEffect(Unit) {
            (NuxSeenSaver(this@PostCreationNuxBottomSheet, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }

        LaunchedEffect(Unit) {
            (NuxChallengeLoader(this@PostCreationNuxBottomSheet, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }

        SocialActionButton(
            darkTheme = true,
            backgroundColor = null,
            minimumInteractiveEnforcement = false,
        ) {
            NuxTopicsScreen(this@PostCreationNuxBottomSheet, pagerState, visiblePages, sheetHost, coroutineScope)
        }
    }
}
