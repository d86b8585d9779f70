/*
 * Supplies two column bodies for onboarding pages, one for contacts and one for a promo, each a
 * centred headline, a 16 dp gap and a centred subtitle. Both read text styles and the secondary
 * colour from composition locals, so they must run inside a composable where the app theme is
 * provided, and as ColumnScope extensions they can only be called from within a Column.
 */
package app.onboarding

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppTextStyles
import app.ui.theme.LocalThemeColors

@Composable
fun ColumnScope.contactsContent() {
    // The headline colour comes from a colour resource rather than the theme locals the subtitle
    // uses.
    Text(
        text = stringResource(R.string.social_onboarding_contacts_title),
        color = colorResource(R.color.black_or_white_foreground),
        textAlign = TextAlign.Center,
        style = LocalAppTextStyles.current.headlineLarge,
    )
    Spacer(Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.social_onboarding_contacts_subtitle),
        color = LocalThemeColors.current.secondary,
        textAlign = TextAlign.Center,
        style = LocalAppTextStyles.current.bodyLarge,
    )
}

@Composable
fun ColumnScope.promoContent() {
    Text(
        text = stringResource(R.string.social_onboarding_promo_title),
        color = colorResource(R.color.black_or_white_foreground),
        textAlign = TextAlign.Center,
        style = LocalAppTextStyles.current.headlineLarge,
    )
    Spacer(Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.social_onboarding_promo_subtitle),
        color = LocalThemeColors.current.secondary,
        textAlign = TextAlign.Center,
        style = LocalAppTextStyles.current.bodyLarge,
    )
}
