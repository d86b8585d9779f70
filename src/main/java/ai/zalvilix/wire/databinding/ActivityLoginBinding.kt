package ai.zalvilix.wire.databinding

import ai.zalvilix.wire.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.res.colorResource
import app.ui.theme.SocialActionButton.LocalThemeColors
import app.ui.theme.ThemeColors2

/** View binding for layout activity_login: the container the login screens are added to. */
class ActivityLoginBinding(val root: FrameLayout, val loginContainer: FrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityLoginBinding {
            val root = inflater.inflate(R.layout.activity_login, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            val container = root.findViewById<FrameLayout>(R.id.login_container)!!
            composeUnderThemeColors(root.findViewById(R.id.login_theme)!!, container)
            return ActivityLoginBinding(root, container)
        }
    }
}

/**
 * The screens' ComposeViews in [container] compose under [host] (it comes first when the window attaches), so their text
 * takes the theme mode's colours: Material's content colour and the app's colour set.
 */
fun composeUnderThemeColors(host: ComposeView, container: View) {
    host.setContent {
        CompositionLocalProvider(
            LocalContentColor provides colorResource(R.color.text),
            androidx.compose.material3.LocalContentColor provides colorResource(R.color.text),
            LocalThemeColors provides if (isSystemInDarkTheme()) ThemeColors2.dark else ThemeColors2.light,
        ) {
            val context = rememberCompositionContext()
            SideEffect { container.compositionContext = context }
        }
    }
}
