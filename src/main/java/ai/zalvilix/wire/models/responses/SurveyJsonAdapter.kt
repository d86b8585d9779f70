/*
 * Converts Survey to and from a JSON object with keys id and feed_session, both required non-null
 * strings. fromJson reads keys in any order, skips unknown ones, and calls the constructor
 * directly because Survey declares no defaults; toJson writes both keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SurveyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Survey>() {
    private val options: Options = Options.of("id", "feed_session")

    /**
     * One String adapter serves both fields; the label given at lookup does not tie it to id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    public override fun fromJson(reader: JsonReader): Survey = reader.run {
        var id: String? = null
        var feedSession: String? = null
        beginObject()
        // A repeated key is simply read again, and its last value is the one kept.
        while (hasNext()) {
            when (selectName(options)) {
                // An explicit JSON null fails at once, while an absent key fails only after the
                // whole object has been read.
                0 -> id = stringAdapter.fromJson(this) ?: throw unexpectedNull("id", "id",
                this)
                1 -> feedSession = stringAdapter.fromJson(this) ?:
                        throw unexpectedNull("feedSession", "feed_session", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        Survey(
            id = id ?: throw missingProperty("id", "id", this),
            feedSession = feedSession ?: throw missingProperty("feedSession", "feed_session", this)
            )
    }

    public override fun toJson(writer: JsonWriter, value_: Survey?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("id")
        stringAdapter.toJson(this, value_.id)
        name("feed_session")
        stringAdapter.toJson(this, value_.feedSession)
        endObject()
    }

    /**
     * 28 matches GeneratedJsonAdapter(Survey): 21 + 6 + 1 characters.
     */
    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Survey").append(')') }
}
