/*
 * Maps InvitePromptPopup to and from a JSON object whose only known member is referral_url, which
 * must be present and non-null; other members are skipped when reading.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvitePromptPopupJsonAdapter(moshi: Moshi) : JsonAdapter<InvitePromptPopup>() {
  private val options: Options =
      Options.of(
          "referral_url",
      )

  private val referralURLAdapter: JsonAdapter<String> =
      moshi.adapter(
          String::class.java,
          emptySet(),
          "referralURL",
      )

  /**
   * 39 is the length of GeneratedJsonAdapter(InvitePromptPopup): 20 + 1 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter")
    append('(')
    append("InvitePromptPopup")
    append(')')
  }

  /**
   * A repeated referral_url keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): InvitePromptPopup {
    reader.beginObject()
    var referralURL: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          referralURL = referralURLAdapter.fromJson(reader)
          // An explicit null fails here; a missing referral_url fails only once the object is
          // closed.
          if (referralURL === null) {
              throw Util.unexpectedNull("referralURL", "referral_url", reader)
          }

        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InvitePromptPopup(
        referralURL =
            referralURL ?: throw Util.missingProperty("referralURL", "referral_url", reader)
    )
  }

  /**
   * Writes exactly one member; a null popup throws rather than becoming JSON null.
   */
  override fun toJson(writer: JsonWriter, value: InvitePromptPopup?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

    writer.beginObject()
    writer.name("referral_url")
    referralURLAdapter.toJson(writer, value.referralURL)
    writer.endObject()
  }
}
