/*
 * Converts StoreFactRequest to and from JSON for Moshi. All three properties are required non-null
 * strings, so fromJson needs no default mask and always calls the primary constructor. It throws
 * if any key is absent or null. toJson writes fact, namespace and json_value in that order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [StoreFactRequest]
 */
class StoreFactRequestJsonAdapter(moshi: Moshi) : JsonAdapter<StoreFactRequest>() {
    public override fun fromJson(reader: JsonReader): StoreFactRequest {
        var fact: String? = null
        var namespace: String? = null
        var jsonValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws at once, naming both the Kotlin property and its JSON key.
                0 -> fact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fact", "fact",
                        reader)

                1 -> namespace = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("namespace",
                        "namespace", reader)

                2 -> jsonValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonValue",
                        "json_value", reader)

                -1 -> {
                    // Unknown keys are skipped, so extra fields in the input never cause a
                    // failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys are checked only after the whole object is read. The first missing key, in
        // parameter order, is the one reported.
        return StoreFactRequest(
            fact = fact ?: throw Util.missingProperty("fact", "fact", reader),
            namespace = namespace ?: throw Util.missingProperty("namespace", "namespace", reader),
            jsonValue = jsonValue ?: throw Util.missingProperty("jsonValue", "json_value", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StoreFactRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fact")
        stringAdapter.toJson(writer, value_.fact)
        writer.name("namespace")
        stringAdapter.toJson(writer, value_.namespace)
        writer.name("json_value")
        stringAdapter.toJson(writer, value_.jsonValue)
        writer.endObject()
    }

    /**
     * 38 is the length of GeneratedJsonAdapter(StoreFactRequest).
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("StoreFactRequest").append(')')
    }

    private val options: Options = Options.of("fact", "namespace", "json_value")

    /**
     * One non-null String adapter serves all three properties, because they share a type and have
     * no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fact")
}
