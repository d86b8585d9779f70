/*
 * Converts WriterInfoResponse to and from a JSON object with three array keys: writers, users and
 * publishers. Each list goes through its own parameterized List adapter built from the Moshi
 * instance, so element parsing belongs to the Author, User and Publisher adapters. fromJson
 * accepts the keys in any order, skips others and requires all three before building; toJson
 * writes them in the order listed.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

internal class WriterInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WriterInfoResponse>() {
  /**
   * The order here fixes the indices matched below: writers 0, users 1, publishers 2.
   */
  private val options: Options = Options.of("writers", "users", "publishers")

  /**
   * Types.newParameterizedType describes List<Author> at runtime so Moshi can pick a list adapter
   * with Author elements.
   */
  private val writersAdapter: JsonAdapter<List<Author>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Author::class.java), emptySet(),
      "writers")

  private val usersAdapter: JsonAdapter<List<User>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet(),
      "users")

  private val publishersAdapter: JsonAdapter<List<Publisher>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Publisher::class.java), emptySet(),
      "publishers")

  public override fun fromJson(reader: JsonReader): WriterInfoResponse {
    var writers: List<Author>? = null
    var users: List<User>? = null
    var publishers: List<Publisher>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An empty array yields an empty list and is accepted; only a JSON null throws.
      when (reader.selectName(options)) {
        0 -> writers = writersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("writers",
            "writers", reader)

        1 -> users = usersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users",
            reader)

        2 -> publishers = publishersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "publishers", "publishers", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in declaration order, so a body missing both users and publishers reports users.
    return WriterInfoResponse(
        writers = writers ?: throw Util.missingProperty("writers", "writers", reader),
        users = users ?: throw Util.missingProperty("users", "users", reader),
        publishers = publishers ?: throw Util.missingProperty("publishers", "publishers", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WriterInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("writers")
    writersAdapter.toJson(writer, value_.writers)
    writer.name("users")
    usersAdapter.toJson(writer, value_.users)
    writer.name("publishers")
    publishersAdapter.toJson(writer, value_.publishers)
    writer.endObject()
  }

  /**
   * Capacity 40 is 21 prefix characters, 18 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WriterInfoResponse").append(')')
  }
}
