/*
 * Converts Media objects to and from JSON objects keyed feed_url, thumbnail_url, size and type,
 * passing each value to a nested adapter taken from the Moshi instance. fromJson collects the
 * fields in any order and skips unknown keys. A bit mask records whether size appeared, and that
 * mask decides between Media's plain constructor and the constructor that applies defaults, which
 * is looked up by reflection once and then cached. toJson writes the same four keys in a fixed
 * order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.enums.MediaType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options

class MediaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Media>() {
  /**
   * Filled on first use of the no-size path; it is volatile so other threads see the cached
   * constructor, and a race only repeats an equivalent lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Media>? = null

  /**
   * The index of each name here is what selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: Options = Options.of("feed_url", "thumbnail_url", "size", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "feedURL")

  private val mediaSizeAdapter: JsonAdapter<MediaSize> = moshi.adapter(MediaSize::class.java,
      emptySet(), "size")

  private val mediaTypeAdapter: JsonAdapter<MediaType> = moshi.adapter(MediaType::class.java,
      emptySet(), "type")

  override fun toString(): String {
    @Suppress("USELESS_ELVIS")
    return "GeneratedJsonAdapter(" + "Media" + ")"
  }

  override fun fromJson(reader: JsonReader): Media {
    var feedURL: String? = null
    var thumbnailURL: String? = null
    var size: MediaSize? = null
    var type: MediaType? = null
    // All bits start set; bit 2 stands for size and is cleared once size has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null value fails here with unexpectedNull, while an absent key
        // fails later with missingProperty.
        0 -> feedURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedURL",
            "feed_url", reader)
        1 -> thumbnailURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "thumbnailURL", "thumbnail_url", reader)
        // A JSON null for size is accepted, because there is no null check, and it still counts as
        // read.
        2 -> {
          size = mediaSizeAdapter.fromJson(reader)
          // size was read, so its default value is not needed
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> type = mediaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with size present, mask0 becomes -1 with bit 2 cleared, which is -5 and equals the
    // inverse of 4, so the plain constructor runs; without size mask0 stays -1 and the fallback
    // applies Media's default for size.
    if (mask0 == (1 shl 2).inv()) {
      return Media(feedURL ?: throw Util.missingProperty("feedURL", "feed_url", reader),
          thumbnailURL ?: throw Util.missingProperty("thumbnailURL", "thumbnail_url", reader), size,
          type ?: throw Util.missingProperty("type", "type", reader))
    } else {
      // Fall back to the synthetic constructor so that Media applies its own defaults
      val localConstructor: Constructor<Media> = this.constructorRef
          ?: Media::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              MediaSize::class.java, MediaType::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that the signature of the defaults
      // constructor requires.
      return localConstructor.newInstance(
          feedURL ?: throw Util.missingProperty("feedURL", "feed_url", reader),
          thumbnailURL ?: throw Util.missingProperty("thumbnailURL", "thumbnail_url", reader),
          size,
          type ?: throw Util.missingProperty("type", "type", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Media?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feed_url")
    stringAdapter.toJson(writer, value.feedURL)
    writer.name("thumbnail_url")
    stringAdapter.toJson(writer, value.thumbnailURL)
    writer.name("size")
    mediaSizeAdapter.toJson(writer, value.size)
    writer.name("type")
    mediaTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
