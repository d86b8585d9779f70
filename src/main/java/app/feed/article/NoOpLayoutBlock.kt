/*
 * One shared stateless instance; invoking it with any placement scope returns without effect.
 */
package app.feed.article

import kotlin.jvm.internal.Lambda

// Layout block that places nothing.
object NoOpLayoutBlock : Lambda<Unit>(1), Function1<androidx.compose.ui.layout.Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: androidx.compose.ui.layout.Placeable.PlacementScope) {
    }
}
