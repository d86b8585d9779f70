/*
 * Reads and writes InviteContact JSON with Moshi, using a string adapter and a primitive long
 * adapter that each instance obtains once. fromJson scans keys through the option table, requires
 * both values to be present and non-null, and skips unknown keys. toJson emits both keys in a
 * fixed order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

public class InviteContactJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InviteContact>() {
  private val options: Options = Options.of("client_contact_id",
      "friend_count")

  private val clientContactIDAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "clientContactID")

  private val friendCountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "friendCount")

  public override fun fromJson(reader: JsonReader): InviteContact {
    var clientContactID: String? = null
    var friendCount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for any key not in options without consuming
      // it, so the -1 branch must skip both name and value to keep the reader aligned.
      when (reader.selectName(options)) {
        0 -> clientContactID = clientContactIDAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("clientContactID", "client_contact_id", reader)
        1 -> friendCount = friendCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendCount", "friend_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"client_contact_id":"a1"} leaves friendCount null, so this throws missingProperty
    // for friend_count instead of falling back to 0.
    return InviteContact(
        clientContactID = clientContactID ?: throw Util.missingProperty("clientContactID", "client_contact_id", reader),
        friendCount = friendCount ?: throw Util.missingProperty("friendCount", "friend_count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InviteContact?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_contact_id")
    clientContactIDAdapter.toJson(writer, value.clientContactID)
    writer.name("friend_count")
    friendCountAdapter.toJson(writer, value.friendCount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InviteContact").append(')') }
}
