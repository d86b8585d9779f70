/*
 * Pairs one Trigger with one Action, both non-null, under JSON keys trigger and action.
 */
package ai.zalvilix.wire.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rule(
    @Json(name="trigger")
    val trigger: Trigger,
    @Json(name="action")
    val action: Action
)
