package app.compat

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** The default size and slide specs of Compose's enter/exit transitions (private in the library), for the merged spec lambdas. */
object EnterExitDefaults {
    @JvmField val defaultVisibilitySpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)
    @JvmField val defaultOffsetSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)
}
