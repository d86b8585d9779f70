package render

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBindings
import app.compat.composeIn

/** Small shared composables and view helpers that screens and feed lambdas call by this name. */
object ComposableRenderer {
    /** [text] as a caption-styled label. */
    @JvmStatic fun renderLabel(changed: Int, composer: Composer, text: String) = composer.composeIn { Text(text, style = MaterialTheme.typography.caption) }

    /** [text] as a title (h6 style). */
    @JvmStatic fun renderTitle(changed: Int, composer: Composer, text: String) = composer.composeIn { Text(text, style = MaterialTheme.typography.h6) }

    /** Three actions in a row (edit, share, delete); disabled when not [enabled]. */
    @JvmStatic @Composable
    fun renderActions(enabled: Boolean, onEdit: () -> Unit, onShare: () -> Unit, onDelete: () -> Unit) {
        Row {
            TextButton(onClick = onEdit, enabled = enabled) { Text("Edit") }
            TextButton(onClick = onShare, enabled = enabled) { Text("Share") }
            TextButton(onClick = onDelete, enabled = enabled) { Text("Delete") }
        }
    }

    /** [content] inside a Box with [modifier]. */
    @JvmStatic @Composable
    fun renderContent(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Box(modifier) { content() }
    }

    /** A 1 dp grey full-width border line; clicking it calls [onClick]. */
    @JvmStatic @Composable
    fun renderBorder(onClick: () -> Unit) {
        Box(Modifier.fillMaxWidth().height(1.dp).background(Color.LightGray).clickable(onClick = onClick))
    }

    /** ARGB colour [fraction] of the way from [from] to [to]. */
    @JvmStatic fun blendColors(from: Int, fraction: Float, to: Int): Int = ColorUtils.blendARGB(from, to, fraction)

    /** The descendant of [view] with [id], or null (ViewBindings.findChildViewById). */
    @JvmStatic fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
