package app.dimens

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Shared spacing of the app's screens and sheets. */
object Dimens {
    val horizontalPadding = 16.dp
    val screenHorizontalPadding = 16.dp
    val screenPadding = 16.dp
    val screenBottomPadding = 24.dp
    val bodyLineHeight = 22.sp
}
