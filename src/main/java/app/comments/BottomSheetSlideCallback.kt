/*
 * Copies the bottom sheet's position into the fragment. sheetOffsetPx gets the negated top, and
 * sheetExpansion falls from 1 to 0 over the first quarter of upward slide.
 */
package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetSlideCallback(
    private val fragment: ArticleCommentsFragment,
    private val binding: View,
    private val behavior: BottomSheetBehavior<*>,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (slideOffset > 0.0f) {
            val i = -bottomSheet.top
            this.fragment.sheetOffsetPx = i
            // Example: slideOffset 0.1 gives 1 - 0.4 = 0.6, and from 0.25 upward it stays 0.
            val alpha = 1 - (slideOffset * 4).coerceIn(0.0f, 1.0f)
            this.fragment.sheetExpansion = alpha
        } else {
            // At zero or negative offset, the binding view's top is used and expansion is held at
            // 1.
            val i = -this.binding.top
            this.fragment.sheetOffsetPx = i
            this.fragment.sheetExpansion = 1.0f
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    /**
     * Sets both fields from the current slide offset, so they are right before any slide event
     * arrives.
     */
    fun onLayout(bottomSheet: View) {
        this.fragment.sheetOffsetPx = -this.binding.top
        onSlide(bottomSheet, this.behavior.calculateSlideOffset())
    }


}
