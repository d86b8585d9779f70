/*
 * Holds one emoji entry: its slug, display name and emoji text.
 */
package ai.zalvilix.wire.emoji

import com.squareup.moshi.JsonClass

/**
 * Moshi uses EmojiDefinitionJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class EmojiDefinition(
    val slug: String,
    val name: String,
    val emoji: String
)
