/*
 * Compose lambda that renders a captured node either as a text block's literal or as a remote
 * image built from its destination and title and scaled with ContentScaling.FIT. The node is cast
 * to the expected type only at render time, and the density and text parameters are not read.
 */
package markdown

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import imagescale.ContentScaling
import io.ktor.utils.io.o_2
import ui.AstImage
import ui.AstTextBlock
import app.compat.DensityScope

// Renders a text block (variant 0) or an image (any other variant).
internal class ParagraphRenderer(
  val nodeType: o_2,
  val variant: Int
) : (DensityScope, String, Composer, Int) -> Unit {

  override fun invoke(density: DensityScope, text: String, composer: Composer, changed: Int) {
    // Skips only when the composer is skipping and the flag check finds nothing relevant changed.
    if ((changed and 0x281) == 128 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    when (variant) {
      // Throws ClassCastException if the captured node is not an AstTextBlock.
      0 -> o_2.q(0, composer, (nodeType as AstTextBlock).literal)
      else -> {
        // Throws ClassCastException if the captured node is not an AstImage.
        val image = nodeType as AstImage
        renderRemoteImage(
          image.destination,
          image.title,
          d_2.e(Modifier, 1.0f),
          ContentScaling.FIT,
          composer,
          3456,
          0
        )
      }
    }
  }
}
