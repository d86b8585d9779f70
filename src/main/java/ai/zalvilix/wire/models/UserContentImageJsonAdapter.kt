/*
 * Converts between UserContentImage and a JSON object with Moshi. fromJson matches each key by its
 * position in options and requires the four non-optional values. A bit mask records which of the
 * two optional keys appeared. If both appeared, it calls the primary constructor; otherwise it
 * calls Kotlin's defaults constructor, which it finds once by reflection and caches. toJson always
 * writes all six keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class UserContentImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserContentImage>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so any
   * reordering must change both places.
   */
  private val options: Options = Options.of("id", "image_url", "width", "height",
      "diffusion_job_id", "diffusion_prompt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "width")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "diffusionJobID")

  /**
   * Holds the cached defaults constructor; it is volatile so a value stored by one thread is seen
   * by others, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserContentImage>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserContentImage").append(')') }

  override fun fromJson(reader: JsonReader): UserContentImage {
    var id: String? = null
    var imageURL: String? = null
    var width: Long? = null
    var height: Long? = null
    var diffusionJobID: String? = null
    var diffusionPrompt: String? = null
    // The value -1 sets every bit; a bit still set tells the defaults constructor to use the
    // declared default for that parameter position.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here; a key that is absent altogether
        // is caught after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> imageURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageURL",
            "image_url", reader)
        2 -> width = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        3 -> height = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        4 -> {
          diffusionJobID = nullableStringAdapter.fromJson(reader)
          // Clears bit 4 (0x10), which matches diffusionJobID as the fifth constructor parameter;
          // the bit is cleared even when the value read is null.
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          diffusionPrompt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // Both optional fields were read, so no defaults are needed
    if (mask == 0xffffffcf.toInt()) {
      return UserContentImage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageURL = imageURL ?: throw Util.missingProperty("imageURL", "image_url", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        diffusionJobID = diffusionJobID,
        diffusionPrompt = diffusionPrompt
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<UserContentImage>? = constructorRef
      if (localConstructor == null) {
        // The lookup takes the six field types, then the Int mask and the marker type, which pick
        // out Kotlin's defaults constructor rather than the primary one.
        localConstructor =
            UserContentImage::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // Required fields are still checked here because the mask only governs bits 4 and 5; the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          imageURL ?: throw Util.missingProperty("imageURL", "image_url", reader),
          width ?: throw Util.missingProperty("width", "width", reader),
          height ?: throw Util.missingProperty("height", "height", reader),
          diffusionJobID,
          diffusionPrompt,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserContentImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageURL)
    writer.name("width")
    longAdapter.toJson(writer, value.width)
    writer.name("height")
    longAdapter.toJson(writer, value.height)
    writer.name("diffusion_job_id")
    nullableStringAdapter.toJson(writer, value.diffusionJobID)
    writer.name("diffusion_prompt")
    nullableStringAdapter.toJson(writer, value.diffusionPrompt)
    writer.endObject()
  }
}
