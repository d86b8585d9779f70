/*
 * Converts EmojiDefinition to and from a JSON object with three required string fields. fromJson
 * matches each key by index against options, skips unknown keys and rejects null or missing
 * values. toJson writes slug, name and emoji in that fixed order.
 */
package ai.zalvilix.wire.emoji

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class EmojiDefinitionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmojiDefinition>() {
  /**
   * The indices 0, 1 and 2 follow this order and must match the branches in fromJson.
   */
  private val options: Options = Options.of("slug", "name",
      "emoji")

  /**
   * A single String adapter reads and writes all three fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "slug")

  public override fun toString(): String = "GeneratedJsonAdapter(EmojiDefinition)"

  public override fun fromJson(reader: JsonReader): EmojiDefinition {
    reader.beginObject()
    var slug: String? = null
    var name: String? = null
    var emoji: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws at once; if a key is repeated, the later value wins.
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> emoji = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emoji", "emoji",
            reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Missing keys are found only after the object ends, so {"slug":"a","name":"b"} fails on
    // emoji.
    return EmojiDefinition(
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        emoji = emoji ?: throw Util.missingProperty("emoji", "emoji", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: EmojiDefinition?) {
    // Null input is rejected; nullSafe() is needed to write nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("emoji")
    stringAdapter.toJson(writer, value.emoji)
    writer.endObject()
  }
}
