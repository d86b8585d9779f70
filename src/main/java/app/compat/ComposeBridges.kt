package app.compat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Calls a @Composable block from decompiled-style code that holds an explicit Composer. */
@Suppress("UNCHECKED_CAST")
fun Composer.composeIn(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** Plain-typed bridges for Java callers of Kotlin functions whose JVM names are mangled by value classes. */
object ComposeBridges {
}
