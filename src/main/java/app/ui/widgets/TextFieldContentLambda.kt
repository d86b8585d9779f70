/*
 * Supplies a text field's decoration: a rounded row at least 36dp tall, with optional leading and
 * trailing slots around a weighted box. That box stacks the placeholder beneath the field content.
 * The class is a composable function object that takes the inner text field, so it can be passed
 * where a decoration lambda is expected. fieldContent decides how innerTextField is placed.
 * Placeholder visibility reads the stored value, so each instance must be built with the current
 * TextFieldValue.
 */
package app.ui.widgets

import ai.zalvilix.wire.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment

class TextFieldContentLambda(
    val leadingSlot: (@Composable () -> Unit)?,
    val trailingSlot: (@Composable () -> Unit)?,
    val value: TextFieldValue,
    val placeholder: String,
    val textStyle: TextStyle,
    val fieldContent: @Composable (@Composable () -> Unit) -> Unit,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // Clipping comes before the background so the fill follows the 18dp rounded corners.
        // Padding is applied last, so it insets the content without shrinking the filled area.
        val modifier =
            Modifier
                .clip(
                    shape = RoundedCornerShape(18.dp),
                ).heightIn(min = 36.dp)
                .background(
                    color = colorResource(R.color.elevated_text_field_background),
                ).padding(
                    start = 8.dp,
                    top = 0.dp,
                    end = 12.dp,
                    bottom = 0.dp,
                )

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 6dp spacer is emitted only when the slot exists, so a null leadingSlot leaves no
            // gap.
            leadingSlot?.let {
                it.invoke()
                Spacer(Modifier.width(6.dp))
            }

            // weight(1f) gives the text area all the width left over after the slots.
            Box(
                modifier = Modifier.padding(top = 2.dp).weight(1f),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Placeholder is shown only while the field is empty
                if (value.annotatedString.text.length == 0) {
                    // The placeholder is emitted before fieldContent in the same Box, so the
                    // field's text and cursor draw on top of it.
                    Text(
                        text = placeholder,
                        style = textStyle,
                    )
                }
                fieldContent(innerTextField)
            }
            // This mirrors the leading slot, placing the spacer before the trailing content.
            trailingSlot?.let {
                Spacer(Modifier.width(6.dp))
                it.invoke()
            }
        }
    }
}
