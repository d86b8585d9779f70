/*
 * Compose content lambda that renders a captured AST node inside a text scope, either through
 * formattedListRenderer or as inline content with heading semantics. It merges its own changed
 * flags with those captured from the parent call and can skip recomposition.
 */
package markdown

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import richtext.TextScope
import richtextui.renderInlineContent
import ui.AstNode

// Content of a block quote (variant 0) or of a heading (any other variant).
internal class BlockRenderer(
  val node: AstNode,
  val parentChanged: Int,
  val variant: Int
) : (TextScope, Composer, Int) -> Unit {

  override fun invoke(scope: TextScope, composer: Composer, changed: Int) {
    var dirty = changed
    // With no scope flags, composer.changed decides: 4 when the scope changed, 2 when it did not.
    if ((dirty and 0xe) == 0) {
      dirty = dirty or (if (composer.changed(scope)) 4 else 2)
    }
    // Skips only when the composer is skipping and the flag check finds nothing relevant changed.
    if ((dirty and 0x5b) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    when (variant) {
      // The scope flags come from this call, and the node flags come from the parent's value,
      // because the node was captured at construction.
      0 -> scope.formattedListRenderer(node, composer, (dirty and 0xe) or (parentChanged and 0x70))
      else -> scope.renderInlineContent(
        node,
        Modifier.semantics(false, SemanticsApplier),
        composer,
        (dirty and 0xe) or (parentChanged and 0x70),
        0
      )
    }
  }
}
