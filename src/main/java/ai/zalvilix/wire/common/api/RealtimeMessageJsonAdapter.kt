/*
 * Converts RealtimeMessage to and from a JSON object with the string fields topic, event and
 * payload. Reading collects each field into a nullable local and builds the message only after the
 * closing brace, once all three are known. Writing emits the three fields in a fixed order through
 * one shared String adapter.
 */
package ai.zalvilix.wire.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** GENERATED */
class RealtimeMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RealtimeMessage>()
{
    /**
     * The indexes 0, 1 and 2 returned by selectName follow this name order, and the branches in
     * fromJson rely on it, so reordering the names would swap fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("topic", "event", "payload")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "topic")

    override fun toString(): String
    {
        return buildString(37) { append("GeneratedJsonAdapter").append("(RealtimeMessage)") }
    }

    override fun fromJson(reader: JsonReader): RealtimeMessage
    {
        var topic: String? = null
        var event: String? = null
        var payload: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Names not listed in options give -1, so unknown keys are skipped together with their
            // values and extra fields are tolerated; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws at once, while an absent key is caught only after
                // the loop.
                0 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)

                1 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)

                2 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
            }
        }

        reader.endObject()

        // For example, {"topic":"a","event":"b"} reaches this point with payload still null, so
        // missingProperty is thrown for payload.
        return RealtimeMessage(
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader),
            event = event ?: throw Util.missingProperty("event", "event", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RealtimeMessage?)
    {
        // A null message is rejected rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("topic")

        stringAdapter.toJson(writer, value.topic)

        writer.name("event")

        stringAdapter.toJson(writer, value.event)

        writer.name("payload")

        stringAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
