/*
 * Maps EmailRequestResponse to and from a JSON object with one token string. Reading skips other
 * keys and needs a non-null token before it builds an instance. Writing emits only the token key.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EmailRequestResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailRequestResponse>() {
    /**
     * selectName yields 0 for token and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val tokenAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "token")

    public override fun fromJson(reader: JsonReader): EmailRequestResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null token is rejected, and a later duplicate token replaces an earlier one.
                0 -> token = tokenAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that lacks token, for example {}, fails here, naming both token names.
        return EmailRequestResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    /**
     * Null input throws; wrapping this adapter with nullSafe() makes it write JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: EmailRequestResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the string: 21 for the prefix, 20 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(EmailRequestResponse)") }
}
