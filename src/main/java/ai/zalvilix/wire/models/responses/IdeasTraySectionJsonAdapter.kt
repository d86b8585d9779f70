/*
 * Converts IdeasTraySection to and from a JSON object with one required array key, challenges.
 * Reading matches keys against the precomputed options and parses the array through a
 * List<PostChallenge> adapter. Other keys are skipped, and it throws if challenges is null or
 * absent. Writing emits only that key.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostChallenge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

public class IdeasTraySectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdeasTraySection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("challenges")

    /**
     * Built from a parameterized List type so that each array element is parsed by Moshi's
     * PostChallenge adapter rather than as an untyped value.
     */
    private val challengesAdapter: JsonAdapter<List<PostChallenge>> =
        moshi.adapter<List<PostChallenge>>(
            Types.newParameterizedType(List::class.java, PostChallenge::class.java),
            emptySet(),
            "challenges",
        )

    /**
     * Label shown when this adapter is printed, naming the class it converts.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"IdeasTraySection"})"

    override fun fromJson(reader: JsonReader): IdeasTraySection {
        var challenges: List<PostChallenge>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    challenges =
                        challengesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "challenges",
                            "challenges",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"challenges":[],"x":1} yields an empty list and skips x, whereas {"x":1}
        // reaches here with challenges still null and throws.
        return IdeasTraySection(
            challenges = challenges ?: throw Util.missingProperty("challenges", "challenges", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IdeasTraySection?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenges")
        challengesAdapter.toJson(writer, value_.challenges)
        writer.endObject()
    }
}
