/*
 * Maps a lazy-list item to a key or a content type, with kind choosing the rule. The four shared
 * instances in the companion can then be passed wherever a one-argument function is expected.
 */
package app.invites

import ai.zalvilix.wire.models.responses.InviteLinkCreateResponse

/**
 * Key and content-type selectors for lazy list items, selected by [kind].
 */
class ResultSelector(val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 and 2 return null for every item, so all items get the same value.
            0 -> return null
            // The item itself is its key
            1 -> {
                val text = p1 as String
                return text
            }
            2 -> return null
            3 -> {
                // Throws ClassCastException if the item is not a ContactDisplay.
                val contact = p1 as ContactDisplay
                return contact.id
            }
            else -> {
                // Any kind other than 0 to 3 casts the item to InviteLinkCreateResponse and reads
                // linkURL, but returns Unit rather than the link.
                val response = p1 as InviteLinkCreateResponse
                response.linkURL
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val nullResult = ResultSelector(2)
        @JvmField
        val identity = ResultSelector(1)
        @JvmField
        val nullResultAlt = ResultSelector(0)
        @JvmField
        val propertySelector = ResultSelector(3)
    }
}
