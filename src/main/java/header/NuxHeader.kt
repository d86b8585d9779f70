package header

import ai.zalvilix.wire.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTextStyles

/** The app's name shown at the top of a sign-in screen. */
@Composable
fun NuxHeader() {
    Text(stringResource(R.string.app_name), style = AppTextStyles.headlineLarge)
}
