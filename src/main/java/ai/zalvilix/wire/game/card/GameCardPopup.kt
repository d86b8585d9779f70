/*
 * Shows the user's reading-level card in a dark, near-full-height bottom sheet. onCreate pulls the
 * session's reading stats and throws if they are absent; onCreateView and Screen read them
 * afterwards and rely on the fragment lifecycle calling onCreate first. The view binds the card
 * imperatively from the stats and hosts Screen in a ComposeView, and onViewReady sizes the sheet
 * and also hands Screen to the sheet host. Screen shows, in a dark theme, how many reads remain
 * before the next level.
 */
package ai.zalvilix.wire.game.card

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.ReadingLevel
import ai.zalvilix.wire.models.ReadingStats
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import databinding.GameCardPopupBinding
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.feed.screenHeightPx
import app.ui.theme.AppTextStyles
import app.session2.requireUserSession
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme

class GameCardPopup : WireFragment() {
  private lateinit var readingStats: ReadingStats

  /**
   * Unsynchronized lazy: it must be read on one thread only and after onCreate has assigned
   * readingStats, or the lateinit access throws.
   */
  private val level: ReadingLevel? by lazy(LazyThreadSafetyMode.NONE) {
    readingStats.nextLevel()
  }

  private val expandedState = mutableStateOf(false)

  @Composable
  private fun ReadsToNextLevel() {
    val level = readingStats.nextLevel()
    if (level != null) {
      // Example: a threshold of 50 and 42 total reads give 8, which both selects the plural form
      // and fills in the count; when nextLevel is null nothing is drawn.
      val readsLeft = (level.threshold - readingStats.totalReads).toInt()
      Text(
          text =
              pluralStringResource(
                  R.plurals.reading_level_reads_to_next_level,
                  readsLeft,
                  readsLeft,
              ),
          textAlign = TextAlign.Center,
          style = AppTextStyles.captionRegular,
      )
    }
  }

  override fun onViewReady() {
    findBottomSheetBehavior()?.apply {
      // Caps the sheet at 90% of screen height, so 2000px gives 1800; the same value becomes the
      // peek height, and skipCollapsed keeps the sheet from resting in a collapsed state.
      maxHeight = (screenHeightPx() * 0.9f).toInt()
      requireView().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
      isFitToContents = true
      skipCollapsed = true
      setPeekHeight(maxHeight)
    }

    findBottomSheetHostState()?.setContent { Screen() }
  }

  @Composable
  fun Screen() {
    WireTheme(darkTheme = true) {
      ReadsToNextLevel()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val session = requireUserSession()
    // checkNotNull throws IllegalStateException with this message when the game manager has no
    // stats, so the popup cannot open without them.
    readingStats =
        checkNotNull(session.holder.gameManager.stats) { "Missing reading stats" }
  }

  // Creates the root view and binds view content.
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    val binding = GameCardPopupBinding.inflate(inflater)

    // Imperative view — load data directly.
    binding.card.loadLevel(readingStats.toCardLevel())

    // Compose-hosted view — set render function.
    binding.compose.apply {
      setContent {
        Screen()
      }
      // Ties disposal of the composition to the destruction of the view tree's lifecycle owner
      // rather than to window detachment.
      setViewCompositionStrategy(
          ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
    }

    return binding.root
  }
}
