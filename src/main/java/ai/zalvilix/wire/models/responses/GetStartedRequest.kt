/*
 * Request body whose eight fields are all nullable and default to null, so callers send only what
 * they have. @Json maps each camelCase property to its snake_case key, with the timestamps as Long
 * and interested_topics as a list of Long.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DeviceData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStartedRequest(
    @Json(name = "play_store_referrer")
    val playStoreReferrer: String? = null,

    @Json(name = "play_store_install_timestamp")
    val playStoreInstallTimestamp: Long? = null,

    @Json(name = "play_store_click_timestamp")
    val playStoreClickTimestamp: Long? = null,

    @Json(name = "play_store_install_version")
    val playStoreInstallVersion: String? = null,

    @Json(name = "device_id")
    val deviceID: String? = null,

    @Json(name = "device_data")
    val deviceData: DeviceData? = null,

    @Json(name = "test_user_creation_secret")
    val testUserCreationSecret: String? = null,

    @Json(name = "interested_topics")
    val interestedTopics: List<Long>? = null,
)
