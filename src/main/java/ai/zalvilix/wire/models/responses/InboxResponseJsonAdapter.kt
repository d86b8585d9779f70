/*
 * Converts InboxResponse to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object's keys once, matches each against a fixed option table and hands the value to one of
 * two child adapters, which are resolved from the Moshi instance when the adapter is built. Both
 * properties are required and unknown keys are skipped. toJson writes the same two keys in a fixed
 * order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

public class InboxResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InboxResponse>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is threads and 1 is
   * unseen_thread_count_groups.
   */
  private val options: Options = Options.of("threads",
      "unseen_thread_count_groups")

  private val threadsAdapter: JsonAdapter<List<Thread>> = moshi.adapter(Types.newParameterizedType(List::class.java, Thread::class.java),
      emptySet(), "threads")

  /**
   * javaObjectType gives the boxed java.lang.Long, because a map's value type argument cannot be
   * the primitive long.
   */
  private val unseenThreadCountGroupsAdapter: JsonAdapter<Map<String, Long>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Long::class.javaObjectType),
      emptySet(), "unseenThreadCountGroups")

  public override fun fromJson(reader: JsonReader): InboxResponse {
    var threads: List<Thread>? = null
    var unseenThreadCountGroups: Map<String, Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a present key fails here with unexpectedNull, which is a
        // different error from the missingProperty raised later for an absent key.
        0 -> threads = threadsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("threads", "threads", reader)
        1 -> unseenThreadCountGroups = unseenThreadCountGroupsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("unseenThreadCountGroups", "unseen_thread_count_groups", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order and a repeated key overwrites the earlier value, so
    // completeness can only be checked after endObject.
    return InboxResponse(
        threads = threads ?: throw Util.missingProperty("threads", "threads", reader),
        unseenThreadCountGroups = unseenThreadCountGroups ?: throw
            Util.missingProperty("unseenThreadCountGroups", "unseen_thread_count_groups", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InboxResponse?) {
    // Null input is rejected rather than written as JSON null; the message points callers to
    // nullSafe() for that case.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("threads")
    threadsAdapter.toJson(writer, value.threads)
    writer.name("unseen_thread_count_groups")
    unseenThreadCountGroupsAdapter.toJson(writer, value.unseenThreadCountGroups)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InboxResponse").append(')') }
}
