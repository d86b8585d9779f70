/*
 * Moshi adapter for EmptyResponse. Reading accepts any JSON object and discards every key and
 * value. Writing emits an empty object {}.
 */
package ai.zalvilix.wire.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class EmptyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyResponse>() {
    /**
     * With no names, selectName never matches, so every key goes to the skip branch.
     */
    private val options: Options = Options.of()

    override fun fromJson(reader: JsonReader): EmptyResponse {
        reader.beginObject()
        while (reader.hasNext()) {
            // The name and value must both be skipped to keep the reader positioned on the next
            // key.
            if (reader.selectName(options) == -1) {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return EmptyResponse()
    }

    override fun toJson(writer: JsonWriter, value: EmptyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("EmptyResponse")
        append(')')
    }
}
