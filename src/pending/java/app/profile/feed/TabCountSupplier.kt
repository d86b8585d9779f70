package app.profile.feed

import xb.QueuedItem

class TabCountSupplier(
    private val kind: Int,
    private val list: List<Any?>,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> count()
        1 -> count()
        2 -> count()
        3 -> (list as MutableList<Any?>).removeFirstOrNull() as QueuedItem?
        else -> list
    }

    fun count(): Int = when (kind) {
        0 -> list.size
        1 -> list.size + 1
        else -> list.size
    }
}
