/*
 * Marks the receiving semantics as a heading, so accessibility services announce the element as
 * one.
 */
package markdown

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

object SemanticsApplier : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.heading()
  }
}
