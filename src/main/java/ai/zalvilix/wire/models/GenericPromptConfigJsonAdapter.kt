/*
 * Reads and writes GenericPromptConfig as a JSON object with four required string keys, mapping
 * button_text and button_url onto the camel-case properties. A single string adapter from Moshi
 * handles all four values. Parsing collects the values into nullable locals and builds the object
 * once the object ends. Serialization writes every key in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenericPromptConfigJsonAdapter(moshi: Moshi) : JsonAdapter<GenericPromptConfig>() {
    val options: Options = Options.of("title", "body", "button_text", "button_url")
    /**
     * Every property is a non-null String, so this one adapter serves all four fields, although
     * "title" is the only name passed to it.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(GenericPromptConfig)"

    override fun fromJson(reader: JsonReader): GenericPromptConfig {
        var title: String? = null
        var body: String? = null
        var buttonText: String? = null
        var buttonURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each index follows the options list: 0 is title, 1 body, 2 button_text and 3
            // button_url. -1 means an unrecognised key, which is skipped along with its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> body = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                2 -> buttonText = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText", "button_text", reader)
                3 -> buttonURL = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonURL", "button_url", reader)
            }
        }
        reader.endObject()
        // The checks run left to right, so when several keys are missing the error names the first
        // absent one in the order title, body, button_text, button_url.
        return GenericPromptConfig(title ?: throw Util.missingProperty("title", "title", reader), body ?: throw Util.missingProperty("body", "body", reader), buttonText ?: throw Util.missingProperty("buttonText", "button_text", reader), buttonURL ?: throw Util.missingProperty("buttonURL", "button_url", reader))
    }

    override fun toJson(writer: JsonWriter, value: GenericPromptConfig?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("body")
        this.stringAdapter.toJson(writer, value.body)
        writer.name("button_text")
        this.stringAdapter.toJson(writer, value.buttonText)
        writer.name("button_url")
        this.stringAdapter.toJson(writer, value.buttonURL)
        writer.endObject()
    }
}
