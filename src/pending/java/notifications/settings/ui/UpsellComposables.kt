/*
 * Builds the push-notification upsell card for the fragment as a dismissible lazy-list item.
 * UpsellItem wraps the card row in dismissibleContainer, passing the value from ContextHolder and
 * a 24 dp bottom padding. UpsellCardRow passes the upsell title and button strings to
 * titleWithButton, together with a CallbackHolder built from the fragment.
 */
package notifications.settings.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.app.article2.dismissibleContainer
import ai.zalvilix.wire.app.article2.titleWithButton
import ai.zalvilix.wire.app.upsell.UpsellCardRowScope
import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class UpsellComposables(
    private val variant: Int,
    private val fragment: NotificationSettingsFragment,
) {

    @Composable
    fun UpsellCardRowScope.UpsellCardRow() {
        // Both strings are read with stringResource, so they follow the current configuration's
        // locale.
        val title = stringResource(R.string.notification_center_upsell_enable_push_title)
        val buttonText = stringResource(R.string.notification_center_upsell_enable_push_button_text)
        titleWithButton(
            title,
            buttonText,
            CallbackHolder(fragment, 0),
        )
    }

    @Composable
    fun LazyItemScope.UpsellItem() {
        val holder = ContextHolder.value
        val modifier = Modifier.padding(bottom = 24.dp)
        dismissibleContainer(holder, modifier, false) {
            UpsellCardRow()
        }
    }
}
