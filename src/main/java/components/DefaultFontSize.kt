package components

import androidx.compose.ui.unit.sp

/** The font size of a settings row's label and field text. */
val DefaultFontSize = 17.sp
