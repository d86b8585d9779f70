/*
 * Reads and writes DeviceData as a JSON object, mapping device_id, found_apps and queried_apps to
 * its properties. fromJson collects values in any order, skips unknown keys, and records in mask0
 * which of the two optional lists appeared. If both appeared it calls the primary constructor;
 * otherwise it uses a default-arguments constructor, found by reflection and cached in
 * constructorRef. toJson emits the three keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class DeviceDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("device_id", "found_apps", "queried_apps")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceID")

    /**
     * One list adapter serves both foundApps and queriedApps.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "foundApps",
        )

    @Volatile
    private var constructorRef: Constructor<DeviceData>? = null

    override fun fromJson(reader: JsonReader): DeviceData {
        var deviceID: String? = null
        var foundApps: List<String>? = null
        var queriedApps: List<String>? = null
        // Bit 2 stands for foundApps and bit 4 for queriedApps; deviceID has no bit because it has
        // no default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> deviceID =
                    this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deviceID",
                            "device_id",
                            reader,
                        )

                // A JSON null is kept as null and still clears the bit, so the list counts as
                // supplied.
                1 -> {
                    foundApps = this.listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    queriedApps = this.listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly.
        if (mask0 == -7) {
            // Here mask0 is -1 with bits 2 and 4 cleared, which gives -7, so both lists were read.
            return DeviceData(
                deviceID ?: throw Util.missingProperty("deviceID", "device_id", reader),
                foundApps,
                queriedApps,
            )
        }

        // If only found_apps was present, mask0 is -3: bit 4 stays set, so queriedApps gets its
        // default of null.
        val localConstructor =
            constructorRef
                ?: DeviceData::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }

        return localConstructor.newInstance(
            deviceID ?: throw Util.missingProperty("deviceID", "device_id", reader),
            foundApps,
            queriedApps,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceData?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("device_id")
        this.stringAdapter.toJson(writer, value.deviceID)
        writer.name("found_apps")
        // Null lists are passed to the list adapter and the writer's null handling rather than
        // skipped.
        this.listOfStringAdapter.toJson(writer, value.foundApps)
        writer.name("queried_apps")
        this.listOfStringAdapter.toJson(writer, value.queriedApps)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceData)"
}
