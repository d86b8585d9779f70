/*
 * Composable lambda body for the link screen, with kind chosen by constructor argument order. Kind
 * 1 shows a bottom-sheet dialog whose content is a kind-0 instance for the same url and fragment.
 * Kind 0 draws the top bar for the navigator and starts a LaunchedEffect running
 * LinkPreviewLoader, keyed on navigator, url and the fragment's error flag. Both branches skip to
 * the group end when their masked flags match and the composer is skipping.
 */
package app.usercontent

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambda
import app.navigation.BottomSheetNavigation
import app.navigation.Navigator
import app.ui.ComposableRenderer

class LinkScreenContent private constructor(
  private val kind: Int,
  private val fragment: CreateLinkPostFragment,
  private val url: String,
) : Function3<Any?, Any?, Any?, Unit> {

  constructor(fragment: CreateLinkPostFragment, url: String) : this(1, fragment, url)

  constructor(url: String, fragment: CreateLinkPostFragment) : this(0, fragment, url)

  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    val composer = p2 as Composer
    var changed = (p3 as Number).toInt()
    when (kind) {
      0 -> {
        val navigator = p1 as Navigator
        // Skip recomposition when the navigator is unchanged
        if ((changed and 0xe) == 0) {
          // Records the navigator's change state in bits 0xe: 4 if changed, 2 if not. With 16 also
          // set by the caller, an unchanged navigator gives 18 below and allows skipping.
          changed = changed or if (composer.changed(navigator)) 4 else 2
        }
        if ((changed and 0x5b) == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          ComposableRenderer.TopBar(navigator, null, null, null, null, composer, 8 or (changed and 0xe), 30)
          LaunchedEffect(
            navigator,
            url,
            fragment.errorState.value as Boolean,
            LinkPreviewLoader(url, navigator, fragment),
            composer,
          )
        }
      }
      else -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          BottomSheetNavigation.showBottomSheetDialog(
            fragment.backHandler,
            null,
            null,
            null,
            composableLambda(composer, 1313915480, true, LinkScreenContent(url, fragment)),
            composer,
            24576,
            14,
          )
        }
      }
    }
  }
}
