/*
 * Reads and writes ReadingStats as a JSON object with the keys num_reads_in_window, levels and
 * update_message. fromJson walks the object once and hands the count, the level list and the
 * message to adapters that Moshi supplies. It clears bit 2 of a mask when update_message appears.
 * A missing or null count or levels throws, and unknown keys are skipped. The object is built
 * directly when the message key was present, and otherwise through a cached reflective defaults
 * constructor. toJson emits the three keys in the same order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReadingStatsJsonAdapter(moshi: Moshi) : JsonAdapter<ReadingStats>() {
  private val options: JsonReader.Options = JsonReader.Options.of("num_reads_in_window", "levels",
      "update_message")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "numReadsInWindow")

  /**
   * The adapter is built from the parameterized type List<ReadingLevel>, so Moshi reads the array
   * and hands each element to its ReadingLevel adapter.
   */
  private val levelsAdapter: JsonAdapter<List<ReadingLevel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReadingLevel::class.java),
      emptySet(), "levels")

  private val updateMessageAdapter: JsonAdapter<ReadingGameUpdateMessage?> =
      moshi.adapter(ReadingGameUpdateMessage::class.java, emptySet(), "updateMessage")

  /**
   * The constructor is cached on the first read without update_message, and later reads reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<ReadingStats>? = null

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): ReadingStats {
    var numReadsInWindow: Long? = null
    var levels: List<ReadingLevel>? = null
    var updateMessage: ReadingGameUpdateMessage? = null
    // With all bits set, every defaultable parameter would take its default; only bit 2 is ever
    // cleared here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          numReadsInWindow = longAdapter.fromJson(reader)
          if (numReadsInWindow == null) {
            throw Util.unexpectedNull("numReadsInWindow", "num_reads_in_window", reader)
          }
        }

        1 -> {
          levels = levelsAdapter.fromJson(reader)
          // An explicit JSON null for levels fails here, while an absent key fails later with
          // missingProperty.
          if (levels == null) {
            throw Util.unexpectedNull("levels", "levels", reader)
          }
        }

        2 -> {
          updateMessage = updateMessageAdapter.fromJson(reader)
          // Bit 2 matches updateMessage's position as the third constructor parameter, and a JSON
          // null still counts as present.
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 minus bit 2, so this branch runs only when update_message was in the JSON.
    // Otherwise mask0 stays -1 and the constructor uses the default null.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ReadingStats(
          numReadsInWindow = numReadsInWindow ?: throw Util.missingProperty("numReadsInWindow",
              "num_reads_in_window", reader),
          levels = levels ?: throw Util.missingProperty("levels", "levels", reader),
          updateMessage = updateMessage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
      val localConstructor: Constructor<ReadingStats> = this.constructorRef ?:
          ReadingStats::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          List::class.java, ReadingGameUpdateMessage::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the constructor signature looked up above: the three fields, then the
      // mask, then null for the marker.
      localConstructor.newInstance(
          numReadsInWindow ?: throw Util.missingProperty("numReadsInWindow",
              "num_reads_in_window", reader),
          levels ?: throw Util.missingProperty("levels", "levels", reader),
          updateMessage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ReadingStats?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("num_reads_in_window")
    longAdapter.toJson(writer, value.numReadsInWindow)
    writer.name("levels")
    levelsAdapter.toJson(writer, value.levels)
    writer.name("update_message")
    updateMessageAdapter.toJson(writer, value.updateMessage)
    writer.endObject()
  }

  /**
   * The capacity is 34 characters: 21 for the prefix, 12 for ReadingStats and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ReadingStats").append(')') }
}
