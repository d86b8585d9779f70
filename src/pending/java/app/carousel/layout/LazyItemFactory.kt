/*
 * Adapts a key selector, a type selector and composable item content into LazyItemContent. The key
 * and type properties return the stored selectors unchanged.
 */
package app.carousel.layout

import composables.ComposableLambda
import lazylayout.LazyItemContent

internal class LazyItemFactory(
    val keySelector: ((Any?) -> Any?)?,
    val typeSelector: (Any?) -> Any?,
    val itemData: ComposableLambda,
) : LazyItemContent {
    /**
     * May be null, in which case no key selector is supplied.
     */
    override val key: ((Any?) -> Any?)? get() = keySelector
    override val type: (Any?) -> Any? get() = typeSelector
}
