/*
 * Refreshes the given source once by casting it to SourceFetcher; a source of another type throws
 * ClassCastException.
 */
package app.nux2

import kotlinx.coroutines.CoroutineScope
import v4.SourceFactory
import v4.SourceFetcher

class SourceRefreshCoroutine(val source: SourceFactory) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (source as SourceFetcher).refresh(null)
    }
}
