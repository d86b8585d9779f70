/*
 * Converts IdeasResponse to and from a JSON object with two required array keys, ideas and users.
 * Each list is handled by a collection adapter that Moshi builds from a parameterized List type,
 * so the elements go through the PostChallenge and User adapters. Keys may arrive in either order,
 * but both must be present and non-null before the object is built.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

public class IdeasResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdeasResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ideas", "users")

    /**
     * Types.newParameterizedType keeps the element type, which plain List::class.java would lose
     * through erasure. This lets Moshi pick the PostChallenge element adapter.
     */
    private val ideasAdapter: JsonAdapter<List<PostChallenge>> =
        moshi.adapter<List<PostChallenge>>(
            Types.newParameterizedType(List::class.java, PostChallenge::class.java),
            emptySet(),
            "ideas",
        )

    private val usersAdapter: JsonAdapter<List<User>> =
        moshi.adapter<List<User>>(
            Types.newParameterizedType(List::class.java, User::class.java),
            emptySet(),
            "users",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"IdeasResponse"})"

    override fun fromJson(reader: JsonReader): IdeasResponse {
        var ideas: List<PostChallenge>? = null
        var users: List<User>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ideas =
                        ideasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ideas", "ideas", reader)
                }

                1 -> {
                    users =
                        usersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and yields an empty list, but a missing key or a JSON null
        // fails. For example, {"ideas":[]} fails on users.
        return IdeasResponse(
            ideas = ideas ?: throw Util.missingProperty("ideas", "ideas", reader),
            users = users ?: throw Util.missingProperty("users", "users", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IdeasResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed as ideas then users, whatever order the input used.
        writer.beginObject()
        writer.name("ideas")
        ideasAdapter.toJson(writer, value_.ideas)
        writer.name("users")
        usersAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}
