/*
 * Forwards pre-fling and post-fling values to the CategoryItem stored under
 * NestedScrollKeys.connectionKey in the attached context, and supplies that connection's coroutine
 * scope.
 */
package ui.nestedscroll

import app.compat.p_2
import l6.f_2
import app.article2.d0_2

/**
 * Dispatches flings to the [CategoryItem] found in [context].
 *
 * Calling [dispatchPreFling] and [dispatchPostFling] will result in invoking
 * [CategoryItem.preFling] and [CategoryItem.postFling] respectively.
 */
internal class NestedScrollDelegate {

    var context: f_2? = null

    /**
     * Looks up the connection on each call, so it follows whichever context is attached at that
     * moment; replacing this lambda changes what getNestedScrollScope returns.
     */
    var scopeProvider: () -> d0_2? = {
        val connection = findConnection()
        connection?.coroutineScope
    }

    var scope: d0_2? = null

    suspend fun dispatchPreFling(available: p_2, source: p_2): p_2 {
        // With no context or no connection found, the result falls back to p_2.b.
        return findConnection()?.preFling(
            available,
            source,
        ) ?: p_2.b
    }

    suspend fun dispatchPostFling(available: p_2): p_2 {
        return findConnection()?.postFling(available) ?: p_2.b
    }

    fun getNestedScrollScope(): d0_2 {
        // A null scope, for example before any context is attached, throws IllegalStateException
        // through error().
        return scopeProvider()
            ?: error(
                "in order to access nested coroutine scope " +
                    "you need to attach dispatcher to the `Modifier.nestedScroll` first.",
            )
    }

    fun findConnection(): CategoryItem? {
        return context?.a(NestedScrollKeys.connectionKey) as CategoryItem?
    }
}
