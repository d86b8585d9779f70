/*
 * Converts SportsTeam to and from a JSON object with the keys name and logo_url, using one String
 * adapter for both values. fromJson gathers the values in locals and ignores unknown keys. After
 * the object closes, it fails if either key was absent.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SportsTeamJsonAdapter(moshi: Moshi) : JsonAdapter<SportsTeam>() {

    /**
     * Indexes 0 and 1 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "logo_url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString() = "GeneratedJsonAdapter(SportsTeam)"

    override fun fromJson(reader: JsonReader): SportsTeam {
        var name: String? = null
        var logoURL: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails at once rather than at the end.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> logoURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoURL", "logo_url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Missing keys are detected only here, after the loop, so a later duplicate key simply
        // overwrites an earlier value.
        return SportsTeam(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            logoURL = logoURL ?: throw Util.missingProperty("logoURL", "logo_url", reader)
        )
    }

    /**
     * A null value_ is rejected before anything is written; both keys are always written.
     */
    override fun toJson(writer: JsonWriter, value_: SportsTeam?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value_.logoURL)
        writer.endObject()
    }
}
