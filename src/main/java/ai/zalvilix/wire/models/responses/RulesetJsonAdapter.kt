/*
 * Converts between JSON objects and Ruleset. It reads the keys key, url, type and updated_at in
 * any order and ignores the rest. All four properties are required and have no defaults. fromJson
 * therefore builds the object directly with the primary constructor, and it throws for an explicit
 * null as soon as the value is read, or for an absent key after the object ends. toJson writes the
 * four keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.enums.WebBridgeMessage
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class RulesetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Ruleset>() {
    private val options: Options = Options.of("key", "url", "type", "updated_at")

    /**
     * Shared by key and url, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "key")

    /**
     * Decoding and encoding of WebBridgeMessage values is left to whatever adapter Moshi supplies
     * for that type.
     */
    private val typeAdapter: JsonAdapter<WebBridgeMessage> =
        moshi.adapter<WebBridgeMessage>(WebBridgeMessage::class.java, emptySet(), "type")

    /**
     * Non-null Long, so a null updated_at cannot reach the constructor.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "updatedAt")

    override fun fromJson(reader: JsonReader): Ruleset {
        var key: String? = null
        var url: String? = null
        var type: WebBridgeMessage? = null
        var updatedAt: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> key = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> type = this.typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // The error names both the property updatedAt and the JSON key updated_at so that
                // messages point to either.
                3 -> updatedAt = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                -1 -> {
                    // An unmatched name is still pending after selectName, so it must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared makes the matching missingProperty check throw, and the
        // first absent one in this order is the one reported.
        return Ruleset(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Ruleset?,
    ) {
        // Callers needing nulls must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, value_.key)

        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)

        writer.name("type")
        this.typeAdapter.toJson(writer, value_.type)

        writer.name("updated_at")
        this.longAdapter.toJson(writer, value_.updatedAt)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Ruleset)"
}
