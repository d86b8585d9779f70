package ai.zalvilix.wire.models.responses

import ej.e0_2
import ej.l_2
import ej.q_2
import ej.t_2
import fj.f_2
import jh.b_2

internal class ThreadAvatarEmojiRequestJsonAdapter(
  moshi: e0_2
) : l_2<ThreadAvatarEmojiRequest>() {
  private val options: b_2 = b_2.h("avatar_emoji")

  private val avatarEmojiAdapter: l_2<String> = moshi.c(String::class.java,
      emptySet(), "avatarEmoji")

  override fun a(reader: q_2): ThreadAvatarEmojiRequest {
    var avatarEmoji: String? = null
    reader.b()
    while (reader.u()) {
      when (reader.R(options)) {
        // An explicit null for avatar_emoji throws here rather than reaching the constructor.
        0 -> avatarEmoji = avatarEmojiAdapter.a(reader) ?:
            throw f_2.l("avatarEmoji", "avatar_emoji", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S()
          reader.X()
        }
      }
    }
    reader.n()
    // The value is still null only if the key never appeared, which throws.
    return ThreadAvatarEmojiRequest(
        avatarEmoji = avatarEmoji ?: throw f_2.g("avatarEmoji", "avatar_emoji",
            reader)
    )
  }

  override fun g(writer: t_2, value_: ThreadAvatarEmojiRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.t("avatar_emoji")
    avatarEmojiAdapter.g(writer, value_.avatarEmoji)
    writer.g()
  }

  /**
   * Capacity 46 is the exact result length: 21 + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ThreadAvatarEmojiRequest").append(')') }
}
