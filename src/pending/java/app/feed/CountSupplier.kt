/*
 * Supplies scroll values from a config store, chosen by kind. Kind 1 gives whether the list sits
 * at its very top, and every other kind gives a count.
 */
package app.feed

import app.reading.ui.LambdaBase
import kotlin.math.min
import state.ConfigStore

class CountSupplier(val source: ConfigStore, val kind: Int) : LambdaBase(0), Function0<Any?> {
  fun resolveCount(): Int? {
    return when (kind) {
      0 -> source.scrollOffset()
      // Smallest index across all entries, with -1 read as 0
      2 -> source.position.indices().minOfOrNull { if (it == -1) 0 else it } ?: 0
      else -> {
        // Takes the smallest offset among entries at the first index, or 0 if there are none:
        // indices 3,4,3 with offsets 10,5,2 and first index 3 give 2.
        val filterIndices = source.position.offsets.value as IntArray
        val selectedFilter = source.firstIndex()
        val availableFilters = source.position.indices()
        var newCount = Int.MAX_VALUE

        for (i in filterIndices.indices) {
          if (availableFilters[i] == selectedFilter) {
            newCount = min(newCount, filterIndices[i])
          }
        }
        if (newCount != Int.MAX_VALUE) newCount else 0
      }
    }
  }

  override fun invoke(): Any? =
      when (kind) {
        0,
        2 -> resolveCount()
        1 -> source.firstIndex() == 0 && source.scrollOffset() == 0
        else -> resolveCount()
      }
}
