/*
 * Response type with no fields, for JSON bodies whose contents are ignored.
 */
package ai.zalvilix.wire.common.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyResponse
