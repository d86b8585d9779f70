/*
 * Wraps the list of rulesets in a response; the list is required.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RulesResponse(
    val rulesets: List<Ruleset>,
)
