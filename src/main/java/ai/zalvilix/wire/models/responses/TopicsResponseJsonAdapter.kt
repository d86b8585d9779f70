/*
 * Converts TopicsResponse to and from a JSON object for Moshi. fromJson reads each known key into
 * a nullable local, skips unknown keys, and hands the group list and id sets to adapters taken
 * from the Moshi instance at construction. When a field is null or absent, it throws a
 * JsonDataException naming both the Kotlin property and the JSON key. toJson writes the five keys
 * in a fixed order, using the same names the reader matches.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TopicsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TopicsResponse>() {
  /**
   * Positions 0 to 4 must match the when branches in fromJson.
   */
  private val options: Options = Options.of("topic_groups", "num_required_topics",
      "max_topics_selected", "interested_topics", "favorite_topics")

  /**
   * Parsing each TopicGroup element is left to whatever adapter the Moshi instance supplies for
   * that type.
   */
  private val topicGroupsAdapter: JsonAdapter<List<TopicGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopicGroup::class.java), emptySet(),
      "topicGroups")

  /**
   * Serves both numRequiredTopics and maxTopicsSelected.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "numRequiredTopics")

  /**
   * Serves both id sets; an array with repeats such as [3, 3, 7] becomes the set {3, 7}, so
   * duplicates are lost, and writing emits the set's elements back as an array.
   */
  private val setOfLongAdapter: JsonAdapter<Set<Long>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, Long::class.javaObjectType),
      emptySet(), "interestedTopics")

  public override fun fromJson(reader: JsonReader): TopicsResponse {
    var topicGroups: List<TopicGroup>? = null
    var numRequiredTopics: Long? = null
    var maxTopicsSelected: Long? = null
    var interestedTopics: Set<Long>? = null
    var favoriteTopics: Set<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> topicGroups = topicGroupsAdapter.fromJson(reader) ?: throw
            unexpectedNull("topicGroups", "topic_groups", reader)
        1 -> numRequiredTopics = longAdapter.fromJson(reader) ?: throw
            unexpectedNull("numRequiredTopics", "num_required_topics", reader)
        2 -> maxTopicsSelected = longAdapter.fromJson(reader) ?: throw
            unexpectedNull("maxTopicsSelected", "max_topics_selected", reader)
        3 -> interestedTopics = setOfLongAdapter.fromJson(reader) ?: throw
            unexpectedNull("interestedTopics", "interested_topics", reader)
        4 -> favoriteTopics = setOfLongAdapter.fromJson(reader) ?: throw
            unexpectedNull("favoriteTopics", "favorite_topics", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well as the name keeps the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence can only be detected after endObject, which is why the required checks sit here
    // rather than in the loop; the first missing field in argument order is the one reported.
    return TopicsResponse(
        topicGroups = topicGroups ?: throw missingProperty("topicGroups", "topic_groups", reader),
        numRequiredTopics = numRequiredTopics ?: throw
            missingProperty("numRequiredTopics", "num_required_topics", reader),
        maxTopicsSelected = maxTopicsSelected ?: throw
            missingProperty("maxTopicsSelected", "max_topics_selected", reader),
        interestedTopics = interestedTopics ?: throw
            missingProperty("interestedTopics", "interested_topics", reader),
        favoriteTopics = favoriteTopics ?: throw
            missingProperty("favoriteTopics", "favorite_topics", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TopicsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic_groups")
    topicGroupsAdapter.toJson(writer, value_.topicGroups)
    writer.name("num_required_topics")
    longAdapter.toJson(writer, value_.numRequiredTopics)
    writer.name("max_topics_selected")
    longAdapter.toJson(writer, value_.maxTopicsSelected)
    writer.name("interested_topics")
    setOfLongAdapter.toJson(writer, value_.interestedTopics)
    writer.name("favorite_topics")
    setOfLongAdapter.toJson(writer, value_.favoriteTopics)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TopicsResponse)"
}
