/*
 * Inflates the feed's article row and gathers its child views into an ItemBinding; the object
 * holds no state, and each call builds a fresh view tree and binding.
 */
package databinding

import ai.zalvilix.wire.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.runtime.ItemBinding

/** View binding for layout view_article_row, the feed's article row; its views are held by [ItemBinding]. */
object ViewArticleRowBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemBinding {
        // Inflating unattached returns the row's own root, so the ConstraintLayout cast holds; a
        // given parent still supplies the root's layout params.
        val root = inflater.inflate(R.layout.view_article_row, parent, false) as ConstraintLayout
        // A root added here already has a parent and cannot be added to another ViewGroup later,
        // so callers that attach rows themselves pass false.
        if (attachToParent) parent?.addView(root)
        // ItemBinding takes the views in the order of their ids, alphabetically.
        return ItemBinding(
            root,
            root.findViewById(R.id.badge_icon_view),
            root.findViewById(R.id.badge_text_view),
            root.findViewById(R.id.barrier),
            root.findViewById(R.id.bottom_of_article_divider),
            root.findViewById(R.id.date_text_view),
            root.findViewById(R.id.description_text_view),
            root.findViewById(R.id.favicon_image_view),
            root.findViewById(R.id.hero_image_view),
            root.findViewById(R.id.highlights_compose_view),
            root.findViewById(R.id.like_heart),
            root.findViewById(R.id.paywall_image_view),
            root.findViewById(R.id.publisher_hide_button),
            root.findViewById(R.id.publisher_row_clickable_overlay),
            root.findViewById(R.id.publisher_settings_container),
            root.findViewById(R.id.publisher_snooze_button),
            root.findViewById(R.id.source_text_view),
            root.findViewById(R.id.stats_row_container),
            root.findViewById(R.id.stats_text_view),
            root.findViewById(R.id.title_lottie_view),
            root.findViewById(R.id.title_text_view),
            root.findViewById(R.id.ultra_dense_image_view),
            root.findViewById(R.id.writer_text_view)
        )
    }
}
