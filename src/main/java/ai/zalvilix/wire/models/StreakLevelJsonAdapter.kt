/*
 * Converts StreakLevel to and from a JSON object holding a required goal number and an optional
 * message, whose parsing is delegated to a TextBuilder adapter taken from Moshi.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi-generated [JsonAdapter] for the [StreakLevel] class.
 */
class StreakLevelJsonAdapter(moshi: Moshi) : JsonAdapter<StreakLevel>() {

    private val options: Options = Options.of("goal", "message")

    private val goalAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "goal")

    private val messageAdapter: JsonAdapter<TextBuilder?> =
        moshi.adapter(TextBuilder::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(StreakLevel)"

    override fun fromJson(reader: JsonReader): StreakLevel {
        reader.beginObject()

        var goal: Long? = null
        var message: TextBuilder? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null goal is an error rather than a missing value; a repeated goal keeps the
                // last one read.
                0 -> goal = goalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goal", "goal", reader)

                // No null check here: a JSON null and an absent message both leave message null,
                // which is also the constructor default.
                1 -> message = messageAdapter.fromJson(reader)

                -1 -> {
                    // Unknown property, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // message is always passed explicitly, so this adapter never relies on the class default.
        return StreakLevel(
            goal = goal ?: throw Util.missingProperty("goal", "goal", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: StreakLevel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("goal")
        goalAdapter.toJson(writer, value.goal)
        writer.name("message")
        // message is written even when null, handed to its adapter unchanged.
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
