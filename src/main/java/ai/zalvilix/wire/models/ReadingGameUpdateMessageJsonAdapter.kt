/*
 * Converts ReadingGameUpdateMessage to and from JSON, with display_type required and the other
 * four keys optional. fromJson records in mask0 which optional keys were seen. When all four were
 * seen, it calls the primary constructor; otherwise it calls the constructor that fills in
 * defaults, which is looked up by reflection once and cached in constructorRef. toJson writes
 * every key in a fixed order, including those whose value is null.
 */
package ai.zalvilix.wire.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class ReadingGameUpdateMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReadingGameUpdateMessage>() {
  private val options: Options = Options.of("display_type", "header", "title", "caption",
      "animating_progress")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "displayType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "header")

  private val textBuilderAdapter: JsonAdapter<TextBuilder?> = moshi.adapter(TextBuilder::class.java,
      emptySet(), "caption")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "animatingProgress")

  /**
   * Cached reflective constructor. It is volatile so that a reference stored by one thread is seen
   * by others, and concurrent first calls may each look it up before one of them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<ReadingGameUpdateMessage>? = null

  public override fun fromJson(reader: JsonReader): ReadingGameUpdateMessage {
    var displayType: Long? = null
    var header: String? = null
    var title: String? = null
    var caption: TextBuilder? = null
    var animatingProgress: Boolean? = null
    reader.beginObject()
    // Starts with every bit set. Bits 1 to 4 stand for header, title, caption and
    // animatingProgress, and each is cleared when its key appears, even if the value is an
    // explicit null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayType = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType",
            "display_type", reader)
        1 -> {
          header = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          caption = textBuilderAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          animatingProgress = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 to 4 cleared, so this branch needs all four optional keys to be
    // present; bit 0, for displayType, is never cleared.
    return if (mask0 == 0xffffffe1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ReadingGameUpdateMessage(
          displayType = displayType ?: throw Util.missingProperty("displayType", "display_type",
              reader),
          header = header,
          title = title,
          caption = caption,
          animatingProgress = animatingProgress
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ReadingGameUpdateMessage> = this.constructorRef ?:
          ReadingGameUpdateMessage::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, TextBuilder::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Set mask bits tell the constructor which arguments to replace by their defaults. With only
      // header and title present, mask0 is 0xfffffff9, so caption and animatingProgress take their
      // default null. The final null fills the marker parameter.
      localConstructor.newInstance(
          displayType ?: throw Util.missingProperty("displayType", "display_type", reader),
          header,
          title,
          caption,
          animatingProgress,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: ReadingGameUpdateMessage?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_type")
    longAdapter.toJson(writer, `value`.displayType)
    // A null header, title, caption or animatingProgress is still passed to the writer, which
    // writes null or drops the key depending on its serializeNulls setting.
    writer.name("header")
    stringAdapter.toJson(writer, `value`.header)
    writer.name("title")
    stringAdapter.toJson(writer, `value`.title)
    writer.name("caption")
    textBuilderAdapter.toJson(writer, `value`.caption)
    writer.name("animating_progress")
    booleanAdapter.toJson(writer, `value`.animatingProgress)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"ReadingGameUpdateMessage"})"
}
