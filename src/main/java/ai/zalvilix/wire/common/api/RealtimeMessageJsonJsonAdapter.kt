/*
 * Moshi adapter for RealtimeMessageJson. fromJson reads each known key through one shared string
 * adapter and skips unknown keys. If a key repeats, its last value wins. An explicit null fails at
 * once, while an absent key fails only after the whole object has been consumed. toJson always
 * writes the three keys in the order topic, event, payload.
 */
package ai.zalvilix.wire.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class RealtimeMessageJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RealtimeMessageJson>() {
    /**
     * The indices 0, 1 and 2 returned by selectName match the when branches below, so reordering
     * these names means reordering those branches too.
     */
    private val options: Options = Options.of("topic", "event", "payload")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "topic")

    override fun fromJson(reader: JsonReader): RealtimeMessageJson {
        reader.beginObject()
        var topic: String? = null
        var event: String? = null
        var payload: String? = null
        while (reader.hasNext()) {
            when (@Suppress("IMPLICIT_CAST_TO_ANY") reader.selectName(options)) {
                0 -> {
                    // For example, {"topic":null} throws here while the value is being read,
                    // rather than reporting a missing property later.
                    topic =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "topic",
                            "topic",
                            reader
                        )
                }

                1 -> {
                    event =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "event",
                            "event",
                            reader
                        )
                }

                2 -> {
                    payload =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "payload",
                            "payload",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in the order topic, event, payload. For {"topic":"a","event":"b"}, topic
        // and event pass and payload is still null, so missingProperty is thrown for payload.
        return RealtimeMessageJson(
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader),
            event = event ?: throw Util.missingProperty("event", "event", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RealtimeMessageJson?) {
        // Null values are refused here, since this adapter only writes non-null objects.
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

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("RealtimeMessageJson")
        append(')')
    }
}
