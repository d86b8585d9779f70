/*
 * Converts RequestAuthResponse to and from JSON, handing the token and the status to Moshi
 * adapters. fromJson records in bit 0 of a mask whether phone_token was seen. It then calls the
 * primary constructor directly, or, if the token was absent, the reflectively found and cached
 * defaults constructor so the token takes its default.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.WaitlistStatus
import java.lang.reflect.Constructor

class RequestAuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequestAuthResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone_token", "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "phoneToken")

    private val waitlistStatusAdapter: JsonAdapter<WaitlistStatus> =
        moshi.adapter(WaitlistStatus::class.java, emptySet(), "status")

    @Volatile private var cachedConstructor: Constructor<RequestAuthResponse>? = null

    override fun fromJson(reader: JsonReader): RequestAuthResponse {
        reader.beginObject()
        var phoneToken: String? = null
        var status: WaitlistStatus? = null
        // -1 sets every bit; reading phone_token clears bit 0, so 0xFFFFFFFE means the key was
        // present, even with a null value.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    phoneToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    status = waitlistStatusAdapter.fromJson(reader)
                    // A null status fails at once; a missing status is caught below in either
                    // branch.
                    status ?: throw Util.unexpectedNull("status", "status", reader)
                }
            }
        }
        reader.endObject()
        // The optional phone token was read, so no defaults are needed.
        if (mask == 0xFFFFFFFE.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RequestAuthResponse(
                phoneToken,
                status ?: throw Util.missingProperty("status", "status", reader),
            )
        } else {
            // Example: {"status": ...} alone keeps mask at -1 with bit 0 set, so the synthetic
            // constructor (token, status, int mask, marker) defaults phoneToken to null; the
            // lookup runs once and is cached in the volatile field.
            val localConstructor: Constructor<RequestAuthResponse> =
                this.cachedConstructor ?: RequestAuthResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    WaitlistStatus::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }
            return localConstructor.newInstance(
                phoneToken,
                status ?: throw Util.missingProperty("status", "status", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RequestAuthResponse?) {
        // Only non-null objects are written; wrap with nullSafe for nullable use.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // phone_token is always named, though a null token may be dropped unless the writer
        // serializes nulls.
        writer.name("phone_token")
        nullableStringAdapter.toJson(writer, value.phoneToken)
        writer.name("status")
        waitlistStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestAuthResponse)"
}
