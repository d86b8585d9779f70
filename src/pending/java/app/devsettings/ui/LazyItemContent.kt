/*
 * Supplies lazy-list item content as an extension on LazyItemScope that draws only a
 * SectionDivider.
 */
package app.devsettings.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui2.SectionDivider

object LazyItemContent {
    @Composable
    fun LazyItemScope.invoke() {
        SectionDivider()
    }
}
