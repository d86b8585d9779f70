/*
 * Converts ReadingLevel objects to and from JSON objects with the keys goal, name, color,
 * at_level_message and not_at_level_message. fromJson matches each key through options and reads
 * its value with one of three delegate adapters obtained from Moshi. It also tracks in a bitmask
 * which of the two message keys appeared. Once the object closes, it requires goal, name and color
 * and builds the result with the plain constructor, or, when a message key was absent, with a
 * cached reflective defaults constructor. toJson writes all five keys in the same fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReadingLevelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadingLevel>() {
  /**
   * The key order matters because selectName returns 0 to 4 in this order, and the when branches
   * in fromJson rely on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("goal", "name", "color",
      "at_level_message", "not_at_level_message")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "goal")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Both message fields share this adapter, and unlike goal, name and color its values may be
   * null.
   */
  private val textBuilderAdapter: JsonAdapter<TextBuilder?> =
      moshi.adapter(TextBuilder::class.java, emptySet(), "atLevelMessage")

  /**
   * The constructor is looked up on the first read that lacks a message key and reused afterwards;
   * the field is volatile so other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<ReadingLevel>? = null

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): ReadingLevel {
    var goal: Long? = null
    var name: String? = null
    var color: String? = null
    var atLevelMessage: TextBuilder? = null
    var notAtLevelMessage: TextBuilder? = null
    // Every bit starts set, and a set bit tells the defaults constructor to use the declared
    // default for the parameter at that position.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and its last value wins; selectName returns -1 for any key
      // not in options.
      when (reader.selectName(options)) {
        0 -> {
          goal = longAdapter.fromJson(reader)
          if (goal == null) {
            throw Util.unexpectedNull("goal", "goal", reader)
          }
        }

        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }

        2 -> {
          color = stringAdapter.fromJson(reader)
          if (color == null) {
            throw Util.unexpectedNull("color", "color", reader)
          }
        }

        3 -> {
          atLevelMessage = textBuilderAdapter.fromJson(reader)
          // This clears bit 3, the position of atLevelMessage. An explicit JSON null still clears
          // it, so null is passed instead of the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          notAtLevelMessage = textBuilderAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, which means both message keys were present. For
    // example, with only at_level_message, mask0 is 0xfffffff7, bit 4 stays set and
    // notAtLevelMessage gets its default.
    return if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ReadingLevel(
          goal = goal ?: throw Util.missingProperty("goal", "goal", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          color = color ?: throw Util.missingProperty("color", "color", reader),
          atLevelMessage = atLevelMessage,
          notAtLevelMessage = notAtLevelMessage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
      val localConstructor: Constructor<ReadingLevel> = this.constructorRef ?:
          ReadingLevel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, TextBuilder::class.java, TextBuilder::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The trailing null fills the marker parameter that sets the defaults constructor's
      // signature apart.
      localConstructor.newInstance(
          goal ?: throw Util.missingProperty("goal", "goal", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          color ?: throw Util.missingProperty("color", "color", reader),
          atLevelMessage,
          notAtLevelMessage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ReadingLevel?) {
    if (value == null) {
      // Only a non-null value can be written, so nullable positions need the adapter wrapped with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goal")
    longAdapter.toJson(writer, value.goal)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("at_level_message")
    textBuilderAdapter.toJson(writer, value.atLevelMessage)
    writer.name("not_at_level_message")
    textBuilderAdapter.toJson(writer, value.notAtLevelMessage)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact length: 21 characters of prefix, 12 for ReadingLevel and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ReadingLevel").append(')') }
}
