/*
 * Reads and writes MediaSize as a JSON object with height and width keys, both parsed by one
 * shared Long adapter. Keys may arrive in any order and unknown keys are skipped. Both values are
 * required on read, and toJson always writes height, then width.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class MediaSizeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaSize>() {
  private val options: Options = Options.of("height", "width")

  /**
   * Requested for the primitive long type; this same adapter also serves width.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "height")

  override fun toString(): String {
    @Suppress("USELESS_ELVIS")
    return "GeneratedJsonAdapter(" + "MediaSize" + ")"
  }

  override fun fromJson(reader: JsonReader): MediaSize {
    var height: Long? = null
    var width: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> height = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        1 -> width = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"height": 720} ends the loop with width still null, so missingProperty reports
    // width; a repeated key simply keeps its last value.
    return MediaSize(height ?: throw Util.missingProperty("height", "height", reader), width ?:
        throw Util.missingProperty("width", "width", reader))
  }

  override fun toJson(writer: JsonWriter, value: MediaSize?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    longAdapter.toJson(writer, value.height)
    writer.name("width")
    longAdapter.toJson(writer, value.width)
    writer.endObject()
  }
}
