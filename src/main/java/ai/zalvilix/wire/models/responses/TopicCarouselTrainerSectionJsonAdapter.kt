/*
 * Converts TopicCarouselTrainerSection to and from a JSON object with the keys "log_id", "title",
 * "description" and "topics", all required and non-null. One String adapter serves all three text
 * fields, and a parameterized List<NuxTopic> adapter handles the topics. fromJson collects values
 * into nullable locals in whatever key order arrives, then checks that each was seen before it
 * constructs the section. toJson writes the four keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.NuxTopic
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

class TopicCarouselTrainerSectionJsonAdapter(moshi: Moshi) : JsonAdapter<TopicCarouselTrainerSection>() {
    /**
     * selectName returns a position in this list, so this order must match the branches in
     * fromJson.
     */
    private val options: Options = Options.of(
        "log_id", "title", "description", "topics"
    )

    private val logIDAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "logID")

    private val topicsAdapter: JsonAdapter<List<NuxTopic>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NuxTopic::class.java),
            emptySet(),
            "topics"
        )

    /**
     * 49 is 21 for the prefix, 27 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(capacity = 49) {
        append("GeneratedJsonAdapter(").append("TopicCarouselTrainerSection").append(')')
    }

    override fun fromJson(reader: JsonReader): TopicCarouselTrainerSection {
        var logID: String? = null
        var title: String? = null
        var description: String? = null
        var topics: List<NuxTopic>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val nameIndex = reader.selectName(options)
            when (nameIndex) {
                // A key present with a null value throws here, before the object is finished, and
                // a repeated key keeps its last value.
                0 -> logID = logIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logID", "log_id", reader)
                1 -> title = logIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = logIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> topics = topicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics", "topics", reader)

                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys are caught only after the whole object is read, and the first missing one in
        // this argument order is the one reported.
        return TopicCarouselTrainerSection(
            logID ?: throw Util.missingProperty("logID", "log_id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            topics ?: throw Util.missingProperty("topics", "topics", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopicCarouselTrainerSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("log_id")
        logIDAdapter.toJson(writer, value_.logID)

        writer.name("title")
        logIDAdapter.toJson(writer, value_.title)

        writer.name("description")
        logIDAdapter.toJson(writer, value_.description)

        writer.name("topics")
        topicsAdapter.toJson(writer, value_.topics)
        writer.endObject()
    }

}
