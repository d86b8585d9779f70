/*
 * Shows a bottom-sheet menu for one publisher with hide, snooze and report rows. onCreate reads
 * publisher_id with requireArguments and !!, so a missing bundle or key throws before Content
 * composes. Content looks the publisher up in the user session's store when it composes. Each
 * toggle row shows the undo label and icon while its flag is set, and the report row appears even
 * when the publisher is not found.
 */
package ai.zalvilix.wire.feed.sheet

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callbacks.MultiCallback
import app.feed.menu.PublisherMenuItemClick
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.session2.UserSessionLookup
import components.MenuItem

class PublisherMenuSheet : WireComposeFragment() {
    private lateinit var publisherId: String

    override fun onViewReady() {
        findBottomSheetHostState(this)?.setMaxItems(8)
    }

    @Composable
    override fun Content() {
        Column(modifier = Modifier) {
            val storeViewModel = UserSessionLookup.requireUserSession(this@PublisherMenuSheet).holder
            val publisher = storeViewModel.publishers[publisherId]
            // Hide and snooze items are only shown while the publisher is known.
            if (publisher != null) {
                MenuItem(
                    if (!publisher.hiddenByUser) R.drawable.eye_off else R.drawable.eye,
                    if (!publisher.hiddenByUser) R.string.hide_publisher else R.string.undo_hide_publisher,
                    PublisherMenuItemClick(publisher, this@PublisherMenuSheet)
                )

                MenuItem(
                    if (publisher.snoozedByUser != true) R.drawable.volume_x else R.drawable.volume,
                    if (publisher.snoozedByUser != true) R.string.snooze_publisher else R.string.undo_snooze_publisher,
                    PublisherMenuItemClick(this@PublisherMenuSheet, publisher),
                )
            }

            MenuItem(
                R.drawable.flag,
                R.string.report,
                MultiCallback(10, this@PublisherMenuSheet),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        publisherId = requireArguments().getString("publisher_id")!!
    }
}
