package material

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.compat.composeIn

/** Material Icon(painter, contentDescription, modifier, tint) in the argument order of its shrunk callers; bit 8 of default leaves the tint at material's default. */
object AppIcon {
    @JvmStatic fun icon(changed: Int, default: Int, tint: Long, composer: Composer, modifier: Modifier, painter: Painter, contentDescription: String?) =
        composer.composeIn { if ((default and 8) != 0) Icon(painter, contentDescription, modifier) else Icon(painter, contentDescription, modifier, Color(tint.toULong())) }
}
