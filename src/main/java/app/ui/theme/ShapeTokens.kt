package app.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Kept as separate values even where radii match (16.dp for dialog, feedCard and roundedButton),
 * so one can change without the others.
 */
class ShapeTokens {
    // Rounded top corners for bottom sheets
    val bottomSheet: Shape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp,
    )

    // Dialogs / modals
    val dialog: Shape = RoundedCornerShape(16.dp)

    // Editor buttons
    val editorButton: Shape = CircleShape

    // Feed card container
    val feedCard: Shape = RoundedCornerShape(16.dp)

    // Onboarding carousel small cards
    val carouselCardSmall: Shape = RoundedCornerShape(12.dp)

    // Standard button corners
    val button: Shape = RoundedCornerShape(8.dp)

    // Rounded button corners
    val roundedButton: Shape = RoundedCornerShape(16.dp)

    // Large favicon thumbnail
    val faviconLarge: Shape = RoundedCornerShape(8.dp)
}
