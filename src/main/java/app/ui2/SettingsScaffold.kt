package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compat.composeIn

/**
 * The scaffold of the settings screens: a top bar with back ([onBack]) and [title] over a
 * vertically scrolling column ([scrollState]) that shows [content], a composable lambda taking
 * (Composer, changed). [modifier] and the two packed colours are optional (bits 4, 16 and 32 of
 * [defaults]).
 */
object SettingsScaffold {
    @JvmStatic
    fun screenScaffold(
        onBack: Function0<*>,
        scrollState: ScrollState,
        modifier: Modifier?,
        title: String,
        backgroundColor: Long,
        contentColor: Long,
        actions: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        composer.composeIn {
            TopBar({ onBack.invoke() }, title) {
                Column((modifier ?: Modifier).fillMaxSize().verticalScroll(scrollState)) {
                    body(currentComposer, 0)
                }
            }
        }
    }

    /** [screenScaffold] under the name the browser settings screen calls. */
    @JvmStatic
    fun render(
        onBack: Function0<*>, scrollState: ScrollState, modifier: Modifier?, title: String, backgroundColor: Long,
        contentColor: Long, actions: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = screenScaffold(onBack, scrollState, modifier, title, backgroundColor, contentColor, actions, content, composer, changed, defaults)
}
