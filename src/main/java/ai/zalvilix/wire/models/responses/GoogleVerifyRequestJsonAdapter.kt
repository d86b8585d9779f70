/*
 * Converts GoogleVerifyRequest to and from a JSON object with a required identifier_token and
 * optional device_id and device_data. fromJson reads the keys in one pass, rejecting a null token
 * at once and a missing token after the object ends. The two optional keys each clear a bit in a
 * mask. When both appeared, fromJson calls the constructor directly; otherwise a cached reflective
 * constructor receives the mask and supplies the defaults. toJson writes the three keys in order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DeviceData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class GoogleVerifyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoogleVerifyRequest>() {
    private val options: Options =
        Options.of(
            "identifier_token",
            "device_id",
            "device_data",
        )

    private val identifierTokenAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "identifierToken",
        )

    private val deviceIDAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "deviceID",
        )

    private val deviceDataAdapter: JsonAdapter<DeviceData?> =
        moshi.adapter(
            DeviceData::class.java,
            emptySet(),
            "deviceData",
        )

    @Volatile
    private var constructorCache: Constructor<GoogleVerifyRequest>? = null

    /**
     * Capacity 41 is 21 + 19 + 1 characters.
     */
    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(").append("GoogleVerifyRequest").append(')') }

    override fun fromJson(reader: JsonReader): GoogleVerifyRequest {
        var identifierToken: String? = null
        var deviceID: String? = null
        var deviceData: DeviceData? = null

        // A set bit marks a property absent from the JSON, which then takes its default value.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // -1 covers any key not in options. Skipping both the name and the value leaves the
            // reader at the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    identifierToken = identifierTokenAdapter.fromJson(reader)

                    // A token that is present but null fails here with unexpectedNull, which names
                    // both the property and the JSON key. No mask bit is cleared, since the token
                    // has no default.
                    identifierToken ?: throw Util.unexpectedNull(
                        "identifierToken",
                        "identifier_token",
                        reader,
                    )
                }
                1 -> {
                    deviceID = deviceIDAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    deviceData = deviceDataAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }

        reader.endObject()

        return when {
            // 0xfffffff9 has bits 1 and 2 cleared and bit 0 still set, because the token never
            // clears a bit. Example: a body with only identifier_token leaves mask at -1, so the
            // reflective branch fills both optional defaults. A missing token throws
            // missingProperty in either branch.
            mask == 0xfffffff9.toInt() -> GoogleVerifyRequest(
                identifierToken ?: throw Util.missingProperty(
                    "identifierToken",
                    "identifier_token",
                    reader,
                ),
                deviceID,
                deviceData,
            )
            else -> {
                // Found once and then stored in constructorCache. The parameter types follow the
                // declared order, then the Int mask and the marker.
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<GoogleVerifyRequest> =
                    constructorCache ?: GoogleVerifyRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        DeviceData::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorCache = it
                    }

                localConstructor.newInstance(
                    identifierToken ?: throw Util.missingProperty(
                        "identifierToken",
                        "identifier_token",
                        reader,
                    ),
                    deviceID,
                    deviceData,
                    mask,
                    null,
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: GoogleVerifyRequest?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()

        writer.name("identifier_token")
        identifierTokenAdapter.toJson(writer, value.identifierToken)

        writer.name("device_id")
        deviceIDAdapter.toJson(writer, value.deviceID)

        writer.name("device_data")
        deviceDataAdapter.toJson(writer, value.deviceData)

        writer.endObject()
    }
}
