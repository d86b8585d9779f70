/*
 * Text together with the annotated ranges over it; both are required.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnotatedText(val text: String, val ranges: List<AnnotatedRange>)
