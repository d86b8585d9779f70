/*
 * Wraps a contacts section and its excluded-contact list as a value type; equality and hashing use
 * both, so two models match only when the section and the list are both equal.
 */
package app.feed3

import ai.zalvilix.wire.models.ContactsSection

class ContactsSectionModel(val section: ContactsSection, excludedContacts: List<*>) : BaseContentMarker {
    val excludedContacts: List<*> = excludedContacts

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContactsSectionModel) {
            return false
        }
        if (section != other.section) {
            return false
        }
        if (excludedContacts != other.excludedContacts) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 * section hash + list hash, so hashes 2 and 5 give 67.
        val i = section.hashCode() * 31
        return excludedContacts.hashCode() + i
    }

    override fun toString(): String {
        return "ContactsViewModel(section=" + section + ", excludedContacts=" + excludedContacts + ")"
    }
}
