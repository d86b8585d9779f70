/*
 * Chooses what the bottom sheet loads: the writer profile when neither a user id nor a username is
 * known, otherwise the user profile.
 */
package app.profile.feed

import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet

suspend fun loadProfileSheet(
    profileBottomSheet: ProfileBottomSheet,
    username: String?
) {
    profileBottomSheet.run {
        if (getUserId() == null && username == null) {
            // With no writer id either, check throws IllegalStateException and nothing loads.
            check(getWriterId() != null) { "Profile sheet must load a user or writer profile" }
            loadWriterProfile(getWriterId()!!)
        } else {
            loadUserProfile(getUserId(), username)
        }
    }
}
