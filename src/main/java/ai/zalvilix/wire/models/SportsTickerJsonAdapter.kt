/*
 * Converts SportsTicker to and from a JSON object with an id string and a scores array. Moshi
 * resolves the List<SportsScore> adapter, so each element goes through the adapter Moshi holds for
 * SportsScore. Unknown keys are skipped, and absent keys fail only after the object closes.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class SportsTickerJsonAdapter(moshi: Moshi) : JsonAdapter<SportsTicker>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "scores"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built from a parameterized List type so Moshi can find an adapter for the element type. An
     * empty array yields an empty list, not a failure.
     */
    private val scoresAdapter: JsonAdapter<List<SportsScore>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SportsScore::class.java),
        emptySet(),
        "scores"
    )

    override fun toString() = "GeneratedJsonAdapter(SportsTicker)"

    override fun fromJson(reader: JsonReader): SportsTicker {
        var id: String? = null
        var scores: List<SportsScore>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A scores key holding JSON null fails here; it is not treated as an empty list.
                1 -> scores = scoresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scores", "scores", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Either key missing from the object raises an error here, after endObject has already
        // run.
        return SportsTicker(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            scores = scores ?: throw Util.missingProperty("scores", "scores", reader)
        )
    }

    /**
     * Writes id and then scores; a null value_ is rejected before anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: SportsTicker?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("scores")
        scoresAdapter.toJson(writer, value_.scores)
        writer.endObject()
    }
}
