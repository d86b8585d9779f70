/*
 * Writes emoji picker events back into the fragment's state, with an integer variant choosing the
 * event. Variant 0 stores the value in pendingSelection and may clear searchQuery. Variant 1
 * stores typed text as searchQuery. Any other variant merges a map of emoji to integer into the
 * user session's emojiMostUsed setting.
 */
package app.reactions

import ai.zalvilix.wire.social.EmojiPickerFragment
import session.UserSessions

class EmojiPickerCallback(
    @JvmField val fragment: EmojiPickerFragment,
    @JvmField val variant: Int,
) : dl.m_2(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Unit {
        val variant = this.variant
        val fragment = this.fragment
        when (variant) {
            0 -> {
                val p1_1 = p1 as v5.o_2
                fragment.pendingSelection.value = p1_1
                // Leaving the search field clears the query
                if (!(p1_1 as v5.p_2).b()) {
                    fragment.searchQuery.value = ""
                }
            }
            1 -> {
                val p1_2 = p1 as String
                // The text replaces the query as given, and an empty string is stored like any
                // other.
                fragment.searchQuery.value = p1_2
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val emojis = p1 as Map<String, Int>
                UserSessions.requireUserSession(fragment).settings.emojiMostUsed.putAll(emojis)
            }
        }
    }
}
