/*
 * Converts GetStartedResponse to and from a JSON object with one possible key, auth_data, whose
 * value goes through an AuthData adapter from Moshi. fromJson records in a one-bit mask whether
 * the key appeared. If it did, fromJson builds the object directly; otherwise it uses a cached
 * reflective constructor that applies the default. toJson always names auth_data, even when the
 * value is null.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class GetStartedResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetStartedResponse>() {
    private val options: Options =
        Options.of(
            "auth_data",
        )

    private val authDataAdapter: JsonAdapter<AuthData?> =
        moshi.adapter(
            AuthData::class.java,
            emptySet(),
            "authData",
        )

    @Volatile
    private var constructorCache: Constructor<GetStartedResponse>? = null

    /**
     * Capacity 40: a 21-character prefix, an 18-character class name and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(").append("GetStartedResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetStartedResponse {
        var authData: AuthData? = null

        // A set bit marks a property absent from the JSON, which then takes its default value.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Any key other than auth_data gives -1 and is skipped together with its value, so
            // extra fields in a reply are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authData = authDataAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
            }
        }

        reader.endObject()

        return when {
            // 0xfffffffe is -1 with bit 0 cleared, so it matches only when auth_data appeared,
            // even as an explicit null. An empty object keeps mask at -1 and takes the reflective
            // path.
            mask == 0xfffffffe.toInt() -> GetStartedResponse(
                authData,
            )
            else -> {
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<GetStartedResponse> =
                    constructorCache ?: GetStartedResponse::class.java.getDeclaredConstructor(
                        AuthData::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorCache = it
                    }

                localConstructor.newInstance(
                    authData,
                    mask,
                    null,
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: GetStartedResponse?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()

        writer.name("auth_data")
        authDataAdapter.toJson(writer, value.authData)

        writer.endObject()
    }
}
