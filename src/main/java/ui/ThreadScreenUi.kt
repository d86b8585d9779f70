package ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.navigation.BottomSheetHostState
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.feed.screenHeightPx
import app.host.findToolbar
import app.host.setToolbarContent
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The host's top bar (toolbar) of this fragment, if it is shown in one. */
val Fragment.topBar: MaterialToolbar? get() = findToolbar()

/** The bottom sheet behavior of this fragment's sheet, if it is shown in one. */
val Fragment.sheetBehavior: BottomSheetBehavior<*>? get() = findBottomSheetBehavior()

/** The header state of this fragment's bottom sheet, if it is shown in one. */
val Fragment.sheetHeader: BottomSheetHostState? get() = findBottomSheetHostState()

/** A sheet screen's peek height: the whole screen. */
fun Fragment.getPeekHeight(): Int = screenHeightPx()

/** The sheet header's composable title slot. */
val BottomSheetHostState.composable: MutableState<(@Composable () -> Unit)?> get() = titleContent

/** The sheet header's trailing action. */
var BottomSheetHostState.onAction: (() -> Unit)?
    get() = onSave
    set(value) { onSave = value }

/** The toolbar's Compose title view, added by [setComposeTitle]. */
private fun MaterialToolbar.composeTitleView(): ComposeView? = findViewById(R.id.toolbar_compose_content)

/** Shows the toolbar's Compose title (and hides its text title) or the reverse. */
fun MaterialToolbar.enableComposeTitle(enabled: Boolean) {
    composeTitleView()?.visibility = if (enabled) View.VISIBLE else View.GONE
    if (enabled) title = null
}

/** Puts [content] as the toolbar's title, in its Compose view ([setToolbarContent]). */
fun MaterialToolbar.setComposeTitle(content: @Composable () -> Unit) = setToolbarContent(content)

/** The toolbar's action view (its first menu item's), if any. */
val MaterialToolbar.actionView: View?
    get() = if (menu.size() > 0) menu.getItem(0).actionView else null

/** Padding of a screen's message input row. */
fun Modifier.inputRowPadding(): Modifier = padding(horizontal = 16.dp, vertical = 8.dp)

/** The id of the message whose row is selected (long pressed), kept across recompositions. */
@Composable
fun rememberItemHandler(): MutableState<String?> = remember { mutableStateOf(null) }

/** A message text field: [placeholder] while empty. */
@Composable
fun MessageInput(value: TextFieldValue, placeholder: String, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = TextStyle(color = colorResource(R.color.text), fontSize = 17.sp),
        cursorBrush = SolidColor(colorResource(R.color.secondary_gray)),
        decorationBox = { innerTextField ->
            Box {
                if (value.text.isEmpty()) Text(placeholder, color = colorResource(R.color.secondary_gray), fontSize = 17.sp)
                innerTextField()
            }
        },
    )
}
