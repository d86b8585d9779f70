/*
 * Holds one admin label's title and color, both required non-null strings.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserContentAdminLabel(
    val title: String,
    val color: String
)
