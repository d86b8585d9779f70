/*
 * Reads and writes FollowingChip JSON with Moshi. fromJson collects the four known keys, each
 * through the adapter for its type, and notes in mask0 whether locallySeen appeared. It then calls
 * either the plain constructor or the cached synthetic default-arguments constructor. toJson
 * writes all four properties, so a chip that is serialized and read back keeps its locallySeen
 * flag.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated adapter for [FollowingChip].
 */
public class FollowingChipJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FollowingChip>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "unseen_post_ids",
      "recent_post_count", "locallySeen")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userID")

  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "unseenPostIDs")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "recentPostCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "locallySeen")

  @Volatile
  private var constructorRef: Constructor<FollowingChip>? = null

  override fun fromJson(reader: JsonReader): FollowingChip {
    var userID: String? = null
    var unseenPostIDs: Set<String>? = null
    var recentPostCount: Long? = null
    // Starts as false only so there is a value to pass; when the key is absent, the synthetic
    // constructor ignores it because bit 3 of mask0 stays set.
    var locallySeen: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for any key throws at once; a missing required key throws only after
        // the object is closed, through missingProperty.
        0 -> userID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userID",
            "user_id", reader)
        1 -> unseenPostIDs = setOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("unseenPostIDs", "unseen_post_ids", reader)
        2 -> recentPostCount = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recentPostCount", "recent_post_count", reader)
        3 -> {
          locallySeen = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("locallySeen", "locallySeen", reader)
          // Bit 3 is the fourth constructor parameter, locallySeen.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xfffffff7 only once the key was read, so locallySeen is non-null and the !!
    // below cannot fail. For example, {"user_id":"u","unseen_post_ids":[],"recent_post_count":3}
    // leaves mask0 at -1, takes the reflective branch and yields locallySeen false.
    val result = if (mask0 == 0xfffffff7.toInt()) {
      FollowingChip(
          userID = userID ?: throw Util.missingProperty("userID", "user_id", reader),
          unseenPostIDs = unseenPostIDs ?: throw Util.missingProperty("unseenPostIDs",
              "unseen_post_ids", reader),
          recentPostCount = recentPostCount ?: throw Util.missingProperty("recentPostCount",
              "recent_post_count", reader),
          locallySeen = locallySeen!!,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val local = constructorRef ?:
          FollowingChip::class.java.getDeclaredConstructor(String::class.java, Set::class.java,
              Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
              it }
      local.newInstance(
          userID ?: throw Util.missingProperty("userID", "user_id", reader),
          unseenPostIDs ?: throw Util.missingProperty("unseenPostIDs", "unseen_post_ids", reader),
          recentPostCount ?: throw Util.missingProperty("recentPostCount", "recent_post_count",
              reader),
          locallySeen,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: FollowingChip?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userID)
    writer.name("unseen_post_ids")
    setOfStringAdapter.toJson(writer, value_.unseenPostIDs)
    writer.name("recent_post_count")
    longAdapter.toJson(writer, value_.recentPostCount)
    writer.name("locallySeen")
    booleanAdapter.toJson(writer, value_.locallySeen)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FollowingChip)"
}
