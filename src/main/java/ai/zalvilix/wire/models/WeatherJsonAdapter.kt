/*
 * Converts between JSON objects and Weather values through Moshi. fromJson reads name, description
 * and icon_url into nullable locals, skips other keys, and builds Weather after the object closes.
 * toJson writes the three keys in the same order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WeatherJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Weather>() {
    /**
     * Index order here (name=0, description=1, icon_url=2) must match the branches in fromJson.
     */
    private val options: Options = Options.of("name", "description", "icon_url")
    /**
     * One String adapter serves all three properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Weather {
        reader.beginObject()
        var name: String? = null
        var description: String? = null
        var iconURL: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                // A JSON null throws as an unexpected null, naming both iconURL and icon_url.
                2 -> iconURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconURL", "icon_url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen throws here; a duplicated key keeps its last value.
        return Weather(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            iconURL = iconURL ?: throw Util.missingProperty("iconURL", "icon_url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Weather?) {
        // Nulls need a nullSafe wrapper, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconURL)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Weather)"
}
