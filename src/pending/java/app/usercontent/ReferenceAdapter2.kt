/*
 * Lets one callable class stand for three two-argument function references chosen by variant:
 * updating a poll option, moving an image in the view model's list, or filling an index array for
 * t4.h0_2. The constructor passes the matching owner class, name and signature. invoke casts its
 * arguments and the bound receiver, then runs the matching body.
 */
package app.usercontent

import app.poll.PollChoice
import app.poll.PollEditorState
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.min

final class ReferenceAdapter2(val variant: Int, receiver: Any) : FunctionReferenceImpl(2, receiver, when (variant) {
    1 -> CreatePostViewModel::class.java
    2 -> t4.h0_2::class.java
    else -> PollEditorState::class.java
}, when (variant) {
    1 -> "moveImage"
    2 -> "fillNearestIndices"
    else -> "updateOption"
}, when (variant) {
    1 -> "moveImage(II)V"
    2 -> "fillNearestIndices(II)[I"
    else -> "updateOption(ILjava/lang/String;)V"
}, 0), Function2<Any, Any, Any> {
    override fun invoke(p0: Any, p1: Any): Any = when (variant) {
        0 -> {
            val index = (p0 as Number).toInt()
            val text = p1 as String
            val pollState = this.receiver as PollEditorState
            // Options are limited to 30 code points
            val s = if (text.codePointCount(0, text.length) > 30) text.substring(0, text.offsetByCodePoints(0, 30)) else text
            pollState.options.set(index, PollChoice(s))
            Unit
        }

        1 -> {
            val from = (p0 as Number).toInt()
            val to = (p1 as Number).toInt()
            var mutableList = (this.receiver as CreatePostViewModel).imageRepository.images
            // to is read after the removal: moving from 0 to 2 in [A, B, C] yields [B, C, A].
            mutableList.add(to, mutableList.removeAt(from))
            Unit
        }

        else -> {
            var itemIndex = (p0 as Number).toInt()
            val laneCount = (p1 as Number).toInt()
            val gridState = this.receiver as t4.h0_2
            val range = IntArray(laneCount)
            val spans = gridState.s
            if (spans == null || !spans.a(itemIndex)) {
                val laneInfo = gridState.e
                laneInfo.c(itemIndex + laneCount)
                val lane = laneInfo.f(itemIndex)
                // A lane of -1 starts at slot 0; larger lanes are capped at laneCount.
                val start = if (lane == -1) 0 else min(lane, laneCount)
                var previous = itemIndex
                // Fills the slots below start by walking back from the item through laneInfo.d,
                // stopping at the first -1.
                for (i in start - 1 downTo 0) {
                    previous = laneInfo.d(previous, i)
                    range[i] = previous
                    if (previous == -1) {
                        qk.u_2.l(range, -1, i, 2)
                        break
                    }
                }
                range[start] = itemIndex
                // Each later slot gets the next index past the previous one that laneInfo.a
                // accepts for that slot, or the end bound if none does.
                for (i in start + 1 until laneCount) {
                    itemIndex++
                    val end = laneInfo.a + laneInfo.b.size
                    while (true) {
                        if (itemIndex >= end) {
                            itemIndex = laneInfo.a + laneInfo.b.size
                            break
                        }
                        if (laneInfo.a(itemIndex, i)) {
                            break
                        }
                        itemIndex++
                    }
                    range[i] = itemIndex
                }
                range
            } else {
                qk.u_2.l(range, itemIndex, 0, 6)
                range
            }
        }
    }
}
