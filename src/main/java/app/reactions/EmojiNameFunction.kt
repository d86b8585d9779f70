/*
 * Maps an input to a text value according to variant. Variant 0 builds a group key from the first
 * definition in a list, 3 returns a definition's emoji, and 4 to 6 capitalise a string. Any other
 * variant, including 1, 2 and 7 used by companion constants, returns null.
 */
package app.reactions

import ai.zalvilix.wire.emoji.EmojiDefinition

class EmojiNameFunction(@JvmField val variant: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    companion object {
        @JvmField val GROUP_KEY = EmojiNameFunction(0)
        @JvmField val CAPITALIZER_A = EmojiNameFunction(1)
        @JvmField val CAPITALIZER_B = EmojiNameFunction(2)
        @JvmField val CAPITALIZER_C = EmojiNameFunction(3)
        @JvmField val CAPITALIZER_D = EmojiNameFunction(4)
        @JvmField val CAPITALIZER_E = EmojiNameFunction(5)
        @JvmField val CAPITALIZER_F = EmojiNameFunction(6)
        @JvmField val CAPITALIZER_G = EmojiNameFunction(7)
    }

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> ((p1 as List<*>)[0] as EmojiDefinition).emoji + "-group"
            3 -> (p1 as EmojiDefinition).emoji
            4 -> capitalize(p1 as String)
            5 -> capitalize(p1 as String)
            6 -> capitalize(p1 as String)
            else -> null
        }
    }

    // Uppercases the first character
    fun capitalize(s: String): CharSequence {
        // Only the first character is titlecased, so "smile" becomes "Smile". An empty string is
        // returned unchanged instead of indexing s[0].
        return if (s.length > 0) s[0].titlecase() + s.substring(1) else s
    }
}
