package app.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import app.compat.composeIn
import coil.compose.AsyncImage

/** The app's icons and images over material Icon and foundation Image; Java doors take (changed, default mask, packed tint, Composer, modifier, painter, description). */
object ImageComposables {
    /** The packed tint, or material's default icon tint (content colour at content alpha) when default mask bit 8 is set. */
    @Composable
    private fun tintOf(default: Int, tint: Long): Color = if (default and 8 != 0) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else Color(tint.toULong())

    /** Material Icon(painter, contentDescription, modifier, tint). */
    @JvmStatic fun icon(changed: Int, default: Int, tint: Long, composer: Composer, modifier: Modifier?, painter: Painter, contentDescription: String?) =
        composer.composeIn { MaterialIcon(painter, contentDescription, modifier ?: Modifier, tintOf(default, tint)) }

    /** The same as icon. */
    @JvmStatic fun Icon(changed: Int, default: Int, tint: Long, composer: Composer, modifier: Modifier?, painter: Painter, contentDescription: String?) = icon(changed, default, tint, composer, modifier, painter, contentDescription)

    /** The same as icon. */
    @JvmStatic fun painterIcon(changed: Int, default: Int, tint: Long, composer: Composer, modifier: Modifier?, painter: Painter, contentDescription: String?) = icon(changed, default, tint, composer, modifier, painter, contentDescription)

    /** Foundation Image of painter, tinted with the packed tint unless default mask bit 8 is set. */
    @JvmStatic fun image(changed: Int, default: Int, tint: Long, composer: Composer, modifier: Modifier?, painter: Painter, contentDescription: String?) =
        composer.composeIn { Image(painter, contentDescription, modifier ?: Modifier, colorFilter = if (default and 8 != 0) null else ColorFilter.tint(Color(tint.toULong()))) }

    /** Material Icon(imageVector, contentDescription, modifier, tint) with a packed tint (material's default tint when not given). */
    @JvmStatic @Composable
    fun vectorIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = null, tint: Long = LocalContentColor.current.copy(alpha = LocalContentAlpha.current).value.toLong()) =
        MaterialIcon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))

    /** A painter icon untinted: foundation Image, optionally through colorFilter. */
    @Composable
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) =
        Image(painter, contentDescription, modifier, colorFilter = colorFilter)

    /** Material Icon of imageVector in color (material's default tint when not given). */
    @Composable
    fun TintedIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)) =
        MaterialIcon(imageVector, contentDescription, modifier, color)

    /** The user's picture loaded from imageUrl (Coil), cropped to fill; the initials stand in while it loads or when there is none. */
    @Composable
    fun UserImage(imageUrl: String?, initials: String?, modifier: Modifier = Modifier) = Box(modifier, contentAlignment = Alignment.Center) {
        if (!initials.isNullOrEmpty()) MaterialText(initials)
        if (imageUrl != null) AsyncImage(imageUrl, initials, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }

    /** Text centred in the space it is given (an avatar's letter, initials or emoji). */
    @Composable
    fun Text(text: String) = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { MaterialText(text) }
}
