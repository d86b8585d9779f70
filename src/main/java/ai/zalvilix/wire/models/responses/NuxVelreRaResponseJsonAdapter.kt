/*
 * Reads and writes NuxVelreRaResponse as a JSON object with training_items and
 * leftover_topic_count. It hands the list to a Moshi adapter for List<NuxTopic> and the count to
 * the primitive Long adapter. fromJson collects each field into a nullable local and skips unknown
 * keys. It builds the object only after the closing brace, so both keys must be present and
 * non-null. toJson writes the two keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.NuxTopic
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

public class NuxVelreRaResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NuxVelreRaResponse>() {
  private val options: Options = Options.of("training_items", "leftover_topic_count")

  /**
   * Types.newParameterizedType keeps NuxTopic as the element type, so Moshi resolves the adapter
   * for that type to read each element.
   */
  private val trainingItemsAdapter: JsonAdapter<List<NuxTopic>> =
      moshi.adapter<List<NuxTopic>>(Types.newParameterizedType(List::class.java, NuxTopic::class.java),
      emptySet(), "trainingItems")

  private val leftoverTopicCountAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "leftoverTopicCount")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(")
      append("NuxVelreRaResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): NuxVelreRaResponse {
    var trainingItems: List<NuxTopic>? = null
    var leftoverTopicCount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unread, so the name is skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> trainingItems = trainingItemsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("trainingItems", "training_items", reader)
        1 -> leftoverTopicCount = leftoverTopicCountAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("leftoverTopicCount", "leftover_topic_count", reader)
      }
    }
    reader.endObject()
    // Neither field has a default here: a missing key throws missingProperty, while an explicit
    // null has already thrown unexpectedNull during reading.
    return NuxVelreRaResponse(
      trainingItems = trainingItems ?: throw Util.missingProperty("trainingItems", "training_items", reader),
      leftoverTopicCount = leftoverTopicCount ?: throw Util.missingProperty("leftoverTopicCount",
          "leftover_topic_count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NuxVelreRaResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("training_items")
    trainingItemsAdapter.toJson(writer, value.trainingItems)
    writer.name("leftover_topic_count")
    leftoverTopicCountAdapter.toJson(writer, value.leftoverTopicCount)
    writer.endObject()
  }
}
