/*
 * Converts MessageReactRequest to and from a JSON object with the keys reaction and add, both
 * required. Reading matches each key against a prebuilt options table, skips unknown keys with
 * their values, and hands each value to a per-field adapter from the Moshi instance. Writing emits
 * both keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class MessageReactRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageReactRequest>() {
  /**
   * The index order here drives fromJson: selectName returns 0 for reaction, 1 for add, and -1 for
   * any other key.
   */
  private val options: Options = Options.of("reaction", "add")

  private val reactionAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "reaction")

  private val addAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "add")

  override fun fromJson(reader: JsonReader): MessageReactRequest {
    reader.beginObject()

    var reaction: String? = null
    var add: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 ->
            reaction =
                reactionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reaction", "reaction", reader)


        1 -> add = addAdapter.fromJson(reader) ?: throw Util.unexpectedNull("add", "add", reader)


        else -> {}
      }
    }
    reader.endObject()
    // A key that appeared with a null value has already thrown inside the loop, and a key never
    // seen throws here, so {"reaction":"x"} throws for add.
    return MessageReactRequest(
        reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader),
        add = add ?: throw Util.missingProperty("add", "add", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageReactRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reaction")
    reactionAdapter.toJson(writer, value_.reaction)
    writer.name("add")
    addAdapter.toJson(writer, value_.add)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(MessageReactRequest)"
}
