/*
 * Renders the comment footer's row content and is called by CommentFooter inside FooterContainer's
 * RowScope. The input text and a submitting flag are kept in saveable state. Whether the text is
 * blank decides if the send button or the caller's content is shown. Guests get an empty box of
 * the same size as the input. Others get a rounded input with quick-reaction chips.
 */
package app.gallery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.comments.CommentTextField
import app.ui.comments.SendCommentButton
import app.ui.theme.LocalAppColors
import kotlinx.coroutines.launch

/**
 * Content of [CommentFooter]: the comment input (an empty placeholder for guests), followed by
 * the send button while there is text, or by the footer's own content otherwise.
 * When [canComment] is set, taps on the input ask the user to complete their profile instead.
 */
class FooterContentLambda(
  val isGuest: Boolean,
  val canComment: Boolean,
  val onPromptToCompleteProfile: () -> Unit,
  val onSubmitComment: suspend (String) -> Unit,
  val content: @Composable () -> Unit,
) {
  /**
   * The RowScope is passed in so that weight(1f) can be applied through with(footerScope). The
   * input then takes all the width the trailing button row leaves.
   */
  @Composable
  operator fun invoke(footerScope: RowScope) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // TextFieldValue.Saver keeps both the text and the selection when the composable is recreated.
    val textState = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    val isSubmitting = rememberSaveable { mutableStateOf(false) }
    // Text made only of whitespace counts as empty, so text such as "  " still hides the send
    // button.
    val hasText = remember { derivedStateOf { textState.value.text.isNotBlank() } }
    val coroutineScope = rememberCoroutineScope()
    if (isGuest) {
      // The weighted empty box holds the same space as the input, so the trailing content stays in
      // the same place for guests.
      Box(with(footerScope) { Modifier.weight(1f) }.heightIn(min = FooterMinHeight))
    } else {
      Box(
        modifier = with(footerScope) { Modifier.weight(1f) }
          .heightIn(min = FooterMinHeight)
          .background(LocalAppColors.current.inputBackground, RoundedCornerShape(FooterMinHeight / 2))
          .padding(vertical = 8.dp)
          .then(
            // Without text the quick reactions sit at the end, so leave them less room.
            if (hasText.value) {
              Modifier.padding(horizontal = 12.dp)
            } else {
              // The end padding is 12dp minus SmallSpacing, which gives 8dp.
              Modifier.padding(start = 12.dp, end = 12.dp - SmallSpacing)
            }
          ),
        contentAlignment = Alignment.CenterStart,
      ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
          CommentTextField(
            textState.value,
            { textState.value = it },
            isSubmitting.value,
            Modifier.weight(1f).focusRequester(focusRequester),
          )
          // Chips stay visible while the text is empty or is exactly one reaction. After a tap on
          // "🔥" the chips remain, so another reaction can replace it. Typing "🔥a" hides them.
          val showReactions = remember(QuickReactions) {
            derivedStateOf { textState.value.text.let { it.isEmpty() || it in QuickReactions } }
          }
          SwitchToggle(showReactions.value) { reaction ->
            textState.value = TextFieldValue(reaction)
            focusRequester.requestFocus()
          }
        }
        if (canComment) {
          // This overlay matches the input box's size and is drawn after the Row, so it gets taps
          // before the text field does.
          Box(Modifier.matchParentSize().clickable(onClick = { onPromptToCompleteProfile() }))
        }
      }
    }
    Spacer(Modifier.width(10.dp))
    Row(Modifier.heightIn(min = FooterMinHeight), verticalAlignment = Alignment.Bottom) {
      AnimatedVisibility(visible = hasText.value) {
        SendCommentButton(
          enabled = !isSubmitting.value,
          onClick = {
            coroutineScope.launch {
              // The flag is set before the suspending call, which disables the button and the
              // field until it finishes.
              isSubmitting.value = true
              try {
                onSubmitComment(textState.value.text)
                // The text is cleared and focus dropped only if onSubmitComment returns. If it
                // throws, the text stays, and finally still re-enables the input.
                textState.value = TextFieldValue()
                focusManager.clearFocus()
              } finally {
                isSubmitting.value = false
              }
            }
          },
        )
      }
      // The caller's content appears only while there is no text, in the same place as the send
      // button.
      AnimatedVisibility(visible = !hasText.value) {
        content()
      }
    }
  }
}
