/*
 * Reads and writes UpdateDeviceDataRequest as a JSON object holding one key, device_data, whose
 * value is handled by the DeviceData adapter obtained from Moshi. Unknown keys are skipped on
 * read, and a missing or null device_data raises an error instead of producing a request.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DeviceData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateDeviceDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeviceDataRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("device_data")

    private val deviceDataAdapter: JsonAdapter<DeviceData> =
        moshi.adapter(DeviceData::class.java, emptySet(), "deviceData")

    override fun fromJson(reader: JsonReader): UpdateDeviceDataRequest {
        var deviceData: DeviceData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is device_data in options; -1 covers every other key, which is dropped along
            // with its value.
            when (reader.selectName(options)) {
                0 -> {
                    deviceData = deviceDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceData", "device_data", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing check runs after endObject, so the error is reported only once the whole
        // object has been consumed.
        return UpdateDeviceDataRequest(
            deviceData = deviceData ?: throw Util.missingProperty("deviceData", "device_data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateDeviceDataRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("device_data")
        deviceDataAdapter.toJson(writer, value.deviceData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateDeviceDataRequest)"
}
