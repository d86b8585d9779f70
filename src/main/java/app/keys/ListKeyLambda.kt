package app.keys

/** Key or content-type lambda of a lazy list's items(list, …): [selector] applied to the item at the index; [kind] tells the call sites apart. */
class ListKeyLambda(val kind: Int, val items: List<*>, val selector: Function1<*, *>) : (Int) -> Any {
    override fun invoke(index: Int): Any = (selector as (Any?) -> Any)(items[index])
}
