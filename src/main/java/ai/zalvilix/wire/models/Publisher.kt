/*
 * Moshi model of a publisher, with snake_case JSON names mapped through @Json. The fields id,
 * title, aliases, domains and hiddenByUser have no default and are required; the others fall back
 * to their defaults, and snoozedByUser falls back to false.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Publisher(
    val id: String,
    val title: String,
    val description: String? = null,
    val aliases: List<String>,
    val favicon: Favicon? = null,
    val domains: List<String>,
    @Json(name = "login_url") val loginUrl: String? = null,
    val score: Double? = null,
    @Json(name = "hidden_by_user") val hiddenByUser: Boolean,
    @Json(name = "snoozed_by_user") val snoozedByUser: Boolean? = false,
    @Json(name = "user_has_subscription") val userHasSubscription: Boolean? = null,
)
