/*
 * Holds the source text with its annotated form, index mappings in both directions, and the
 * mentions.
 */
package app.ui.widgets

import androidx.compose.ui.text.AnnotatedString

data class TextWithMentions(
    val originalText: String,
    val transformedText: AnnotatedString,
    val originalToTransformed: List<Int>,
    val transformedToOriginal: List<Int>,
    val mentions: Sequence<Any>
)
