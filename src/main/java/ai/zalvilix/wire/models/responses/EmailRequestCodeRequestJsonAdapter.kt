/*
 * Maps EmailRequestCodeRequest to and from a JSON object with a single email string. Any other key
 * it reads is skipped, and the object is built only after a non-null email was read. Writing emits
 * only that one key.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EmailRequestCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailRequestCodeRequest>() {
    /**
     * selectName yields 0 for email and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val emailAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "email")

    public override fun fromJson(reader: JsonReader): EmailRequestCodeRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here is rejected; if the email key repeats, the last value is kept.
                0 -> email = emailAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing email, as in {"other":1}, fails here with both of its names.
        return EmailRequestCodeRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    /**
     * A null argument throws; wrap this adapter with nullSafe() to allow null.
     */
    public override fun toJson(writer: JsonWriter, value_: EmailRequestCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the string: 21 for the prefix, 23 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(EmailRequestCodeRequest)") }
}
