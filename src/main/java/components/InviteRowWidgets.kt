package components

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Font size of secondary row text (usernames under a name). */
val smallFontSize = 13.sp

private val avatarColors = intArrayOf(
    R.color.wire_red, R.color.ios_system_blue, R.color.ios_system_green, R.color.brand_red, R.color.secondary_gray,
)

/** A colour resource for a placeholder avatar, picked steadily from [name]. */
fun avatarColorRes(name: String): Int = avatarColors[Math.floorMod(name.hashCode(), avatarColors.size)]

/** A small filled button with the label [text]. */
@Composable
fun SmallButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.wire_red)),
    ) {
        Text(text, fontSize = smallFontSize, color = colorResource(R.color.white))
    }
}
