/*
 * Converts TopicTrainerPopupConfig to and from JSON with Moshi, matching names through a fixed
 * options list and handing list and number values to adapters built once from the Moshi instance.
 * Reading requires both properties, and writing always emits both names.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

public class TopicTrainerPopupConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TopicTrainerPopupConfig>() {
  /**
   * Index order here fixes what selectName returns: 0 for topics, 1 for leftover_topic_count and
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topics", "leftover_topic_count")

  private val topicsAdapter: JsonAdapter<List<NuxTopic>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NuxTopic::class.java), emptySet(), "topics")

  private val leftoverTopicCountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "leftoverTopicCount")

  public override fun fromJson(reader: JsonReader): TopicTrainerPopupConfig {
    var topics: List<NuxTopic>? = null
    var leftoverTopicCount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, while an absent key is caught only after the
        // loop; a repeated key keeps the last value read.
        0 -> topics = topicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics", "topics",
            reader)
        1 -> leftoverTopicCount = leftoverTopicCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leftoverTopicCount", "leftover_topic_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"topics": []} reaches this point with leftoverTopicCount still null, so
    // missingProperty throws naming both leftoverTopicCount and leftover_topic_count.
    return TopicTrainerPopupConfig(
        topics = topics ?: throw Util.missingProperty("topics", "topics", reader),
        leftoverTopicCount = leftoverTopicCount ?: throw Util.missingProperty("leftoverTopicCount",
            "leftover_topic_count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TopicTrainerPopupConfig?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topics")
    topicsAdapter.toJson(writer, value_.topics)
    writer.name("leftover_topic_count")
    leftoverTopicCountAdapter.toJson(writer, value_.leftoverTopicCount)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TopicTrainerPopupConfig)"
}
