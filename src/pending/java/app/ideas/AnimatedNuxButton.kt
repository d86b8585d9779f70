/*
 * Renders a clickable text button whose label depends on mode. Mode 0 shows the create-post label
 * and any other mode shows the next label, with the same click handler and modifier.
 */
package app.ideas

import ai.zalvilix.wire.R
import androidx.compose.runtime.Composable
import app.ui.widgets.ClickableText
import j4.u_2
import modifiers.Modifier2
import resources.ResourceResolver

class AnimatedNuxButton(
    private val onClick: () -> Unit,
    private val modifier: Modifier2,
    private val mode: Int,
) {
    @Composable
    fun u_2.renderNuxButton() {
        when (mode) {
            0 -> ClickableText(
                text = ResourceResolver.resolveString(R.string.create_post_nux_create_post_button),
                onClick = onClick,
                modifier = modifier,
            )
            else -> ClickableText(
                text = ResourceResolver.resolveString(R.string.next),
                onClick = onClick,
                modifier = modifier,
            )
        }
    }
}
