/*
 * Converts Action to and from JSON with Moshi's streaming reader and writer. One String adapter
 * handles both fields. Reading matches names through a prebuilt Options table and skips any other
 * names. The object is built only after the reader closes it, so a field's position in the JSON
 * does not matter. Writing always emits "type" first and then "selector".
 */
package ai.zalvilix.wire.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {

    /**
     * selectName returns each name's index in this table: 0 for "type", 1 for "selector", and -1
     * for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "selector")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type")

    override fun fromJson(reader: JsonReader): Action {
        var type: String? = null

        var selector: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws unexpectedNull at once.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)

                // If a name appears twice, the later value overwrites the earlier one.
                1 -> selector = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("selector", "selector", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is absent from the object throws missingProperty, so both fields are
        // required.
        return Action(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                selector = selector ?: throw Util.missingProperty("selector", "selector", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: Action?) {
        // Null is rejected here; nullable values need a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("selector")
        stringAdapter.toJson(writer, value_.selector)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(")
        append("Action")
        append(')')
    }
}
