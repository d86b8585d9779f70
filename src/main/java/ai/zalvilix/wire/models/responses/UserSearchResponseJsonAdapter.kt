/*
 * Converts UserSearchResponse to and from a one-key JSON object. fromJson reads the users list,
 * skips every other key, and throws if users was null or never seen. toJson writes that single key
 * back.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class UserSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSearchResponse>() {
    /**
     * With a single name, selectName yields 0 for "users" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    private val listOfUserAdapter: JsonAdapter<List<User>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            User::class.java), emptySet(), "users")

    override fun fromJson(reader: JsonReader): UserSearchResponse {
        var users: List<User>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws immediately, and a repeated users key replaces the earlier
                // list.
                0 -> users = listOfUserAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("users", "users", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} throws here as a missing property, while "users":[] is accepted as an
        // empty list.
        return UserSearchResponse(
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        listOfUserAdapter.toJson(writer, value_.users)
        writer.endObject()
    }

    /**
     * Capacity 40 is 21 prefix characters, plus 18 for the type name, plus 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserSearchResponse").append(')')
    }
}
