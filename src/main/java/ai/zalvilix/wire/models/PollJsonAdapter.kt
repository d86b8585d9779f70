/*
 * Converts Poll to and from a JSON object and reads the nested entries array through a Moshi list
 * adapter for PollEntry. fromJson fills four nullable locals, picked by selectName index, and
 * builds Poll only after the object closes. Any missing key is therefore reported after the whole
 * object, entries included, has been read. toJson writes is_active, expires_at, entries and
 * viewer_has_voted in that order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.util.Date
import com.squareup.moshi.JsonReader.Options

public class PollJsonAdapter(moshi: Moshi) : JsonAdapter<Poll>() {
  private val options: Options = Options.of("is_active", "expires_at",
      "entries", "viewer_has_voted")

  /**
   * One adapter is shared by is_active and viewer_has_voted, since both are plain Boolean fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isActive")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
   * registered, or this lookup throws when the adapter is built.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
      emptySet(), "expiresAt")

  private val listAdapter: JsonAdapter<List<PollEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PollEntry::class.java),
      emptySet(), "entries")

  public override fun fromJson(reader: JsonReader): Poll {
    var isActive: Boolean? = null
    var expiresAt: Date? = null
    var entries: List<PollEntry>? = null
    var viewerHasVoted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order in options. An unknown key such as "title" yields -1, and
      // its name and whole value are skipped, nested objects included.
      when (reader.selectName(options)) {
        0 -> isActive = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isActive", "is_active", reader)

        1 -> expiresAt = dateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("expiresAt", "expires_at", reader)

        2 -> entries = listAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("entries", "entries", reader)

        3 -> viewerHasVoted = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("viewerHasVoted", "viewer_has_voted", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis check throws with both the Kotlin property name and the JSON key, for example
    // isActive and is_active.
    return Poll(
        isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader),
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader),
        entries = entries ?: throw Util.missingProperty("entries", "entries", reader),
        viewerHasVoted = viewerHasVoted ?: throw Util.missingProperty("viewerHasVoted",
            "viewer_has_voted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Poll?) {
    // Null is refused rather than written as JSON null; wrap the adapter with nullSafe() to write
    // a null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_active")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("expires_at")
    dateAdapter.toJson(writer, value_.expiresAt)
    writer.name("entries")
    listAdapter.toJson(writer, value_.entries)
    writer.name("viewer_has_voted")
    booleanAdapter.toJson(writer, value_.viewerHasVoted)
    writer.endObject()
  }

  /**
   * 26 is the exact length: 21 for the prefix, 4 for Poll and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Poll").append(')') }
}
