/*
 * Carries one required avatar emoji string, named avatar_emoji in JSON through Moshi.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
internal data class ThreadAvatarEmojiRequest(
    @j_2(name = "avatar_emoji") val avatarEmoji: String
)
