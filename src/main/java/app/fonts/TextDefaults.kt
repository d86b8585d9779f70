package app.fonts

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.compat.composeValue

/** The plain text's defaults: its font size (16 sp) and the current text style. */
object TextDefaults {
    @JvmStatic @get:JvmName("fontSize") val fontSize: TextUnit = 16.sp

    @JvmStatic fun textStyle(composer: Composer): TextStyle = composer.composeValue { LocalTextStyle.current }
}
