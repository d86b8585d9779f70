package app.gallery

import ai.zalvilix.wire.usercontent.links.detail.UserLinkPostDetailFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sets up the post detail screen: starts loading in the fragment's lifecycle scope and
 * adds the menu entry that reports the post.
 */
class ReportListenerCoroutine(private val fragment: UserLinkPostDetailFragment) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(coroutineScope: CoroutineScope) {
    runCatching { fragment.bindToolbar() }
    // Loading runs in the fragment's lifecycle scope, not the given scope, so this call does not
    // wait for it.
    fragment.lifecycleScope.launch { fragment.getValues() }
    val onReport: suspend () -> Unit = { fragment.reportPost() }
    fragment.requireActivity().apply {
      // The menu is reset before the report provider is added.
      invalidateMenu()
      addMenuProvider(ReportMenuProvider(onReport), fragment.viewLifecycleOwner)
    }
  }
}
