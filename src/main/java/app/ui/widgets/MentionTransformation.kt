/*
 * Shows raw mention markup as display text by running parseMentions on each filter call and using
 * its two precomputed lists as the cursor offset mapping.
 */
package app.ui.widgets

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

object MentionTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val parsed = parseMentions(text.text)

        return TransformedText(
            text = parsed.transformedText,
            offsetMapping = object : OffsetMapping {
                // Each lookup indexes a list with one entry per cursor position, from zero through
                // the text length inclusive.
                override fun originalToTransformed(offset: Int): Int = parsed.originalToTransformed[offset]

                override fun transformedToOriginal(offset: Int): Int = parsed.transformedToOriginal[offset]
            }
        )
    }
}
