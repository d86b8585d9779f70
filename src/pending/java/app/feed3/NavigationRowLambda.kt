/*
 * Puts two unrelated callbacks behind one Function1 chosen by mode, and reuses the same fields
 * with different types in each mode. In mode 0 it is called with a lazy items scope and registers
 * one item per list entry, each drawn by an ArticleItemContent that gets every stored callback. In
 * mode 1 it is called with an event: it reduces the holder's current NavState with that event,
 * stores the new back stack and state in the holder, then passes both old and new state to the
 * Compose helpers and to the result holder.
 */
package app.feed3

import android.view.View
import app.compose.ComposeSupport
import app.compose2.ResultHolder
import app.feed5.IndexedItemMapper
import app.lambdas2.ArticleListMapper
import app.lazylayout.LazyItemsContent
import app.lazylayout.LazyItemsScope
import app.nav.NavState
import app.nav.NavStateHolder
import app.nav.deps.NavDependencies
import app.lambdas2.ActionLambda
import app.nav.state.ScreenState
import app.ui.composable.ComposableLambdas
import app.reading.ui.LambdaBase
import app.ui.compose.ObjectHolder
import app.ui2.ComposeRuntimeHelpers
import kotlinx.coroutines.CoroutineScope
import java.io.Serializable

// mode 0: item row content of a lazy row. mode 1: navigation event handler.
class NavigationRowLambda : LambdaBase, Function1<Any?, Any?> {
    /**
     * Set only by the constructors, 0 by the first and 1 by the second; invoke treats any value
     * other than 0 as mode 1.
     */
    val mode: Int
    /**
     * A List in mode 0 and the NavStateHolder in mode 1; invoke casts it to match, so a value of
     * the wrong type fails with ClassCastException.
     */
    val items: Any?
    val itemContent: Function2<*, *, *>
    val view: Any?
    val onEvent: Function2<*, *, *>
    val title: Serializable
    val onSelect: Function1<*, *>
    val onDismiss: Any?
    val footer: Function2<*, *, *>
    val scope: Any?

    constructor(
        list: List<*>,
        itemContent: Function2<*, *, *>,
        view: View,
        onEvent: Function2<*, *, *>,
        title: String,
        onSelect: Function1<*, *>,
        onDismiss: Function1<*, *>,
        footer: Function2<*, *, *>,
        scope: CoroutineScope,
    ): super(1) {
        mode = 0
        items = list
        this.itemContent = itemContent
        this.view = view
        this.onEvent = onEvent
        this.title = title
        this.onSelect = onSelect
        this.onDismiss = onDismiss
        this.footer = footer
        this.scope = scope
    }

    constructor(
        navHost: NavStateHolder,
        resultHolder: ResultHolder,
        titleRef: ObjectHolder,
        onSelect: Function1<*, *>,
        dismissRef: ObjectHolder,
        dependencies: NavDependencies,
        footer: Function2<*, *, *>,
    ): super(1) {
        mode = 1
        items = navHost
        // In mode 1 the item-content slot holds the shared reducer, and onEvent holds the state
        // listener, not caller callbacks.
        itemContent = ActionLambda.REDUCER
        view = resultHolder
        title = titleRef
        this.onSelect = onSelect
        onDismiss = dismissRef
        scope = dependencies
        onEvent = ActionLambda.STATE_LISTENER
        this.footer = footer
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val lazyRow = o as LazyItemsScope
                val list = items as List<*>
                val keyLambda = ItemKeyLambda.INSTANCE
                // The item count comes straight from the list, and the same list backs the key
                // mapper, the layout mapper and the content, so all of them index the same
                // entries.
                val size = list.size
                val itemsProvider = IndexedItemMapper(4, list, keyLambda)
                val layoutItems = ArticleListMapper(6, list)
                val content = ComposableLambdas.lambdaInstance(
                    ArticleItemContent(
                        list, itemContent,
                        view as View, onEvent,
                        title as String, onSelect,
                        onDismiss as Function1<*, *>,
                        footer,
                        scope as CoroutineScope,
                    ),
                    true,
                    -1091073711,
                )
                (lazyRow as LazyItemsContent).items(size, itemsProvider, layoutItems, content)
                return Unit
            }
            else -> {
                val navHost = items as NavStateHolder
                // The old state is read before anything is replaced, so it can be handed to
                // updateNavState and the result holder along with the new one.
                val oldState = navHost.state
                val newState = (itemContent as Function2<Any?, Any?, Any?>).invoke(oldState, o) as NavState
                // The reducer's result must be a ScreenState or this cast throws; its back stack
                // is dispatched before the holder's state is assigned.
                navHost.dispatch((newState as ScreenState).backStack)
                navHost.state = newState
                ComposeRuntimeHelpers.updateNavState(
                    title as ObjectHolder, onSelect, onDismiss as ObjectHolder, scope as ComposeSupport,
                    onEvent, navHost, footer, newState, oldState,
                )
                (view as ResultHolder).invoke(o, newState, oldState)
                return Unit
            }
        }
    }
}
