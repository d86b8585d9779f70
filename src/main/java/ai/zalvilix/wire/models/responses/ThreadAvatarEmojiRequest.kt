package ai.zalvilix.wire.models.responses

import ej.j_2
import ej.m_2

/**
 * avatar_emoji is required, and a null value or missing key fails parsing.
 */
@m_2(generateAdapter = true)
internal data class ThreadAvatarEmojiRequest(
    @j_2(name = "avatar_emoji") val avatarEmoji: String
)
