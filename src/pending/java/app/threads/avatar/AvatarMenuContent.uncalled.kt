// Pieces of AvatarMenuContent.kt that no built code calls yet (the comment field's decoration, the post-creation intro's pages).

package app.threads.avatar
import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.commentfield.CommentFieldContent
import app.comments.CommentState
import app.fieldstyle.FieldStyle
import app.nux.NuxNextButton
import app.nux.NuxPage
import app.pages.PageAssets
import app.picker.PhotoPicker
import app.commenteditor.ComposeUtils
import app.ui.modifier.extraPadding
import com.google.accompanist.pager.HorizontalPagerIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Decoration box of the comment field; [placeholder] is shown while the text is empty. */
@Composable
internal fun CommentFieldDecoration(
  commentState: CommentState,
  placeholder: @Composable () -> Unit,
  onChange: (Any?) -> Unit,
  styleState: MutableState<FieldStyle>,
  activeState: MutableState<Boolean>,
  innerTextField: @Composable () -> Unit
) {
  // Box draws its children in order, so the placeholder sits beneath the field content drawn after
  // it.
  Box(contentAlignment = Alignment.y) {
    // Shown only while the input is empty; typing one character removes it on the next
    // recomposition.
    if (commentState.input.text.isEmpty()) {
      placeholder()
    }
    // Reading both states here means any change to the style or the active flag recomposes this
    // content.
    CommentFieldContent(commentState, onChange, styleState.value, activeState.value) {
      innerTextField()
    }
  }
}

/** Paged content of the post-creation intro sheet with a page indicator and a next button. */
@Composable
internal fun PostCreationNuxContent(
  pagerState: PagerState,
  sheet: PostCreationNuxBottomSheet,
  pageState: State<*>,
  assets: PageAssets,
  scope: CoroutineScope,
  contentPadding: PaddingValues
) {
  // The caller's content padding applies to the whole column, so the pager, indicator and button
  // all sit inside it.
  Column(
    modifier = d_2.d(Modifier, 1f).padding(contentPadding),
    verticalArrangement = Arrangement.c,
    horizontalAlignment = Alignment.I,
  ) {
    val pageModifier = d_2.d(Modifier, 1f).padding(vertical = 16.dp)
    // weight(1f) gives the pager all the height left after the indicator and button are measured,
    // which keeps those two at the bottom.
    HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
      NuxPage(page, pageModifier, sheet, pageState, assets)
    }
    // The page count comes from the same pager state, so the dots always match the pager's pages.
    HorizontalPagerIndicator(
      pagerState = pagerState,
      pageCount = pagerState.pageCount,
      modifier = Modifier.padding(vertical = 16.dp),
    )
    // derivedStateOf notifies readers only when the comparison flips, not on every page change;
    // with three pages it is true only at index 2, because 2 == 3 - 1.
    val isLastPage = remember { derivedStateOf { pagerState.currentPage == pagerState.pageCount - 1 } }
    NuxNextButton(
      isLastPage.value,
      {
        // On the last page the button closes the sheet instead of advancing.
        if (isLastPage.value) {
          sheet.dismiss()
        } else {
          // animateScrollToPage suspends, so it runs in the given scope; from page 0 it animates
          // to page 1.
          scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
        }
      },
      d_2.e(Modifier, 1f).extraPadding(),
    )
  }
}
