/*
 * Compose lambda that forwards a text scope and AST node to formattedListRenderer, skipping the
 * call during recomposition when neither changed. The companion holds two shared instances.
 */
package markdown

import androidx.compose.runtime.Composer
import richtext.TextScope
import ui.AstNode

internal class FormattedListRenderer(
  val variant: Int
) : (TextScope, AstNode, Composer, Int) -> Unit {

  override fun invoke(scope: TextScope, node: AstNode, composer: Composer, changed: Int) {
    // Skip when neither the scope nor the node changed.
    var dirty = changed
    if ((changed and 0xe) == 0) {
      // An unresolved scope slot is settled by composer.changed: 4 if changed, 2 if not.
      dirty = dirty or (if (composer.changed(scope)) 4 else 2)
    }
    if ((changed and 0x70) == 0) {
      // An unresolved node slot is settled the same way: 32 if changed, 16 if not.
      dirty = dirty or (if (composer.changed(node)) 32 else 16)
    }
    if ((dirty and 0x2db) == 146 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // Only the scope and node flags are passed on.
    scope.formattedListRenderer(node, composer, (dirty and 0xe) or (dirty and 0x70))
  }

  companion object {
    @JvmField
    val NODE_CONTENT = FormattedListRenderer(0)

    @JvmField
    val LIST_ITEM_CONTENT = FormattedListRenderer(1)
  }
}
