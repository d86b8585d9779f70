/*
 * Converts between JSON objects and RulesResponse through the single key rulesets. fromJson
 * delegates the array to a list adapter, which in turn decodes each element with Moshi's adapter
 * for Ruleset. It ignores other keys and requires rulesets to be present and non-null. Since no
 * property has a default, fromJson needs no mask and no reflective constructor. toJson writes the
 * list back under the same key.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

class RulesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RulesResponse>() {
    private val options: Options = Options.of("rulesets")

    private val listAdapter: JsonAdapter<List<Ruleset>> =
        moshi.adapter<List<Ruleset>>(Types.newParameterizedType(List::class.java, Ruleset::class.java), emptySet(), "rulesets")

    override fun fromJson(reader: JsonReader): RulesResponse {
        var rulesets: List<Ruleset>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If rulesets appears twice, the later value replaces the earlier one; a JSON null
                // throws at once.
                0 -> rulesets = this.listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rulesets", "rulesets", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RulesResponse(
            rulesets = rulesets ?: throw Util.missingProperty("rulesets", "rulesets", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RulesResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rulesets")
        this.listAdapter.toJson(writer, value_.rulesets)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RulesResponse)"
}
