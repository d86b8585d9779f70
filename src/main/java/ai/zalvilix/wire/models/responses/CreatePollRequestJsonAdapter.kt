/*
 * Converts CreatePollRequest to and from a JSON object with the keys days_active and choices.
 * fromJson puts each known key into a nullable local and skips unknown keys, then builds the
 * object only after both keys were seen. toJson always writes both keys, in a fixed order. The two
 * delegate adapters are looked up from the Moshi instance once, at construction, and reused for
 * every call.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreatePollRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreatePollRequest>() {
    /**
     * selectName returns the index in this list: 0 for days_active, 1 for choices, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("days_active",
            "choices")

    /**
     * Looked up for the primitive long type; the last argument only labels the field in lookup
     * errors.
     */
    private val daysActiveAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "daysActive")

    private val choicesAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "choices")

    public override fun fromJson(reader: JsonReader): CreatePollRequest {
        var daysActive: Long? = null
        var choices: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either known key is rejected here rather than leaving the local
                // null, and a repeated key overwrites the earlier value.
                0 -> daysActive = daysActiveAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("daysActive", "days_active", reader)
                1 -> choices = choicesAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("choices", "choices", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here, naming both its Kotlin
        // and JSON names; for example, {"choices":[]} fails on days_active.
        return CreatePollRequest(
            daysActive = daysActive ?: throw
                    Util.missingProperty("daysActive", "days_active", reader),
            choices = choices ?: throw
                    Util.missingProperty("choices", "choices", reader)
        )
    }

    /**
     * Nulls are refused here; wrapping this adapter with nullSafe() makes it write JSON null
     * instead.
     */
    public override fun toJson(writer: JsonWriter, value_: CreatePollRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days_active")
        daysActiveAdapter.toJson(writer, value_.daysActive)
        writer.name("choices")
        choicesAdapter.toJson(writer, value_.choices)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the string: 21 for the prefix with its parenthesis, 17
     * for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(
        39) { append("GeneratedJsonAdapter(CreatePollRequest)") }
}
