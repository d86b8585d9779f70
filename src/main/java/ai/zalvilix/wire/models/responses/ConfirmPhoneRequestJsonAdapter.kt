/*
 * Converts between JSON objects and ConfirmPhoneRequest values with Moshi, holding one adapter per
 * distinct property type and reusing it for every property of that type. fromJson matches keys by
 * index against a fixed options table, keeps values in locals, and clears a bit in an int mask for
 * each of the eight defaulted properties it sees. If all eight were present it calls the
 * constructor directly. Otherwise it reflectively calls the Kotlin default-arguments constructor,
 * cached in a volatile field, so missing properties get their declared defaults. toJson writes all
 * ten keys in the same order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DeviceData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ConfirmPhoneRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfirmPhoneRequest>() {
    /**
     * Index order here is what fromJson switches on: 0 to 3 are the play-store fields, 4 and 5 the
     * required phone_number and code, and 6 to 9 the rest.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "play_store_referrer",
            "play_store_install_timestamp",
            "play_store_click_timestamp",
            "play_store_install_version",
            "phone_number",
            "code",
            "device_id",
            "device_data",
            "interested_topics",
            "claim_token",
        )

    /**
     * Nullable String adapter shared by every optional string: referrer, install version,
     * device_id and claim_token.
     */
    private val playStoreReferrerAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "playStoreReferrer")

    /**
     * The boxed Long type lets the adapter yield null; both timestamps use it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "playStoreInstallTimestamp")

    /**
     * Non-null String adapter for phone_number and code, whose nulls fromJson rejects.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    private val deviceDataAdapter: JsonAdapter<DeviceData?> =
        moshi.adapter(DeviceData::class.java, emptySet(), "deviceData")

    /**
     * Elements use boxed Long, since a generic list cannot hold primitive longs.
     */
    private val interestedTopicsAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "interestedTopics")

    // Cached constructor that takes the default-value mask
    @Volatile
    private var cachedConstructor: Constructor<ConfirmPhoneRequest>? = null

    override fun fromJson(reader: JsonReader): ConfirmPhoneRequest {
        reader.beginObject()
        var playStoreReferrer: String? = null
        var playStoreInstallTimestamp: Long? = null
        var playStoreClickTimestamp: Long? = null
        var playStoreInstallVersion: String? = null
        var phoneNumber: String? = null
        var code: String? = null
        var deviceID: String? = null
        var deviceData: DeviceData? = null
        var interestedTopics: List<Long>? = null
        var claimToken: String? = null
        // Bit n stands for constructor position n; bits 4 and 5 are never cleared because
        // phone_number and code have no defaults.
        var mask = -1
        // selectName returns the matched option index, or -1 for any other key.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    playStoreReferrer = this.playStoreReferrerAdapter.fromJson(reader)
                    // Clears bit 0; a JSON null still counts as supplied and is passed as null
                    // rather than as the default.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    playStoreInstallTimestamp = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    playStoreClickTimestamp = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    playStoreInstallVersion = this.playStoreReferrerAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    val tmp_phoneNumber = this.stringAdapter.fromJson(reader)
                    phoneNumber = tmp_phoneNumber
                    if (tmp_phoneNumber == null) {
                        // Rejects an explicit null; an absent key is caught after the loop
                        // instead.
                        throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
                    }
                }

                5 -> {
                    val tmp_code = this.stringAdapter.fromJson(reader)
                    code = tmp_code
                    if (tmp_code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                6 -> {
                    deviceID = this.playStoreReferrerAdapter.fromJson(reader)
                    // Bit 6 matches the constructor position of device_id, skipping bits 4 and 5.
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    deviceData = this.deviceDataAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    interestedTopics = this.interestedTopicsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    claimToken = this.playStoreReferrerAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()
        // -976 is all bits except the eight optional ones (1+2+4+8+64+128+256+512 = 975), so
        // equality means every optional key appeared. A body with only phone_number and code
        // leaves the mask at -1 and takes the reflective branch, where all eight optional
        // properties get their defaults.
        return if (mask == -976) {
            if (phoneNumber == null) {
                throw Util.missingProperty("phoneNumber", "phone_number", reader)
            }
            if (code == null) {
                throw Util.missingProperty("code", "code", reader)
            }
            ConfirmPhoneRequest(
                playStoreReferrer = playStoreReferrer,
                playStoreInstallTimestamp = playStoreInstallTimestamp,
                playStoreClickTimestamp = playStoreClickTimestamp,
                playStoreInstallVersion = playStoreInstallVersion,
                phoneNumber = phoneNumber,
                code = code,
                deviceID = deviceID,
                deviceData = deviceData,
                interestedTopics = interestedTopics,
                claimToken = claimToken,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.cachedConstructor
            // The parameter list mirrors the ten properties with boxed Longs, followed by the mask
            // int and the marker type; the first call that needs it stores it for later ones.
            val constructor = localConstructor
                ?: ConfirmPhoneRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    DeviceData::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType ?: Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }

            // Required-key checks run after the constructor lookup but before the constructor is
            // invoked.
            if (phoneNumber == null) {
                throw Util.missingProperty("phoneNumber", "phone_number", reader)
            }
            if (code == null) {
                throw Util.missingProperty("code", "code", reader)
            }

            // The trailing null fills the marker parameter.
            constructor.newInstance(
                playStoreReferrer,
                playStoreInstallTimestamp,
                playStoreClickTimestamp,
                playStoreInstallVersion,
                phoneNumber,
                code,
                deviceID,
                deviceData,
                interestedTopics,
                claimToken,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConfirmPhoneRequest?,
    ) {
        // Null input throws; nullSafe() is needed to write a nullable value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in options-table order, using the same shared adapters as fromJson.
        writer.beginObject()
        writer.name("play_store_referrer")
        this.playStoreReferrerAdapter.toJson(writer, value_.playStoreReferrer)
        writer.name("play_store_install_timestamp")
        this.nullableLongAdapter.toJson(writer, value_.playStoreInstallTimestamp)
        writer.name("play_store_click_timestamp")
        this.nullableLongAdapter.toJson(writer, value_.playStoreClickTimestamp)
        writer.name("play_store_install_version")
        this.playStoreReferrerAdapter.toJson(writer, value_.playStoreInstallVersion)
        writer.name("phone_number")
        this.stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("device_id")
        this.playStoreReferrerAdapter.toJson(writer, value_.deviceID)
        writer.name("device_data")
        this.deviceDataAdapter.toJson(writer, value_.deviceData)
        writer.name("interested_topics")
        this.interestedTopicsAdapter.toJson(writer, value_.interestedTopics)
        writer.name("claim_token")
        this.playStoreReferrerAdapter.toJson(writer, value_.claimToken)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 41) {
            append("GeneratedJsonAdapter(")
            append("ConfirmPhoneRequest")
            append(')') // ktlint-disable string-template
        }
}
