/*
 * Converts GetStartedRequest to and from a JSON object with eight snake_case keys. Each value is
 * read and written through one of four delegate adapters that are taken from the Moshi instance
 * when the adapter is built. fromJson makes one pass over the object, filling locals and a
 * presence bitmask. If all eight keys appeared, it calls the constructor directly; otherwise it
 * uses a reflectively found constructor that takes the mask and fills defaults, looked up once and
 * kept in a volatile cache. toJson writes all eight keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DeviceData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class GetStartedRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetStartedRequest>() {
    /**
     * The position of each key here is the index selectName returns. The when branches and mask
     * bits in fromJson depend on this order, so moving a key means renumbering both.
     */
    private val options: Options =
        Options.of(
            "play_store_referrer",
            "play_store_install_timestamp",
            "play_store_click_timestamp",
            "play_store_install_version",
            "device_id",
            "device_data",
            "test_user_creation_secret",
            "interested_topics",
        )

    /**
     * Despite its name, this adapter serves every String? field in both directions: referrer,
     * install version, device ID and test user creation secret.
     */
    private val playStoreReferrerAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "playStoreReferrer",
        )

    /**
     * Also used for play_store_click_timestamp. javaObjectType asks for a boxed Long, so a JSON
     * null can come back as null.
     */
    private val playStoreInstallTimestampAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "playStoreInstallTimestamp",
        )

    private val deviceDataAdapter: JsonAdapter<DeviceData?> =
        moshi.adapter(
            DeviceData::class.java,
            emptySet(),
            "deviceData",
        )

    /**
     * The element type is boxed Long inside a parameterized List type, so Moshi resolves a list
     * adapter rather than one for a single value.
     */
    private val interestedTopicsAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "interestedTopics",
        )

    /**
     * Filled by the first fromJson call that needs defaults. Two threads racing there may each do
     * the lookup, and the last write wins.
     */
    @Volatile
    private var constructorCache: Constructor<GetStartedRequest>? = null

    /**
     * Capacity 39 is the exact length: 21 characters of prefix, 17 of the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("GetStartedRequest").append(')') }

    override fun fromJson(reader: JsonReader): GetStartedRequest {
        var playStoreReferrer: String? = null
        var playStoreInstallTimestamp: Long? = null
        var playStoreClickTimestamp: Long? = null
        var playStoreInstallVersion: String? = null
        var deviceID: String? = null
        var deviceData: DeviceData? = null
        var testUserCreationSecret: String? = null
        var interestedTopics: List<Long>? = null

        // A set bit marks a property absent from the JSON, which then takes its default value.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key, whose name and
            // value are skipped. A repeated key overwrites the earlier value and leaves its bit
            // cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    playStoreReferrer = playStoreReferrerAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // yields a null property rather than the default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    playStoreInstallTimestamp = playStoreInstallTimestampAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    playStoreClickTimestamp = playStoreInstallTimestampAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    playStoreInstallVersion = playStoreReferrerAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    deviceID = playStoreReferrerAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    deviceData = deviceDataAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    testUserCreationSecret = playStoreReferrerAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    interestedTopics = interestedTopicsAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }

        reader.endObject()

        return when {
            // 0xffffff00 means all eight low bits were cleared, so every key appeared. Example: if
            // only device_id is missing, bit 0x10 stays set and mask is 0xffffff10. The reflective
            // branch then runs so the constructor supplies that default.
            mask == 0xffffff00.toInt() -> GetStartedRequest(
                playStoreReferrer,
                playStoreInstallTimestamp,
                playStoreClickTimestamp,
                playStoreInstallVersion,
                deviceID,
                deviceData,
                testUserCreationSecret,
                interestedTopics,
            )
            else -> {
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<GetStartedRequest> =
                    constructorCache ?: GetStartedRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        DeviceData::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorCache = it
                    }

                // The mask makes the constructor use its default for each parameter whose bit is
                // still set; the final null fills the marker slot.
                localConstructor.newInstance(
                    playStoreReferrer,
                    playStoreInstallTimestamp,
                    playStoreClickTimestamp,
                    playStoreInstallVersion,
                    deviceID,
                    deviceData,
                    testUserCreationSecret,
                    interestedTopics,
                    mask,
                    null,
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: GetStartedRequest?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        // Every key is named even when its value is null. JsonWriter drops a null pair unless
        // serializeNulls is on, so the output may hold fewer than eight keys.
        writer.beginObject()

        writer.name("play_store_referrer")
        playStoreReferrerAdapter.toJson(writer, value.playStoreReferrer)

        writer.name("play_store_install_timestamp")
        playStoreInstallTimestampAdapter.toJson(writer, value.playStoreInstallTimestamp)

        writer.name("play_store_click_timestamp")
        playStoreInstallTimestampAdapter.toJson(writer, value.playStoreClickTimestamp)

        writer.name("play_store_install_version")
        playStoreReferrerAdapter.toJson(writer, value.playStoreInstallVersion)

        writer.name("device_id")
        playStoreReferrerAdapter.toJson(writer, value.deviceID)

        writer.name("device_data")
        deviceDataAdapter.toJson(writer, value.deviceData)

        writer.name("test_user_creation_secret")
        playStoreReferrerAdapter.toJson(writer, value.testUserCreationSecret)

        writer.name("interested_topics")
        interestedTopicsAdapter.toJson(writer, value.interestedTopics)

        writer.endObject()
    }
}
