package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTextStyles

/** A screen's title with an optional subtitle below it. */
@Composable
fun ScreenHeader(title: String, modifier: Modifier = Modifier, subtitle: String? = null) {
    Column(modifier) {
        Text(title, style = AppTextStyles.titleLarge)
        if (subtitle != null) {
            Spacer(Modifier.height(8.dp))
            Text(subtitle, style = AppTextStyles.bodyMedium)
        }
    }
}
