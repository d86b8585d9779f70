package app.compat

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** Calls a @Composable block from decompiled-style code that holds an explicit Composer. */
@Suppress("UNCHECKED_CAST")
fun Composer.composeIn(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** Plain-typed bridges for Java callers of Kotlin functions whose JVM names are mangled by value classes. */
object ComposeBridges {
    /** Modifier.size(Dp) with the size in dp as a Float. */
    @JvmStatic fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)

    /** Material Icon(painter, contentDescription, modifier) with the default tint. */
    @JvmStatic fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, composer: Composer) = composer.composeIn { Icon(painter, contentDescription, modifier) }

    /** Material Text(text) with every other argument at its default. */
    @JvmStatic fun text(text: String, composer: Composer) = composer.composeIn { Text(text) }
}
