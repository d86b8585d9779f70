package app.reactions

import ai.zalvilix.wire.emoji.EmojiDefinition
import ai.zalvilix.wire.social.EmojiPickerFragment
import core.universe
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * The emoji definitions shown in [fragment]'s grid for its current search query.
 *
 * Without a query, the fragment's recent emojis followed by a heart are shown.
 * Otherwise every definition whose slug or whitespace-free name contains the
 * whitespace-free query is shown, ordered by [NameMatchComparator].
 */
fun EmojiSearchResults(
    fragment: EmojiPickerFragment
): () -> List<EmojiDefinition> = {
    if (fragment.searchQuery.length == 0) {
        (fragment.recentEmojis + listOf("\u2764\ufe0f")).mapNotNull { emoji ->
            universe(fragment).store.emojisByEmoji[emoji]
        }
    } else {
        // `\\s*` also matches empty runs, which are replaced by nothing, so all whitespace is
        // removed: "red heart" becomes "redheart".
        val whitespace = "\\s*".toRegex()
        val nukedWhitespaces = fragment.searchQuery.replace(whitespace, "")
        // Escaping makes characters such as `.` or `+` in the query match literally.
        val quotedSlugMatcher = Regex(
            ".*${Regex.escape(nukedWhitespaces)}.*",
            RegexOption.IGNORE_CASE
        )
        // Keeps the query's whitespace, unlike the slug matcher, and is used only to order the
        // results.
        val quotedNameMatcher = Regex(Regex.escape(fragment.searchQuery), RegexOption.IGNORE_CASE)
        universe(fragment).store.emojisByEmoji.values.filter { definition ->
            quotedSlugMatcher.d(definition.slug) ||
                quotedSlugMatcher.d(definition.name.replace(whitespace, ""))
        }.sortedWith(NameMatchComparator(quotedNameMatcher))
    }
}
