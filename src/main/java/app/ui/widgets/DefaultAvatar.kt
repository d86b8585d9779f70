/*
 * Draws the fallback avatar as a user icon centred in a box that fills the avatar's bounds.
 */
package app.ui.widgets

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compat.composeIn

/** The fallback avatar that SlotContentLambda's AVATAR_SLOT draws: the user icon at half size, centred. */
object DefaultAvatar {
    /**
     * Content takes the composer and changed flags as plain parameters, so it can serve as a
     * (Composer, Int) slot function. composeIn runs the block with that composer.
     */
    @JvmStatic fun Content(composer: Composer, changed: Int) = composer.composeIn {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // fillMaxSize(0.5f) gives half the box in each direction, so a 40 dp avatar shows a 20
            // dp icon.
            Icon(painterResource(R.drawable.user), contentDescription = null, modifier = Modifier.fillMaxSize(0.5f))
        }
    }
}
