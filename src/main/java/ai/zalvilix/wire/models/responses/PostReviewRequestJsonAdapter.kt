/*
 * Reads and writes PostReviewRequest as a JSON object with one required key, "new_status". Its
 * value is read and written by the adapter that Moshi supplies for ModerationStatus, and any other
 * key is skipped.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.ModerationStatus

class PostReviewRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostReviewRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("new_status")

    private val newStatusAdapter: JsonAdapter<ModerationStatus> = moshi.adapter(ModerationStatus::class.java, emptySet(), "newStatus")

    override fun fromJson(reader: JsonReader): PostReviewRequest {
        var newStatus: ModerationStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for new_status throws right away, while a missing key is only caught
                // after endObject; both cases fail, but with different messages.
                0 -> { newStatus = newStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newStatus", "new_status", reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return PostReviewRequest(newStatus = newStatus ?: throw Util.missingProperty("newStatus", "new_status", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PostReviewRequest?) {
        // A null value is rejected instead of being written as JSON null; a caller that wants JSON
        // null must wrap the adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("new_status"); newStatusAdapter.toJson(writer, value_.newStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(PostReviewRequest)")
    }

}
