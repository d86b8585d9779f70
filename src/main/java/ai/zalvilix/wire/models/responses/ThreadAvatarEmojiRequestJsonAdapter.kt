/*
 * Converts ThreadAvatarEmojiRequest to and from a JSON object holding the avatar_emoji string.
 * Reading skips unknown keys and requires avatar_emoji to be present and non-null, raising Moshi's
 * unexpected-null or missing-property error otherwise. Writing emits only that key.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Moshi as e0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as t_2
import com.squareup.moshi.internal.Util as f_2
import com.squareup.moshi.JsonReader.Options as b_2

internal class ThreadAvatarEmojiRequestJsonAdapter(
  moshi: e0_2
) : l_2<ThreadAvatarEmojiRequest>() {
  private val options: b_2 = b_2.of("avatar_emoji")

  private val avatarEmojiAdapter: l_2<String> = moshi.adapter(String::class.java,
      emptySet(), "avatarEmoji")

  override fun fromJson(reader: q_2): ThreadAvatarEmojiRequest {
    var avatarEmoji: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the Kotlin property and the JSON key, here avatarEmoji and
        // avatar_emoji.
        0 -> avatarEmoji = avatarEmojiAdapter.fromJson(reader) ?:
            throw f_2.unexpectedNull("avatarEmoji", "avatar_emoji", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ThreadAvatarEmojiRequest(
        avatarEmoji = avatarEmoji ?: throw f_2.missingProperty("avatarEmoji", "avatar_emoji",
            reader)
    )
  }

  override fun toJson(writer: t_2, value_: ThreadAvatarEmojiRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar_emoji")
    avatarEmojiAdapter.toJson(writer, value_.avatarEmoji)
    writer.endObject()
  }

  /**
   * Capacity 46 is 21 prefix characters, 24 for the name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ThreadAvatarEmojiRequest").append(')') }
}
