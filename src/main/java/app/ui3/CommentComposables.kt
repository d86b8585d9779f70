package app.ui3

import android.app.Activity
import android.util.Patterns
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compat.composeIn
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import ai.zalvilix.wire.R

/** The app's shared UI helpers that comment, feed and post screens call: toasts, snackbars, separators. */
object CommentComposables {
    /** The start indent of a reply under its parent comment. */
    val indent: Dp = 32.dp

    /** The generic error toast over the fragment; message (generic error message when null); defaults is a caller's unused default mask. */
    @JvmStatic @JvmOverloads fun showGenericErrorToastDefault(fragment: Fragment, message: String? = null, defaults: Int = 0) = showGenericErrorToast(0, fragment, message)

    /** The string resource resId in a toast over the fragment. */
    @JvmStatic fun showFragmentResourceToast(fragment: Fragment, resId: Int, duration: Int) = app.ui3.showFragmentResourceToast(fragment, resId, duration)

    /** A snackbar with message over the fragment's view (not shown yet). */
    @JvmStatic fun showFragmentSnackbar(duration: Int, fragment: Fragment, message: String): Snackbar = Snackbar.make(fragment.requireView(), message, duration)

    /** Shows a long snackbar with message (the generic error message when null) over the fragment's view; defaults is a caller's unused default mask. */
    @JvmStatic @JvmOverloads fun showFragmentSnackbar(fragment: Fragment, message: String? = null, defaults: Int = 0) = showFragmentSnackbar(Snackbar.LENGTH_LONG, fragment, message ?: fragment.getString(R.string.generic_error_message)).show()

    /** Whether the soft keyboard (the IME inset) shows over the activity's window. */
    @JvmStatic fun isKeyboardOpen(activity: Activity): Boolean = ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    /** A thin full-width divider between list rows. */
    @Composable fun separator() = Divider()

    /** An icon over an optional title and subtitle, centred (the place picker's empty states). */
    @Composable fun TextBlock(imageVector: androidx.compose.ui.graphics.painter.Painter, title: String?, modifier: Modifier = Modifier, subtitle: String? = null) = postsearch.TextBlock(imageVector, modifier, title, subtitle)

    /** text as an AnnotatedString with each web address (Patterns.WEB_URL) underlined and annotated "URL" with the address. */
    @JvmStatic fun linkified(text: String): AnnotatedString = buildAnnotatedString {
        append(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), matcher.start(), matcher.end())
            addStringAnnotation("URL", matcher.group(), matcher.start(), matcher.end())
        }
    }

    /** linkifiedText for Java callers: (…, Composer, changed, default mask); mask bits 64/128/256/512 leave fontSize, maxLines, minLines, letterSpacing at their defaults. */
    @JvmStatic @JvmName("LinkifiedText")
    fun LinkifiedText(text: String, onClick: (String) -> Unit, onLongClick: ((String) -> Unit)?, modifier: Modifier?, onFocus: ((Boolean) -> Unit)?, style: TextStyle?, fontSize: TextUnit, maxLines: Int, minLines: Int, letterSpacing: TextUnit, composer: Composer, changed: Int, default: Int) = composer.composeIn {
        linkifiedText(text, onClick, onLongClick, modifier ?: Modifier, onFocus, style ?: LocalTextStyle.current, if (default and 64 != 0) TextUnit.Unspecified else fontSize, if (default and 128 != 0) Int.MAX_VALUE else maxLines, if (default and 256 != 0) 1 else minLines, if (default and 512 != 0) TextUnit.Unspecified else letterSpacing)
    }
}

/** text with its web addresses linkified: a tap on one gives onClick its address, a long press gives onLongClick the whole text, focus changes go to onFocus. */
@Composable
fun linkifiedText(text: String, onClick: (String) -> Unit, onLongClick: ((String) -> Unit)? = null, modifier: Modifier = Modifier, onFocus: ((Boolean) -> Unit)? = null, style: TextStyle = LocalTextStyle.current, fontSize: TextUnit = TextUnit.Unspecified, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, letterSpacing: TextUnit = TextUnit.Unspecified) {
    val annotated = remember(text) { CommentComposables.linkified(text) }
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    val gestures = Modifier.pointerInput(annotated, onClick, onLongClick) {
        detectTapGestures(onLongPress = { onLongClick?.invoke(text) }) { position ->
            val offset = layout?.getOffsetForPosition(position) ?: return@detectTapGestures
            annotated.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { onClick(it.item) }
        }
    }
    Text(annotated, modifier.onFocusChanged { onFocus?.invoke(it.isFocused) }.then(gestures), fontSize = fontSize, letterSpacing = letterSpacing, maxLines = maxLines, minLines = minLines, onTextLayout = { layout = it }, style = style)
}
