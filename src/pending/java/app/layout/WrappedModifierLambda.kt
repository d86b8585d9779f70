package app.layout

import errors.NoWhenBranch
import graphics.Painter
import kotlin.jvm.internal.Lambda
import painters.SourcePainter
import painterstate.CategoryItem
import painterstate.ClickDelegate
import painterstate.FeedDelegate
import painterstate.ReadRollbackHandler
import painterstate.ResponseDelivery

/**
 * Holds the painter as the base Painter type; invoke only hands it to CategoryItem and
 * ResponseDelivery.
 */
class WrappedModifierLambda(painter: SourcePainter) : Lambda<ReadRollbackHandler>(1), (ReadRollbackHandler) -> ReadRollbackHandler {
  val painter: Painter = painter

  // Swaps in this painter for the states that carry one; the other states pass through unchanged
  override fun invoke(it: ReadRollbackHandler): ReadRollbackHandler {
    // Any other state subtype throws NoWhenBranch, so a new subtype needs its own branch here.
    return when (it) {
      is ClickDelegate, is FeedDelegate -> it
      is CategoryItem -> CategoryItem(painter)
      is ResponseDelivery -> ResponseDelivery.withPainter(it, painter)
      else -> throw NoWhenBranch(0)
    }
  }
}
