package app.host

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Composition local that tells content whether it sits in a scrolling host; a fragment's own content gets false. */
object ScrollAction {
    @JvmField
    val local: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
