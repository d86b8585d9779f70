/*
 * Style annotation over a TextRange; range and type required, url optional.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass
import app.enums.TextStyle

@JsonClass(generateAdapter = true)
data class AnnotatedRange(val range: TextRange, val type: TextStyle, val url: String? = null)
