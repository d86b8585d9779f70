/*
 * A coroutine that hides a post in the first home item of kind HEADER, scrolls the pager to that
 * item's index, then calls r(Unit) on the item's refreshRequests. If no item has that kind,
 * nothing changes. The scroll is the only suspension point, and pendingItem carries the item
 * across it.
 */
package app.feed4

import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment

/**
 * **LinksHomeRemovePostJob** — Adds the post to the hidden posts of the home item of kind [LinksHomeKind.HEADER],
 * scrolls the pager to that item and then signals the item.
 */
class LinksHomeRemovePostJob(
    @JvmField val fragment: LinksHomeFragment,
    @JvmField val postId: String,
    @JvmField val scrollState: u4.h0_2,
    completion: tk.a_2?,
) : vk.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var stage = 0

    @JvmField
    var pendingItem: LinksHomeItem? = null

    override fun b(value: Any?, completion: tk.a_2?): tk.a_2 {
        val id = postId
        val state = scrollState
        return LinksHomeRemovePostJob(fragment, id, state, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (b(p1 as sn.d0_2, p2 as tk.a_2) as LinksHomeRemovePostJob).t(Unit)
    }

    override fun t(result: Any?): Any? {
        val suspended = uk.a_2.COROUTINE_SUSPENDED
        val label = stage
        val item: LinksHomeItem
        if (label == 0) {
            pk.m_2.b(result)
            val fragment = fragment
            val iterator = fragment.homeItems().iterator()
            // This is a linear search for the first HEADER; index becomes -1 when the iterator
            // runs out. Example: if the second item is the first HEADER, the search stops with
            // index 1.
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if ((iterator.next() as LinksHomeItem).kind == LinksHomeKind.HEADER) {
                    break
                }
                index++
            }
            if (index != -1) {
                // homeItems() is called a second time and indexed with the found index, so the
                // list must stay the same between the two calls.
                item = fragment.homeItems()[index] as LinksHomeItem
                val feedData = item.feedData
                val hiddenPostIds = feedData.hiddenPostIds
                // hiddenPostIds gets a new value built by qk.j0_2.X from postId and the current
                // list; it is assigned, not changed in place.
                hiddenPostIds.value = qk.j0_2.X(postId, hiddenPostIds.value as List<*>)
                pendingItem = item
                stage = 1
                if (u4.h0_2.g(scrollState, index, this) === suspended) {
                    return suspended
                }
                // This line runs when the scroll returns without suspending. After a resume, the
                // stage-1 branch makes the same call, so either path signals the item once.
                item.refreshRequests.r(Unit)
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            item = pendingItem!!
            pk.m_2.b(result)
            item.refreshRequests.r(Unit)
        }
        return Unit
    }
}
