/*
 * Request body carrying one required level, typed as ShareVisibility.
 */
package ai.zalvilix.wire.models.responses

import app.enums.ShareVisibility
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationLevelRequest(val level: ShareVisibility)
