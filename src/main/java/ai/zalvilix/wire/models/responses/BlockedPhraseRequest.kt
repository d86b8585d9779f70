/*
 * Holds one phrase, read from and written to JSON by a generated Moshi adapter.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockedPhraseRequest(val phrase: String)
