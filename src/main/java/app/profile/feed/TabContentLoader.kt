/*
 * Suspend block that builds a tab's source and loads that source's first page; TabsContent
 * launches one for each tab.
 */
package app.profile.feed

import kotlinx.coroutines.CoroutineScope

internal class TabContentLoader(
    private val tab: TypedSourceHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = tab.buildSource()
        source.loadInitialPage()
    }
}
