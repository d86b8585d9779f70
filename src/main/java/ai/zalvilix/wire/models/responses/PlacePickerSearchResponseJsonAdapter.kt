/*
 * Reads and writes a PlacePickerSearchResponse as a JSON object holding a "places" list and a "q"
 * string, giving each value to an adapter obtained from Moshi at construction. fromJson accepts
 * the keys in any order, skips unknown ones, and throws if either key is missing or null; toJson
 * rejects a null response and writes places before q.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PlaceResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types

public class PlacePickerSearchResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlacePickerSearchResponse>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("places", "q")

  private val placesAdapter: JsonAdapter<List<PlaceResult>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, PlaceResult::class.java), emptySet(),
      "places")

  /**
   * The JSON key and the property are both q, while fromJson keeps the decoded value in a local
   * named query.
   */
  private val queryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "q")

  public override fun fromJson(reader: JsonReader): PlacePickerSearchResponse{
    var places: List<PlaceResult>? = null
    var query: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> places = placesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("places", "places",
            reader)
        1 -> query = queryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("q", "q", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the value of the unrecognized key, including any nested object or array, so
          // the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlacePickerSearchResponse(
      places = places ?: throw Util.missingProperty("places", "places", reader),
      q = query ?: throw Util.missingProperty("q", "q", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PlacePickerSearchResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("places")
    placesAdapter.toJson(writer, value.places)
    writer.name("q")
    queryAdapter.toJson(writer, value.q)
    writer.endObject()
  }

  /**
   * Capacity 47 is 21 prefix characters plus 25 for PlacePickerSearchResponse plus 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("PlacePickerSearchResponse").append(')')
  }
}
