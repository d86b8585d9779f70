/*
 * Converts GroupAddPeopleRequest to and from a JSON object whose only key, user_ids, holds a list
 * of strings. The property has no default, so fromJson needs no mask or reflective constructor: it
 * calls the constructor directly and throws if the key is missing or null.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

class GroupAddPeopleRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupAddPeopleRequest>() {
    private val options: Options =
        Options.of(
            "user_ids",
        )

    private val userIDsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "userIDs",
        )

    /**
     * Capacity 43 is 21 + 21 + 1 characters.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("GroupAddPeopleRequest").append(')') }

    override fun fromJson(reader: JsonReader): GroupAddPeopleRequest {
        var userIDs: List<String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userIDs = userIDsAdapter.fromJson(reader)

                    // An explicit null fails here. An absent key is caught after endObject by
                    // missingProperty.
                    userIDs ?: throw Util.unexpectedNull(
                        "userIDs",
                        "user_ids",
                        reader,
                    )
                }
            }
        }

        reader.endObject()

        return GroupAddPeopleRequest(
            userIDs ?: throw Util.missingProperty("userIDs", "user_ids", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupAddPeopleRequest?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()

        writer.name("user_ids")
        userIDsAdapter.toJson(writer, value.userIDs)

        writer.endObject()
    }
}
