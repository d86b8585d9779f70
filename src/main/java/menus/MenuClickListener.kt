/*
 * Handles toolbar menu clicks by kind. For kind 2, the target must be a PublisherFilter. Its
 * publisher id goes into the arguments of a PublisherMenuSheet, which is pushed as a modal from
 * the feed's navigator.
 */
package menus

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.sheet.PublisherMenuSheet
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.callbacks3.ModalOptions
import app.callbacks3.createNavigator
import app.feed.PublisherFilter

/** Toolbar menu clicks; kind 2: a publisher feed's overflow item opens that publisher's menu sheet. */
class MenuClickListener(val fragment: FeedFragment, val kind: Int, val target: Any) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any kind other than 2 throws.
        when (kind) {
            2 -> {
                // Returning false reports every other item as not handled by this listener.
                if (item.itemId != R.id.overflow_menu_more) return false
                val sheet = PublisherMenuSheet()
                // The bundle is sized for its single key.
                sheet.arguments = Bundle(1).apply { putString("publisher_id", (target as PublisherFilter).publisherId) }
                createNavigator(fragment).push(sheet, ModalOptions(false))
                return true
            }
            else -> throw IllegalStateException("Unknown menu click listener $kind")
        }
    }
}
