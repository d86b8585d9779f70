/*
 * Converts AppleVerifyRequest objects to and from JSON objects keyed identifier_token, full_name,
 * device_id and device_data, using Moshi. fromJson reads keys in any order and skips unknown ones.
 * It records in a bit mask which optional fields appeared, then calls either the ordinary
 * constructor or a cached reflective constructor that lets Kotlin fill defaults for absent fields.
 * toJson writes all four names in a fixed order. Its sub-adapters come from the Moshi instance
 * passed in.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DeviceData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppleVerifyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppleVerifyRequest>() {
    /**
     * Each name's position here is the index selectName returns below, so reordering this list
     * means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier_token", "full_name", "device_id",
        "device_data")

    private val identifierTokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifierToken")

    /**
     * This nullable String adapter also reads and writes device_id, since both fields are String?.
     */
    private val fullNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fullName")

    private val deviceDataAdapter: JsonAdapter<DeviceData?> =
        moshi.adapter(DeviceData::class.java, emptySet(), "deviceData")

    /**
     * Holds the reflective defaults constructor, looked up on the first read that lacks an
     * optional field and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<AppleVerifyRequest>? = null

    override fun fromJson(reader: JsonReader): AppleVerifyRequest {
        var identifierToken: String? = null
        var fullName: String? = null
        var deviceID: String? = null
        var deviceData: DeviceData? = null
        // Starts with every bit set, and clearing bit n marks constructor parameter n as supplied.
        // Bit 0, for identifierToken, is never cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for the required token fails here, while a missing key
                    // fails after endObject.
                    identifierToken = identifierTokenAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("identifierToken", "identifier_token", reader)
                }
                1 -> {
                    fullName = fullNameAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    deviceID = fullNameAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    deviceData = deviceDataAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so no defaults are needed.
        if (mask == 0xFFFFFFF1.toInt()) {
            return AppleVerifyRequest(
                identifierToken = identifierToken ?: throw
                        Util.missingProperty("identifierToken", "identifier_token", reader),
                fullName = fullName,
                deviceID = deviceID,
                deviceData = deviceData
            )
        } else {
            // The mask and a null marker go to Kotlin's synthetic defaults constructor, which
            // substitutes defaults for parameters whose bits are still set. An explicit JSON null
            // clears its bit, so it is passed through as null rather than replaced.
            val localConstructor: Constructor<AppleVerifyRequest> =
                this.constructorRef ?: AppleVerifyRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    DeviceData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(identifierToken ?:
            throw Util.missingProperty("identifierToken", "identifier_token", reader), fullName,
                deviceID, deviceData, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AppleVerifyRequest?) {
        // Callers wanting nulls must wrap the adapter with nullSafe. Whether null optional fields
        // are emitted depends on the writer's serializeNulls setting.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("identifier_token")
        identifierTokenAdapter.toJson(writer, value.identifierToken)
        writer.name("full_name")
        fullNameAdapter.toJson(writer, value.fullName)
        writer.name("device_id")
        fullNameAdapter.toJson(writer, value.deviceID)
        writer.name("device_data")
        deviceDataAdapter.toJson(writer, value.deviceData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppleVerifyRequest)"
    }
}
