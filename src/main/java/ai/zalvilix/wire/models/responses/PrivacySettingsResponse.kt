/*
 * Two required privacy flags, read from "find_by_phone" and "has_contacts" and stored under
 * camel-case names.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PrivacySettingsResponse(
  @Json(name = "find_by_phone")
  public val findByPhone: Boolean,
  @Json(name = "has_contacts")
  public val hasContacts: Boolean,
)
