package sheets

import androidx.compose.ui.platform.SoftwareKeyboardController

/** Hides what covers the post editor (its software [keyboard]) before the editor's challenge menu shows. */
class SheetController(private val keyboard: SoftwareKeyboardController?) {
    fun hide() {
        keyboard?.hide()
    }
}
