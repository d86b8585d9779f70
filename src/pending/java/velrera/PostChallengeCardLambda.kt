/*
 * Draws one of two composables chosen by factoryId, taking its untyped constructor values and
 * casting them to what that branch needs. With factoryId 0 it draws an Icon tinted with seed. Any
 * other value lays out a PostChallenge card: the subtitle, the description, and then a row holding
 * an action button and a call to o with the example post image URLs. invoke simply calls Content,
 * so the object can be used where a composable call is expected.
 */
package velrera

import ai.zalvilix.wire.models.PostChallenge
import androidx.compose.foundation.a
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import io.ktor.utils.io.o
import app.ui.content.AppText
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Composable lambda that draws either a tinted icon (factoryId 0)
 * or the content of a [PostChallenge] card.
 */
class PostChallengeCardLambda(
    private val factoryId: Int,
    private val seed: Color,
    private val card: Any,
    private val onCardClick: Any,
    private val onOpenPopupCallback: Any
) {

    /**
     * A cast to a function type checks only its arity at runtime, so a lambda with the wrong
     * parameter types fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        if (factoryId == 0) {
            // The captured values are the painter, its content description and the modifier
            Icon(card as Painter, onCardClick as String, onOpenPopupCallback as Modifier, seed)
            // Returning here keeps the card layout from being drawn after the icon.
            return
        }
        // Every non-zero factoryId takes this path, so card must then be a PostChallenge or the
        // cast throws.
        val challenge = card as PostChallenge
        AppText(
            challenge.subtitle,
            onCardClick as (String) -> Unit,
            style = LocalAppTypography.current.captionMedium
        )
        // 4 dp separates the subtitle from the description, and 16 dp below sets off the button
        // row.
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = challenge.description,
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.captionRegular
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            // In this branch, onOpenPopupCallback must be a no-argument function; it becomes the
            // button's action.
            ActionButton(challenge.buttonCta, onOpenPopupCallback as () -> Unit)

            Spacer(modifier = Modifier.width(12.dp))

            // seed, which tints the icon in the other branch, is reused here as the first argument
            // to a, whose result is passed as the border.
            o(challenge.examplePostImageURLs, size = 20, border = a(seed, 1))
        }
    }

    @Composable
    operator fun invoke() {
        Content()
    }
}
