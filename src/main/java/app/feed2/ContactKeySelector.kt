/*
 * Maps a list element to its logged string: kind 0 returns a NamedInviteContact's phone number and
 * any other kind returns a Category's id as text, while the companion holds one shared instance
 * per kind.
 */
package app.feed2

import ai.zalvilix.wire.models.Category
import ai.zalvilix.wire.models.NamedInviteContact

/** Maps a contact or a category to the key that is logged for it. */
class ContactKeySelector(@JvmField val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // An element of the other type throws ClassCastException.
                val contact = o as NamedInviteContact
                return contact.phoneNumber
            }
            else -> {
                val category = o as Category
                return category.id.toString()
            }
        }
    }

    companion object {
        @JvmField
        val contactPhoneNumber = ContactKeySelector(0)

        @JvmField
        val categoryId = ContactKeySelector(1)
    }
}
