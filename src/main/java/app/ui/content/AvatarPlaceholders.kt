package app.ui.content

import ai.zalvilix.wire.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppTextStyles
import app.ui.theme.ThemeColors2
import app.ui.widgets.ButtonSize

/** A round avatar showing [text] (e.g. initials) in the style that fits [size]. */
@Composable
fun TextAvatar(text: String, size: ButtonSize, modifier: Modifier = Modifier) {
    Box(modifier.clip(CircleShape).background(ThemeColors2.current.imagePlaceholder), contentAlignment = Alignment.Center) {
        Text(
            text,
            color = ThemeColors2.current.secondaryText,
            style = when (size) {
                ButtonSize.Small -> AppTextStyles.labelSmall
                ButtonSize.Medium -> AppTextStyles.labelMedium
                ButtonSize.Large -> AppTextStyles.labelLarge
            },
        )
    }
}

/** A round avatar showing the first letter of [text], upper-cased. */
@Composable
fun LetterAvatar(text: String, modifier: Modifier = Modifier) {
    TextAvatar(text.take(1).uppercase(), ButtonSize.Large, modifier)
}

/** The round avatar of someone with no picture and no name: a person icon on the placeholder colour. */
@Composable
fun DefaultAvatar(modifier: Modifier = Modifier) {
    Box(modifier.clip(CircleShape).background(ThemeColors2.current.imagePlaceholder), contentAlignment = Alignment.Center) {
        Icon(painterResource(R.drawable.user), contentDescription = null, tint = ThemeColors2.current.secondaryText)
    }
}
