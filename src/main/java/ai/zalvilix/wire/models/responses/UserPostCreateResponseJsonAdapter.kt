/*
 * Converts UserPostCreateResponse to and from JSON through a child adapter for its one required
 * post property. Reading skips unknown keys and rejects a post that is null or missing. Writing
 * always emits the post key.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserPostCreateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserPostCreateResponse>() {
    private val options: Options = Options.of("post")

    private val postAdapter: JsonAdapter<UserContentPost> =
            moshi.adapter(UserContentPost::class.java, emptySet(), "post")

    override fun fromJson(reader: JsonReader): UserPostCreateResponse {
        var post: UserContentPost? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails here at once; an absent key fails only after endObject,
                // through missingProperty.
                0 -> post = postAdapter.fromJson(reader) ?: throw unexpectedNull("post", "post",
                    reader)
            }
        }
        reader.endObject()
        return UserPostCreateResponse(
            post = post ?: throw missingProperty("post", "post", reader)
        )
    }

    /**
     * Passing null throws, so wrap the adapter with nullSafe() to allow null values.
     */
    override fun toJson(writer: JsonWriter, value_: UserPostCreateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post")
        postAdapter.toJson(writer, value_.post)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length of the fixed label.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(UserPostCreateResponse)")
    }
}
