/*
 * Converts Announcement to and from JSON, reading the five keys in any order and skipping unknown
 * ones. Title is the only constructor parameter with a default, so fromJson records in a bit mask
 * whether the title key appeared. If it did, fromJson calls the plain constructor; otherwise it
 * calls a reflective constructor that applies the default, which is looked up once and cached.
 * toJson writes all five keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class AnnouncementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Announcement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body",
      "full_screen", "center_aligned")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Serves both flags, just as stringAdapter serves both id and body.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "fullScreen")

  // Cached synthetic constructor that applies the default parameter values.
  @Volatile
  private var constructorRef: Constructor<Announcement>? = null

  public override fun fromJson(reader: JsonReader): Announcement {
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var fullScreen: Boolean? = null
    var centerAligned: Boolean? = null
    // Bit 1 is cleared once title has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          // An explicit null also clears the bit, so a null title takes the plain constructor
          // while a missing one takes the defaults path. Both end as null.
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        3 -> fullScreen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullScreen",
            "full_screen", reader)
        4 -> centerAligned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centerAligned",
            "center_aligned", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 1 ever changes, so this is true exactly when title was present.
    if (mask0 == (1 shl 1).inv()) {
      return Announcement(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title,
          body = body ?: throw Util.missingProperty("body", "body", reader),
          fullScreen = fullScreen ?: throw Util.missingProperty("fullScreen", "full_screen", reader),
          centerAligned = centerAligned ?: throw Util.missingProperty("centerAligned", "center_aligned",
              reader)
      )
    }
    // title was absent: go through the defaults constructor so its default value is used.
    val localConstructor: Constructor<Announcement> = this.constructorRef
        ?: Announcement::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Arguments follow parameter order, then the mask (-1 here, so title takes its default) and
    // null for the marker. Missing required fields still throw.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        title,
        body ?: throw Util.missingProperty("body", "body", reader),
        fullScreen ?: throw Util.missingProperty("fullScreen", "full_screen", reader),
        centerAligned ?: throw Util.missingProperty("centerAligned", "center_aligned", reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: Announcement?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    // A null title writes null, or the key is dropped if the writer skips null members.
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("full_screen")
    booleanAdapter.toJson(writer, value.fullScreen)
    writer.name("center_aligned")
    booleanAdapter.toJson(writer, value.centerAligned)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Announcement)"
}
