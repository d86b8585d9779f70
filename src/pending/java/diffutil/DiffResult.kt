/*
 * Builds per-item flags for an old and a new list from a list of matching diagonals, each with
 * `oldPos`, `newPos` and `size`, then pairs leftover items as moves. Each flag packs the partner
 * position shifted left by `FLAG_OFFSET` with one status bit, so 0 marks an item with no partner.
 * The companion's `removeAndShift` removes one entry from a deque and shifts the offsets of the
 * entries after it.
 */
package diffutil

import app.feed.FeedDiffCallback
import java.util.ArrayDeque
import java.util.Arrays

/**
 * Per-item status flags for an old and a new list, built from the matching
 * diagonals between them. Each flag holds the matched position shifted by
 * [FLAG_OFFSET] together with a status bit.
 */
class DiffResult(
    feedCallback: FeedDiffCallback,
    list: ArrayList<ReactionRollbackHandler>,
    oldflags: IntArray,
    newflags: IntArray
) {
    @JvmField
    val oldFlags: IntArray
    @JvmField
    val newFlags: IntArray
    @JvmField
    val callback: ImageLoadListener
    @JvmField
    val oldSize: Int
    @JvmField
    val newSize: Int
    @JvmField
    val detectMoves: Boolean

    init {
        oldFlags = oldflags
        newFlags = newflags
        // The arrays are caller-supplied and reused, and they are zeroed because 0 means unmatched
        // in the move pass. They must hold at least `oldSize` and `newSize` entries.
        Arrays.fill(oldFlags, 0)
        Arrays.fill(newFlags, 0)

        callback = feedCallback
        oldSize = feedCallback.oldItems.size
        newSize = feedCallback.newItems.size
        detectMoves = true

        // add edge cases
        val firstSnake = if (list.isEmpty()) null else list[0]
        // The passed list is changed in place. A zero-size entry at (0,0) is put first unless one
        // already starts there, and a zero-size entry at (oldSize, newSize) is appended. These let
        // the gap loops below reach items before the first and after the last diagonal.
        if (firstSnake == null || firstSnake.oldPos != 0 || firstSnake.newPos != 0) {
            list.add(
                0,
                ReactionRollbackHandler(
                    0,
                    0,
                    0
                )
            )
        }
        list.add(
            ReactionRollbackHandler(
                oldSize,
                newSize,
                0
            )
        )

        for (snake in list) {
            for (i in 0 until snake.size) {
                val oldItemPos = snake.oldPos + i
                val newItemPos = snake.newPos + i
                // Items are compared with `==`, that is `equals`, to choose between the unchanged
                // and changed bits.
                val changeFlag = if (feedCallback.oldItems.get(oldItemPos) == feedCallback.newItems[newItemPos]) {
                    FLAG_NOT_CHANGED
                } else {
                    FLAG_CHANGED
                }
                // Example: old item 2 matched to new item 3 unchanged stores 3 shl 4 or 1 = 49 in
                // `oldFlags[2]` and 2 shl 4 or 1 = 33 in `newFlags[3]`.
                oldFlags[oldItemPos] = newItemPos shl FLAG_OFFSET or changeFlag
                newFlags[newItemPos] = oldItemPos shl FLAG_OFFSET or changeFlag
            }
        }

        // Match each unmatched old item outside the diagonals to an unmatched new item
        if (detectMoves) {
            var posOld = 0
            for (snake in list) {
                // `posOld` walks only the gap before each diagonal, then jumps past it.
                while (posOld < snake.oldPos) {
                    if (oldFlags[posOld] == 0) {
                        var posNew = 0
                        search@ for (diagonal in list) {
                            while (posNew < diagonal.newPos) {
                                // The first unmatched new item in any gap that `canMatch` accepts
                                // becomes the partner; later candidates are not considered.
                                if (newFlags[posNew] == 0 && callback.canMatch(posOld, posNew)) {
                                    val changeFlag = if (feedCallback.oldItems.get(posOld) == feedCallback.newItems[posNew]) {
                                        FLAG_MOVED_NOT_CHANGED
                                    } else {
                                        FLAG_MOVED_CHANGED
                                    }
                                    oldFlags[posOld] = posNew shl FLAG_OFFSET or changeFlag
                                    newFlags[posNew] = posOld shl FLAG_OFFSET or changeFlag
                                    break@search
                                }
                                posNew++
                            }
                            // The search skips each diagonal's new items, which are already
                            // matched.
                            posNew = diagonal.newPos + diagonal.size
                        }
                    }
                    posOld++
                }
                posOld = snake.oldPos + snake.size
            }
        }
    }

    companion object {
        private const val FLAG_NOT_CHANGED = 1
        private const val FLAG_CHANGED = 2
        private const val FLAG_MOVED_CHANGED = 4
        private const val FLAG_MOVED_NOT_CHANGED = 8
        private const val FLAG_OFFSET = 4

        /**
         * Removes the first entry matching [pos] and [removal], then shifts the offsets
         * of all entries after it. Returns the removed entry, or null if none matched.
         */
        @JvmStatic
        fun removeAndShift(pushes: ArrayDeque<DiffEntry>, pos: Int, removal: Boolean): DiffEntry? {
            var find: DiffEntry? = null

            val iterator = pushes.iterator()
            while (iterator.hasNext()) {
                val e = iterator.next()
                if (e.position == pos && e.removal == removal) {
                    find = e
                    // Only the first matching entry is removed.
                    iterator.remove()
                    break
                }
            }

            // The same iterator continues after the removed entry, so only later entries shift:
            // down by one for a removal, up by one otherwise. If nothing matched, the iterator is
            // already exhausted and no offset changes.
            while (iterator.hasNext()) {
                val push = iterator.next()
                if (removal) {
                    push.offset--
                } else {
                    push.offset++
                }
            }

            return find
        }
    }
}
