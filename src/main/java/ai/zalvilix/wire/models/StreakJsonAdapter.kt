/*
 * Maps Streak to and from a JSON object with four required fields, each read into a nullable local
 * so that absence can be told apart from a value. Both Long fields, current and longest, go
 * through the same long adapter. Parsing fails on an explicit null for any field and, once the
 * object is closed, on any field that never appeared; unknown names are skipped.
 */
package ai.zalvilix.wire.models

import app.enums.CounterState
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi-generated [JsonAdapter] for the [Streak] class.
 */
class StreakJsonAdapter(moshi: Moshi) : JsonAdapter<Streak>() {

    /**
     * Positions here fix the branch numbers in fromJson: 0 current, 1 longest, 2 status, 3 in_nux.
     */
    private val options: Options = Options.of("current", "longest", "status", "in_nux")

    private val currentAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "current")

    private val statusAdapter: JsonAdapter<CounterState> = moshi.adapter(CounterState::class.java, emptySet(), "status")

    private val inNuxAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "inNux")

    override fun toString(): String = "GeneratedJsonAdapter(Streak)"

    override fun fromJson(reader: JsonReader): Streak {
        var current: Long? = null
        var longest: Long? = null
        var status: CounterState? = null
        var inNux: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> current = currentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current", reader)

                // longest reuses currentAdapter, since both fields are Long values.
                1 -> longest = currentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longest", "longest", reader)

                2 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                3 -> inNux = inNuxAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inNux", "in_nux", reader)

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name is
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks run in parameter order, so with both current and status missing the error reports
        // current.
        return Streak(
            current = current ?: throw Util.missingProperty("current", "current", reader),
            longest = longest ?: throw Util.missingProperty("longest", "longest", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            inNux = inNux ?: throw Util.missingProperty("inNux", "in_nux", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Streak?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Fields are written in this fixed order, independent of the order they were read in.
        writer.beginObject()
        writer.name("current")
        currentAdapter.toJson(writer, value.current)
        writer.name("longest")
        currentAdapter.toJson(writer, value.longest)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("in_nux")
        inNuxAdapter.toJson(writer, value.inNux)
        writer.endObject()
    }
}
