/*
 * Postal address whose five parts are all optional strings defaulting to null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(val street: String? = null, val city: String? = null, val state: String? = null,
                   val country: String? = null, @Json(name="postal_code") val postalCode: String? = null)
