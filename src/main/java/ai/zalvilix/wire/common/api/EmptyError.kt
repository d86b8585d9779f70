/*
 * JSON error body whose only field, detail, is optional and defaults to null.
 */
package ai.zalvilix.wire.common.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmptyError(val detail: String? = null)
