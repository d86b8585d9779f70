/*
 * Shows the pending threads in a Compose list inside a fragment. onCreateView hosts Content in a
 * ComposeView that provides the user session. Content keeps only threads whose isPending is set
 * and holds loading and refreshing flags that ThreadListContent reads. Tapping a thread opens
 * ThreadFragment, and an empty list renders EmptyState.
 */
package ai.zalvilix.wire.threads

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize as d
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.material3.Text as AppText
import com.google.android.material.appbar.MaterialToolbar
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.rememberLazyListState
import components.ThreadListContent
import components.rememberUserFilter
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.mutableStateOf
import app.session2.LocalUserSessionLookup
import app.session2.UserSessionLookup
import app.session2.requireUserSession
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.host.findToolbar
import androidx.core.os.bundleOf
import navigation.navigator

internal class PendingThreadsFragment : WireFragment() {

  override fun onViewReady() {
    // The toolbar is optional, so this setup is skipped when findToolbar returns null.
    findToolbar()?.apply {
      setTitle(resources.getString(R.string.inbox_requests_header_title))
      isTitleCentered = true
      // Returning true marks every menu click as handled without any further action.
      setOnMenuItemClickListener { true }

      inflateMenu(R.menu.inbox_pending_threads_menu)
      // Going through the activity's back dispatcher lets registered back callbacks run before the
      // default back behaviour.
      setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
  }

  @Composable
  fun Content() {
    val filter = rememberUserFilter { it.isPending }
    val sessionLookup = LocalUserSessionLookup.current
    // Remembered so the flags survive recomposition; the state objects themselves, not their
    // values, go to sessionLookup.refresh, so it can change them and ThreadListContent recomposes.
    val loading = remember { mutableStateOf(true) }
    val refreshing = remember { mutableStateOf(false) }

    ThreadListContent(
      filter.value,
      rememberLazyListState(),
      loading.value,
      refreshing.value,
      { sessionLookup.refresh(refreshing, loading) },
      { navigator().push(ThreadFragment().apply { arguments = bundleOf("threadId" to it.id) }) },
      { EmptyState() }
    )
  }

  // Shown when there are no pending threads.
  @Composable
  private fun EmptyState() {
    Box(
      modifier = Modifier.d(1f),
      contentAlignment = Alignment.Center
    ) {
      AppText(
        text = stringResource(R.string.inbox_requests_empty_state_title),
        color = colorResource(R.color.secondary_gray),
        fontSize = 17.sp,
        textAlign = TextAlign.Center
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Built from the fragment's context, so it must run while the fragment is attached.
    val view = ComposeView(requireContext())
    // Content reads the session from the composition (LocalUserSessionLookup), so it is provided here.
    view.setContent { CompositionLocalProvider(UserSessionLookup.sessionHolder provides requireUserSession()) { Content() } }
    return view
  }
}
