/*
 * Draws the prompt bar as a row holding a rounded text field and a round send button. The enabled
 * flag of PromptInput is true while a prompt is being sent. At that time the field is turned off
 * and the button shows a spinner and ignores taps. Otherwise the button is tappable only when the
 * text is non-empty, and its fill and icon colours animate between an accent look and a muted
 * look. PromptField wraps FancyTextField in a pill-shaped box whose IME action is Send.
 */
package app.diffusion

import ai.zalvilix.wire.R
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.FancyTextField
import app.ui.theme.LocalAppColors

/**
 * 48.dp is both the button diameter and the field's minimum height. PromptField halves it to a
 * 24.dp corner radius, so the field's ends are fully round at that height.
 */
val ContentPadding = 48.dp

@Composable
fun PromptInput(
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    enabled: Boolean,
    onSubmitInput: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    val promptText = text.text
    // Only emptiness is checked, so a prompt of spaces still counts as submittable.
    val isClickable = promptText.isNotEmpty()

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PromptField(
            text = text,
            onTextChange = onTextChange,
            // Submitting from the keyboard is ignored while the prompt is empty.
            onSubmit = { if (isClickable) onSubmitInput() },
            // enabled here means a prompt is being sent (spinner, button off), so the field is off then.
            enabled = !enabled,
            modifier = Modifier.weight(1f),
            focusRequester = focusRequester,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // When isClickable turns true, the fill fades to the accent colour and the icon to the
        // background colour. When it turns false, they fade back.
        val buttonBackground by animateColorAsState(
            targetValue = if (isClickable) LocalAppColors.current.accent else LocalAppColors.current.background,
            label = "button background",
        )
        val buttonTint by animateColorAsState(
            targetValue = if (isClickable) LocalAppColors.current.background else LocalAppColors.current.textSecondary,
            label = "button tint",
        )
        // onClick calls onSubmitInput directly, and the button's enabled state is the only guard
        // against empty or repeated submits.
        IconButton(
            onClick = onSubmitInput,
            modifier = Modifier.size(ContentPadding).background(buttonBackground, CircleShape),
            enabled = isClickable && !enabled,
        ) {
            // The spinner takes the same animated tint the icon would have.
            if (enabled) {
                CircularProgressIndicator(color = buttonTint)
            } else {
                Icon(Icons.AutoMirrored.Default.Send, contentDescription = "Send", tint = buttonTint)
            }
        }
    }
}

@Composable
fun PromptField(
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    onSubmit: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    padding: Dp = ContentPadding,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    Box(
        modifier = modifier
            .heightIn(min = padding)
            .background(LocalAppColors.current.background, RoundedCornerShape(padding / 2))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        val placeholderText = stringResource(R.string.image_generation_prompt_input_placeholder)

        FancyTextField(
            value = text,
            onValueChange = onTextChange,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            placeholder = placeholderText,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onAny = { onSubmit() }),
        )
    }
}
