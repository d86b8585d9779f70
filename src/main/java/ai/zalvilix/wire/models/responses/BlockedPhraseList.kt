/*
 * JSON-mapped holder for a required list of blocked phrase strings.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockedPhraseList(val phrases: List<String>)
