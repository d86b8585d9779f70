package app.profile.feed

import kotlinx.coroutines.CoroutineScope

internal class TabStateCollector(
    private val owner: TypedSourceHolder,
) : suspend CoroutineScope.() -> Unit {
    /**
     * Only valid when the owner is a CommentsTab. Any other type throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (owner as CommentsTab).data.loadNextPage()
    }
}
