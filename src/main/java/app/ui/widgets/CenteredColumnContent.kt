/*
 * Emits an optional circular icon, title and subtitle with centered text, each part skipped when
 * its value is null. No Column is created here, so the items stack only if the caller invokes this
 * inside a column-like layout. Text colors come from LocalAppColors, while the styles supply font
 * and size.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors

// Icon, title và subtitle được căn giữa
class CenteredColumnContent(
    private val icon: ImageVector?,
    private val iconColor: Color,
    private val title: String?,
    private val titleStyle: TextStyle,
    private val subtitle: String?,
    private val subtitleStyle: TextStyle,
    private val iconTint: Color
) {
    @Composable
    operator fun invoke() {
        // Icon (nếu có)
        if (icon != null) {
            // iconColor fills the 72 dp circle and iconTint colors the 32 dp glyph centered inside
            // it.
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .background(iconColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription leaves the icon out of accessibility announcements.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = iconTint
                )
            }
            // This 16 dp gap is emitted only with the icon, so a missing icon leaves no gap above
            // the title.
            Spacer(Modifier.height(16.dp))
        }

        // Title (nếu có)
        if (title != null) {
            // The explicit color argument takes precedence over any color set in titleStyle.
            Text(
                text = title,
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = titleStyle
            )
        }

        // Subtitle (nếu có)
        if (subtitle != null) {
            // This 8 dp gap is emitted whenever a subtitle exists, even if the title is null, so a
            // subtitle alone still gets a top gap.
            Spacer(Modifier.height(8.dp))
            Text(
                text = subtitle,
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = subtitleStyle
            )
        }
    }
}
