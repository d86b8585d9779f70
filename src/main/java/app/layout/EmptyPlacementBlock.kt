/*
 * Provides a placement block that places nothing, shared through EMPTY, for layouts that report no
 * children to position.
 */
package app.layout

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable.PlacementScope

// Places nothing
class EmptyPlacementBlock(arity: Int) : Lambda<Unit>(arity), (PlacementScope) -> Unit {
  override fun invoke(scope: PlacementScope) {
  }

  companion object {
    @JvmField
    val EMPTY: EmptyPlacementBlock = EmptyPlacementBlock(1)
  }
}
