/*
 * Converts UserPostFeedRequest to and from a JSON object with the keys cursor, impressions_payload
 * and exclude_post_ids. Each field is handled by a Moshi sub-adapter that is built once in the
 * constructor. Reading fills local variables and uses a bit mask to record which defaultable
 * fields were present, then builds the object through either the plain constructor or a reflected
 * constructor that takes that mask. Writing emits all three keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ImpressionPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [UserPostFeedRequest]. */
class UserPostFeedRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserPostFeedRequest>() {

  /**
   * The position of each name here is the index that selectName returns, so it must stay aligned
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "cursor",
      "impressions_payload",
      "exclude_post_ids",
  )

  private val cursorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cursor")

  private val impressionsPayloadAdapter: JsonAdapter<ImpressionPayload?> =
      moshi.adapter(ImpressionPayload::class.java, emptySet(), "impressionsPayload")

  private val excludePostIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "excludePostIDs")

  /**
   * Caches the reflected constructor; concurrent first calls may each look it up, and the last
   * write wins.
   */
  @Volatile
  private var constructorRef: Constructor<UserPostFeedRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UserPostFeedRequest"})"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): UserPostFeedRequest {
    var cursor: String? = null
    var impressionsPayload: ImpressionPayload? = null
    var excludePostIDs: List<String>? = null

    // Bits left set mark parameters that fall back to their default values
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          cursor = cursorAdapter.fromJson(reader)
          // The bit is cleared even for an explicit JSON null, so the constructor then receives
          // that null instead of the default.
          mask0 = mask0 and 0b1.inv()
        }

        1 -> {
          impressionsPayload = impressionsPayloadAdapter.fromJson(reader)
          mask0 = mask0 and 0b10.inv()
        }

        2 -> {
          // No mask bit is cleared here because this field takes no default: a JSON null throws at
          // once, and an absent key throws only when the object is built.
          excludePostIDs = excludePostIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excludePostIDs", "exclude_post_ids", reader)
        }
      }
    }
    reader.endObject()

    // 0b11.inv() is -4, which means bits 0 and 1 were both cleared, so both defaultable keys were
    // present. Example: a body with only exclude_post_ids leaves mask0 at -1, and the else branch
    // passes -1 so both fields take their defaults.
    return if (mask0 == 0b11.inv()) {
      UserPostFeedRequest(
          cursor,
          impressionsPayload,
          excludePostIDs ?: throw Util.missingProperty("excludePostIDs", "exclude_post_ids", reader),
      )
    } else {
      val localConstructor: Constructor<UserPostFeedRequest> = constructorRef
          ?: UserPostFeedRequest::class.java.getDeclaredConstructor(
        String::class.java, ImpressionPayload::class.java, List::class.java, Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

      localConstructor.newInstance(
          cursor,
          impressionsPayload,
          excludePostIDs ?: throw Util.missingProperty("excludePostIDs", "exclude_post_ids", reader),
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserPostFeedRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cursor")
    cursorAdapter.toJson(writer, value_.cursor)

    writer.name("impressions_payload")
    impressionsPayloadAdapter.toJson(writer, value_.impressionsPayload)

    writer.name("exclude_post_ids")
    excludePostIdsAdapter.toJson(writer, value_.excludePostIDs)

    writer.endObject()
  }
}
