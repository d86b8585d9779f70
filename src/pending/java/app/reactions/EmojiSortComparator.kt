/*
 * Provides several orderings in one Comparator, with variant choosing the ordering and extra
 * carrying what it needs: a Regex, a toggle group, a comparing function or a key selector. Variant
 * 0 ranks emoji search results, 1 and 2 order by an integer, 4 orders toggle-group buttons and 5
 * delegates to a function. Every other variant, including 3, compares string keys.
 */
package app.reactions

import ai.zalvilix.wire.emoji.EmojiDefinition
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import kotlin.text.Regex

class EmojiSortComparator(@JvmField val variant: Int, @JvmField val extra: Any?) : Comparator<Any?> {

    override fun compare(p1: Any?, p2: Any?): Int {
        return when (variant) {
            0 -> {
                // A match at the start or after whitespace ranks first, then any other match, then no match
                val definition1 = p1 as EmojiDefinition
                val regex = extra as Regex
                val searched1 = definition1.name
                Regex.Companion
                val value1 = regex.a(0, searched1)
                val name1 = definition1.name
                // A score is the name's length plus a band. For a name of length 5, the score is 5
                // when value1.b().v is 0 or follows whitespace, 1005 for another non-null value
                // and 10005 for null. The band outweighs length for names under 1000 characters.
                val index1 = if (value1 != null && (value1.b().v == 0 ||
                        name1[value1.b().v - 1].isWhitespace())) {
                    name1.length
                } else if (value1 != null) {
                    name1.length + 1000
                } else {
                    name1.length + 10000
                }
                val definition2 = p2 as EmojiDefinition
                val value2 = regex.a(0, definition2.name)
                val name2 = definition2.name
                val index2 = if (value2 != null && (value2.b().v == 0 ||
                        name2[value2.b().v - 1].isWhitespace())) {
                    name2.length
                } else if (value2 != null) {
                    name2.length + 1000
                } else {
                    name2.length + 10000
                }
                sk.a_2.b(index1, index2)
            }
            1 -> {
                val scoredResult1 = p1 as l7.g_2
                val scoredResult2 = p2 as l7.g_2
                // Orders ascending by w, so a smaller w sorts first.
                scoredResult1.w - scoredResult2.w
            }
            // Orders by the first element only; an empty array throws IndexOutOfBoundsException.
            2 -> {
                (p1 as IntArray)[0] - (p2 as IntArray)[0]
            }
            4 -> {
                val button1 = p1 as MaterialButton
                val button2 = p2 as MaterialButton
                // Boolean order puts false first, so unchecked buttons precede checked ones and
                // unpressed precede pressed. Ties fall back to position in the group.
                var result = button1.isChecked.compareTo(button2.isChecked)
                if (result == 0) result = button1.isPressed.compareTo(button2.isPressed)
                if (result == 0)
                    result = (extra as MaterialButtonToggleGroup).indexOfChild(button1)
                        .compareTo((extra as MaterialButtonToggleGroup).indexOfChild(button2))
                result
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val function = extra as Function2<Any?, Any?, Any?>
                nl.h0_2.v
                (function.invoke(p1, p2) as Number).toInt()
            }
            else -> {
                val item1 = p1 as `in`.a0_2
                @Suppress("UNCHECKED_CAST")
                val selector = extra as Function1<Any?, Any?>
                // Keys compare as the toString() of the selector's result, so a null result
                // becomes the string "null".
                val key1 = selector.invoke(item1).toString()
                val item2 = p2 as `in`.a0_2
                sk.a_2.b(key1, selector.invoke(item2).toString())
            }
        }
    }
}
