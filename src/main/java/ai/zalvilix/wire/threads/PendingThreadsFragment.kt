package ai.zalvilix.wire.threads

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.d
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.content.AppText
import com.google.android.material.appbar.MaterialToolbar
import f7.TextAlign
import h5.remember
import h6.colorResource
import h6.stringResource
import io.ktor.utils.io.U0
import app.ui2.ThreadListContent
import app.ui2.rememberUserFilter
import app.ui2.sp
import p4.Box
import pd.mutableStateOf
import app.session2.LocalUserSessionLookup
import s5.Alignment
import s5.Modifier
import app.article2.findToolbar

internal class PendingThreadsFragment : WireFragment() {

  override fun onViewReady() {
    // With no toolbar found, the title, menu and back navigation are not set up.
    findToolbar()?.apply {
      setTitle(resources.getString(R.string.inbox_requests_header_title))
      isTitleCentered = true
      // Returning true marks every menu item click as handled, so no item triggers any further
      // action.
      setOnMenuItemClickListener { true }

      inflateMenu(R.menu.inbox_pending_threads_menu)
      setNavigationOnClickListener { onBackPressed() }
    }
  }

  @Composable
  fun Content() {
    // Keeps only threads whose isPending is true.
    val filter = rememberUserFilter { it.isPending }
    val sessionLookup = LocalUserSessionLookup.current
    // Starts true so the list shows its loading state until the first refresh clears it.
    val loading = remember { mutableStateOf(true) }
    val refreshing = remember { mutableStateOf(false) }

    ThreadListContent(
      filter.value,
      U0(this),
      loading.value,
      refreshing.value,
      { sessionLookup.refresh(refreshing, loading) },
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
    val view = ComposeView(requireContext())
    view.setContent { Content() }
    return view
  }
}
