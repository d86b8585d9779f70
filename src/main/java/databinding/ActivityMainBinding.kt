package databinding

import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** View binding for layout activity_main: the bottom tab bar and the main fragment container, whose screens take the theme mode's text colours. */
class ActivityMainBinding(
    val root: CoordinatorLayout,
    val bottomTabBar: ComposeView,
    val mainContainer: FrameLayout,
    @Suppress("unused") val flags: Int = 0,
) {
    init {
        ai.zalvilix.wire.databinding.composeUnderThemeColors(root.findViewById(ai.zalvilix.wire.R.id.main_theme)!!, mainContainer)
    }
}
