/*
 * Converts VideoUploadUrlResponse to and from a JSON object keyed upload_url and video_id.
 * fromJson gathers both strings in any key order, skipping unknown keys, and builds the object
 * only after the closing brace. toJson writes the two keys back in a fixed order through one
 * shared String adapter.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

internal class VideoUploadUrlResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoUploadUrlResponse>() {
  /**
   * selectName returns the position in this list, so index 0 is upload_url and 1 is video_id.
   */
  private val options: Options = Options.of("upload_url", "video_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "uploadURL")

  public override fun fromJson(reader: JsonReader): VideoUploadUrlResponse {
    var uploadURL: String? = null
    var videoID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here; a repeated key simply overwrites the earlier value.
        0 -> uploadURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadURL",
            "upload_url", reader)

        1 -> videoID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoID",
            "video_id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen stays null and throws here, with uploadURL checked first when both are
    // absent.
    return VideoUploadUrlResponse(
        uploadURL = uploadURL ?: throw Util.missingProperty("uploadURL", "upload_url", reader),
        videoID = videoID ?: throw Util.missingProperty("videoID", "video_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoUploadUrlResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("upload_url")
    stringAdapter.toJson(writer, value_.uploadURL)
    writer.name("video_id")
    stringAdapter.toJson(writer, value_.videoID)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VideoUploadUrlResponse").append(')')
  }
}
