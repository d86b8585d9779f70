package app.profile.feed

import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet

suspend fun loadProfileSheet(
    profileBottomSheet: ProfileBottomSheet,
    username: String?
) {
    profileBottomSheet.run {
        // A userId or username selects the user path. writerId is required only when both are
        // null.
        if (userId == null && username == null) {
            check(writerId != null) { "Profile sheet must load a user or writer profile" }
            loadWriterProfile(writerId!!)
        } else {
            loadUserProfile(userId, username)
        }
    }
}
