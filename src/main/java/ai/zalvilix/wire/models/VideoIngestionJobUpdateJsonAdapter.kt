/*
 * Converts VideoIngestionJobUpdate to and from a JSON object with the two keys video_id and state,
 * using Moshi. fromJson keeps each value in a nullable local, skips unknown keys, and fails on a
 * JSON null or a missing key; toJson writes both keys in that order.
 */
package ai.zalvilix.wire.models

import app.enums.ProcessingState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VideoIngestionJobUpdateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoIngestionJobUpdate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("video_id", "state")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "videoID")

    /**
     * Obtained from the supplied Moshi instance, so the mapping between ProcessingState values and
     * JSON text is decided there, not in this class.
     */
    private val videoStateAdapter: JsonAdapter<ProcessingState> =
        moshi.adapter(ProcessingState::class.java, emptySet(), "state")

    public override fun fromJson(reader: JsonReader): VideoIngestionJobUpdate {
        var videoID: String? = null
        var state: ProcessingState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> videoID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoID", "video_id",
                        reader)
                1 -> state = videoStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
                        reader)
            }
        }
        reader.endObject()
        // Both fields are required and have no defaults, so no mask or reflective constructor is
        // needed; an absent key raises missingProperty.
        return VideoIngestionJobUpdate(
            videoID = videoID ?: throw Util.missingProperty("videoID", "video_id", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VideoIngestionJobUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video_id")
        stringAdapter.toJson(writer, value_.videoID)
        writer.name("state")
        videoStateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the exact length: 21 characters for the prefix, 23 for
     * VideoIngestionJobUpdate and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("VideoIngestionJobUpdate").append(')') }
}
