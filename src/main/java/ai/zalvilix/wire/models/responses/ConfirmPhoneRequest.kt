/*
 * Holds a JSON body carrying a phone number and code plus optional install-referrer, device and
 * topic data, with snake_case wire names set by @Json.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DeviceData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only phoneNumber and code lack defaults, so a generated adapter must find both in the JSON;
 * every other property defaults to null.
 */
@JsonClass(generateAdapter = true)
data class ConfirmPhoneRequest(
    @Json(name = "play_store_referrer")
    val playStoreReferrer: String? = null,
    @Json(name = "play_store_install_timestamp")
    val playStoreInstallTimestamp: Long? = null,
    @Json(name = "play_store_click_timestamp")
    val playStoreClickTimestamp: Long? = null,
    @Json(name = "play_store_install_version")
    val playStoreInstallVersion: String? = null,
    @Json(name = "phone_number")
    val phoneNumber: String,
    val code: String,
    @Json(name = "device_id")
    val deviceID: String? = null,
    @Json(name = "device_data")
    val deviceData: DeviceData? = null,
    @Json(name = "interested_topics")
    val interestedTopics: List<Long>? = null,
    @Json(name = "claim_token")
    val claimToken: String? = null,
)
