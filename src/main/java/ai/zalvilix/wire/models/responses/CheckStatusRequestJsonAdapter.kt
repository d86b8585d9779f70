/*
 * Maps CheckStatusRequest to and from a JSON object with two required members, "token" and
 * "device_data", each handled by a Moshi adapter for its type. fromJson fills local variables
 * while scanning members in any order, skips unknown ones, and builds the object only if both were
 * found. toJson emits both keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DeviceData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckStatusRequest>() {

    /**
     * selectName returns 0 for "token" and 1 for "device_data", following the order of these
     * names.
     */
    private val options: Options = Options.of("token", "device_data")

    private val tokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")
    private val deviceDataAdapter: JsonAdapter<DeviceData> =
        moshi.adapter(DeviceData::class.java, emptySet(), "deviceData")

    override fun fromJson(reader: JsonReader): CheckStatusRequest {
        reader.beginObject()
        var token: String? = null
        var deviceData: DeviceData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either member throws at once with the property and key names, so
                // null never reaches the constructor.
                0 -> token = tokenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> deviceData = deviceDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceData", "device_data", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when both keys are absent the error reports token.
        return CheckStatusRequest(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            deviceData = deviceData ?: throw Util.missingProperty("deviceData", "device_data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckStatusRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token"); tokenAdapter.toJson(writer, value_.token)
        writer.name("device_data"); deviceDataAdapter.toJson(writer, value_.deviceData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckStatusRequest)"
}
