package app.feed3

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.UserContentPost
import app.enums.PostKind

/**
 * Reports which rows of a horizontal section are on screen to the holder's impression tracker:
 * index 0 for article rows, 1 for post rows. Each call passes the rows now visible; rows that
 * appeared become viewable and rows that left become not viewable.
 */
class ScrollAction(val holder: HScrollHolder, val index: Int) : (List<Any>) -> Unit {
    private var shown: Set<Any> = emptySet()

    override fun invoke(visible: List<Any>) {
        val now = visible.toSet()
        val appeared = now.filter { it !in shown }
        val left = shown.filter { it !in now }
        shown = now
        if (appeared.isEmpty() && left.isEmpty()) {
            return
        }
        val kind = if (index == 0) PostKind.ARTICLE else PostKind.POST
        holder.impressionTracker.updateViewability(appeared, left, ::idOf, ::idOf, kind, null)
    }

    private fun idOf(item: Any): String = when (item) {
        is Article -> item.id
        is UserContentPost -> item.id
        else -> item.toString()
    }
}
