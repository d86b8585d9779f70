package app.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compat.composeIn

/** Compose helpers of the settings screens (the first commit's ComposeUtils facade). */
object SettingsComposeUtils {
    /** A tracked composable lambda remembered under [key] (ComposableLambdaKt.composableLambda). */
    @JvmStatic
    fun composableContent(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    /**
     * One settings row: [icon] and the [title] text; a tap calls [onClick] with the title text.
     * [tint] is a packed Color for icon and text, used unless bit 32 of [defaults] is set.
     * [modifier] and [trailing] (a composable lambda) are optional.
     */
    @JvmStatic
    fun settingsRow(
        icon: Int,
        title: Int,
        onClick: Function1<*, *>,
        modifier: Modifier?,
        trailing: Any?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val click = onClick as (Any?) -> Any?
        composer.composeIn {
            val text = stringResource(title)
            val color = if (defaults and 32 != 0) LocalContentColor.current else Color(tint.toULong())
            Row(
                (modifier ?: Modifier).fillMaxWidth().clickable { click(text) }.padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(icon), contentDescription = null, tint = color)
                Spacer(Modifier.width(16.dp))
                Text(text, color = color, modifier = Modifier.weight(1f))
                @Suppress("UNCHECKED_CAST")
                (trailing as? (Composer, Int) -> Unit)?.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
