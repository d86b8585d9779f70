package ai.zalvilix.wire.common.api

import ej.JsonClass

/**
 * detail is optional; a body without it yields detail null.
 */
@JsonClass(generateAdapter = true)
data class EmptyError(val detail: String? = null)
