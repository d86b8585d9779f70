package app.ui.draw

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalColors

/**
 * Composed modifier body: a 1.dp border in the theme's border colour,
 * clipped to 8.dp rounded corners.
 */
object BackgroundShadowModifier {

    /**
     * The clip comes after the border, so it clips only the wrapped content. Both use the same
     * 8.dp shape, so their corners line up.
     */
    @Composable
    operator fun invoke(receiver: Modifier): Modifier {
        val packed = LocalColors.current.border
        return receiver
            .border(1.dp, packed, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
    }
}
