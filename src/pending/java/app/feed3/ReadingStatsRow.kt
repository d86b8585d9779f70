/*
 * Fills a lazy list scope with an optional stats header, then one entry per string in items. Each
 * entry's key and content type come from ListItemLambda wrappers over items, and ReadingStatsItems
 * draws the entry.
 */
package app.feed3

import ai.zalvilix.wire.models.ReadingStats
import shared.ListItemLambda

class ReadingStatsRow(val stats: ReadingStats?, val showStats: Boolean, val items: List<String>, val presetCategories: () -> Unit, val inManualMode: Boolean, val drawerCollapsed: (String) -> Unit, val inSearchMode: (String) -> Unit, val displayLimit: h5.q3_2) : (q4.u_2) -> Unit {

    override fun invoke(lazyListScope: q4.u_2) {
        val statsVal = stats
        // The header is added only when stats is non-null and showStats is true.
        if (statsVal != null && showStats) {
            jh.a_2.w(
                lazyListScope,
                null,
                null,
                t1.f_2.i1(ReadingStatsHeader(statsVal, presetCategories, inManualMode), true, -2076327791),
                3
            )
        }
        val keyLambda = ItemKeyLambda.KEY
        val contentTypeLambda = ItemKeyLambda.CONTENT_TYPE
        // With an empty items list no entries are added, but the header can still appear.
        val size = items.size
        val key = ListItemLambda(4, items, keyLambda)
        val contentType = ListItemLambda(5, items, contentTypeLambda)
        val itemContent = t1.f_2.i1(
            ReadingStatsItems(items, inManualMode, drawerCollapsed, inSearchMode, displayLimit),
            true,
            -632812321
        )
        (lazyListScope as q4.h_2).Z0(size, key, contentType, itemContent)
    }

}
