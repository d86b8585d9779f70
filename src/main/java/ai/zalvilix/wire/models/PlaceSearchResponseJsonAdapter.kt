/*
 * Reads and writes PlaceSearchResponse as a JSON object whose only known key is "places", with the
 * list handled by a Moshi list adapter for Place. fromJson walks the keys and keeps the last
 * places value it sees. Other keys are skipped, and it checks that places is present only after
 * the closing brace.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

public class PlaceSearchResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceSearchResponse>() {
  /**
   * Index 0 of these names is the index selectName returns for "places", and it is what branch 0
   * in fromJson matches.
   */
  private val options: Options = Options.of("places")

  private val placesAdapter: JsonAdapter<List<Place>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Place::class.java),
      emptySet(), "places")

  public override fun fromJson(reader: JsonReader): PlaceSearchResponse {
    var places: List<Place>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> places = placesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("places", "places", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, after the whole object was read; a JSON null for places was
    // already rejected at branch 0.
    return PlaceSearchResponse(
        places = places ?: throw Util.missingProperty("places", "places", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlaceSearchResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("places")
    placesAdapter.toJson(writer, value_.places)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PlaceSearchResponse").append(')') }
}
