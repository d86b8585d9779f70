/*
 * Converts ReactionRequest to and from a JSON object with one boolean key, adding, using a
 * primitive boolean adapter fetched from Moshi at construction.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as u_2
import com.squareup.moshi.Moshi as y_2

import com.squareup.moshi.internal.Util as c_2


class ReactionRequestJsonAdapter(
    moshi: y_2
) : l_2<ReactionRequest>() {
  private val options: q_2.Options = q_2.Options.of("adding")

  private val addingAdapter: l_2<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "adding")

  /**
   * Capacity 37 is 21 prefix characters plus the 15-letter class name plus one parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReactionRequest").append(')') }

  override fun fromJson(reader: q_2): ReactionRequest {
    var adding: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull, so the boolean is never silently defaulted to
        // false.
        0 -> adding = addingAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("adding", "adding", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The adding parameter has no default, so an object without that key fails with
    // missingProperty.
    return ReactionRequest(
        adding = adding ?: throw c_2.missingProperty("adding", "adding", reader)
    )
  }

  override fun toJson(writer: u_2, value: ReactionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adding")
    addingAdapter.toJson(writer, value.adding)
    writer.endObject()
  }
}
