package ai.zalvilix.wire.apiclient.ktx

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.feed.sections.ProfileHeader
import app.profiles.ProfileArgs
import components.ProfileItems

/** The shared profile view: the user's header (the own profile's with its counts) above the profile's [sections] (its tabs). */
@Composable
fun UserProfileView(args: ProfileArgs, sections: List<*>) {
    Column(Modifier.fillMaxWidth()) {
        val self = args.self
        if (self == null) {
            ProfileHeader(args.user, null, true, {}, {})
        } else {
            // The own profile: full name, username, and the follow counts.
            Text(self.fullName ?: self.username.orEmpty())
            self.username?.let { Text("@$it") }
            Text("${self.followerCount} ${stringResource(R.string.followers)} · ${self.followingCount} ${stringResource(R.string.following)}")
        }
        ProfileItems.ItemList(sections, Modifier.fillMaxWidth())
    }
}
