package app.contenttypes

/** Content-type lambda of a lazy list's items(list, …) without a contentType: every item of [items] has type null. */
class ItemContentTypes(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
