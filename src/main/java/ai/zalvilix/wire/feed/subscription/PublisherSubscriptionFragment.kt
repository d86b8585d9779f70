/*
 * Shows a bottom-sheet list of publishers fetched from the paywalled-publishers endpoint and lets
 * the user toggle a subscription to each one by tapping its row. onCreate reads the onboarding
 * flag, sends the request and, on success, fills the observable publishers list, so SheetContent
 * recomposes with one PublisherRow per publisher. Rows read and toggle the session's subscription
 * store directly. The Done button, the host sheet's save action and a failed or erroneous request
 * all end in dismiss, which completes the onboarding step or closes the hosting sheet depending on
 * inNux.
 */
package ai.zalvilix.wire.feed.subscription

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.responses.PaywalledResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import design.PrimaryButton as WireButton
import coil.compose.AsyncImage
import app.ui.layout.rowPadding
import app.network.HttpMethod
import app.session2.requireUserSession
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import ai.zalvilix.wire.common.navigation.findBottomSheetHostFragment
import app.executor.ApiClient.newRequestBuilder
import app.nux2.NuxNavigator

class PublisherSubscriptionFragment : WireFragment() {
  /**
   * Set from the IN_NUX argument in onCreate; it decides both the in_nux request parameter and how
   * dismiss leaves the screen.
   */
  private var inNux = false

  /**
   * Snapshot-backed, so addAll in the success callback triggers recomposition of the list in
   * SheetContent; it starts empty, so the sheet shows only the footer until the response arrives.
   */
  private val publishers = SnapshotStateList<Publisher>()

  /**
   * Flipped to true only in the success callback, after the publishers have been added.
   */
  private val isLoaded = mutableStateOf(false)

  @Composable
  private fun DoneFooter(onDone: () -> Unit) {
    Divider(thickness = Dp.Hairline)
    Spacer(Modifier.height(8.dp))
    WireButton(
        text = stringResource(R.string.done),
        onClick = onDone,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    )
    Spacer(Modifier.height(8.dp))
  }

  @Composable
  private fun SheetContent() {
    // The interop connection lets the Compose content take part in nested scrolling with the
    // View-based bottom sheet that hosts it; the transparent surface leaves the sheet's own
    // background visible.
    Surface(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        color = Color.Transparent,
    ) {
      Column {
        // Rows appear in response order, and the list is appended as-is, so any duplicate in the
        // response is shown twice.
        publishers.forEach { publisher -> PublisherRow(publisher) }
        DoneFooter(onDone = { dismiss() })
      }
    }
  }

  /** Closes the bottom sheet that hosts this fragment; in onboarding, finishes the step instead. */
  private fun dismiss() {
    // When no host sheet fragment is found, the null-aware call turns dismissal into a no-op.
    if (inNux) NuxNavigator(requireUserSession()).completeStep(this)
    else findBottomSheetHostFragment()?.dismiss()
  }

  override fun onViewReady() {
    // Makes the sheet hideable and moves it to state 3 as soon as the view is ready.
    findBottomSheetBehavior()?.apply {
      isHideable = true
      setState(3)
    }
    // Hooks into the host's header: with peek height 0 a collapsed sheet shows nothing, the title
    // becomes the Done string, and the host's save action runs the same dismiss as the footer
    // button.
    findBottomSheetHostState()?.apply {
      findBottomSheetBehavior()?.peekHeight = 0
      title.value = getString(R.string.done)
      onSave = { dismiss() }
    }
  }

  @Composable
  fun PublisherRow(publisher: Publisher) {
    // remember keeps the first reference to the store's id collection for the life of this row;
    // isSubscribed is recomputed from it on each recomposition, so the check mark follows the
    // store only as far as Compose can observe that collection.
    val subscribedIds = remember { requireUserSession().subscriptionStore.subscribedIds }
    val isSubscribed = subscribedIds.contains(publisher.id)
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    onClick = { requireUserSession().subscriptionStore.toggle(publisher.id) },
                )
                .rowPadding(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      Row(
          modifier = Modifier.padding(horizontal = 8.dp),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        // A publisher without a favicon passes a null model; the 48dp size with aspect ratio 1
        // keeps the slot square either way, clipped to 8dp corners.
        AsyncImage(
            model = publisher.favicon?.url,
            contentDescription = null,
            modifier = Modifier.size(48.dp).aspectRatio(1f).clip(RoundedCornerShape(8.dp)),
        )
        Spacer(Modifier.width(12.dp))
        Text(text = publisher.title, color = colorResource(R.color.text))
      }
      if (isSubscribed) {
        // background comes before padding, so the red circle fills all 24dp while the check glyph
        // is inset 4dp per side and draws at 16dp.
        Icon(
            painter = painterResource(R.drawable.check),
            contentDescription = null,
            modifier =
                Modifier.size(24.dp)
                    .background(colorResource(R.color.wire_red), CircleShape)
                    .padding(4.dp),
            tint = colorResource(R.color.white),
        )
      } else {
        // Unsubscribed rows show a gray ring at the same 24dp size, so the row keeps its layout
        // when toggled.
        Icon(
            painter = painterResource(R.drawable.circle),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.secondary_gray),
        )
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Missing arguments and a missing key both fall back to false, the non-onboarding case.
    inNux = arguments?.getBoolean("IN_NUX") ?: false
    val session = requireUserSession()

    val request =
        newRequestBuilder(session)
            .apply {
              method = HttpMethod.GET
              path("/publishers/paywalled")
              addParam("in_nux", inNux)
              responseClass = PaywalledResponse::class.java
            }
            .build()
    // This is registered apart from the dismiss callbacks below, so a failure is both reported to
    // the session and closes the screen, while an error response only closes it.
    request.addCallbacks(onFailure = { error -> session.reportError(error) })
    request.addCallbacks(
        onSuccess = { response: PaywalledResponse ->
          publishers.addAll(response.publishers)
          isLoaded.value = true
        },
        onError = { dismiss() },
        onFailure = { dismiss() },
    )
    // Enqueued with this fragment passed in; results land in publishers, which the composed sheet
    // already observes.
    request.enqueue(this)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    // SheetContent reads the shared publishers list, so the view shows whatever has loaded so far
    // and updates when the request succeeds.
    return ComposeView(requireContext()).apply {
      setContent {
        SheetContent()
      }
    }
  }
}
