/*
 * Item content for a Compose lazy list of invites. Mode 0 draws the cached user whose String id
 * sits at index, and any other mode draws the ContactDisplay at index. Both branches first compute
 * Compose change flags and skip the item when nothing changed.
 */
package app.invites

import ai.zalvilix.wire.invites.InvitesFragment
import ai.zalvilix.wire.models.User
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.analytics.userSession

class InvitesListItems(
    val userIds: List<*>,
    val fragment: InvitesFragment,
    val mode: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        scope: Composer,
        stability: Int,
    ) {
        when (mode) {
            0 -> {
                // If the items bits (0xe) are unset, set 4 when the composer saw a change, else 2;
                // bits 0x70 do the same for index with 32 or 16.
                var dirty = stability
                if ((stability and 0xe) == 0) {
                    dirty = stability or (if (scope.changed(items)) 4 else 2)
                }
                val checked = if ((stability and 0x70) == 0) {
                    dirty or (if (scope.changed(index)) 32 else 16)
                } else {
                    dirty
                }
                // Nothing changed: skip recomposition of this item
                if ((checked and 0x2db) == 146 && scope.skipping) {
                    scope.skipToGroupEnd()
                    return
                }
                val id = userIds[index] as String
                // A missing user leaves the item empty, and an id that is not a String throws.
                val user = fragment.userSession().cache.users.byId[id] as User?
                if (user != null) {
                    InvitesFragment.userItem(fragment, user, scope, 64)
                }
            }
            else -> {
                var dirty = stability
                if ((stability and 0xe) == 0) {
                    dirty = stability or (if (scope.changed(items)) 4 else 2)
                }
                if ((stability and 0x70) == 0) {
                    dirty = dirty or (if (scope.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && scope.skipping) {
                    scope.skipToGroupEnd()
                    return
                }
                InvitesFragment.contactItem(
                    fragment,
                    userIds[index] as ContactDisplay,
                    scope,
                    ((dirty and 0xe) shr 3) and 0xe or 0x40,
                )
            }
        }
    }
}
