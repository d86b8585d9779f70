/*
 * Supplies the invite contact list, filtered by the fragment's search text and sorted with
 * SortComparator(3).
 */
package app.invites

import ai.zalvilix.wire.invites.InvitesFragment
import unnamed.SortComparator

class InvitesSearchFilter(
    val fragment: InvitesFragment
) : () -> List<ContactDisplay> {
    override fun invoke(): List<ContactDisplay> {
        val searchLength = fragment.searchText().length
        val contacts = fragment.contacts.value
        val filtered = if (searchLength > 0) {
            // The text is trimmed and regex-escaped, so "a.b" matches only literally, and a blank
            // search such as two spaces keeps every contact.
            contacts.filter { contact ->
                // case-insensitive matching
                Regex(".*${Regex.escape(fragment.searchText().trim())}.*", RegexOption.IGNORE_CASE)
                    .containsMatchIn(contact.displayName)
            }
        } else {
            contacts
        }
        return filtered.sortedWith(SortComparator(3))
    }
}
