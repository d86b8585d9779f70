package ai.zalvilix.wire.apiclient.ktx

import ai.zalvilix.wire.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ai.zalvilix.wire.models.FollowSourceMapping
import app.callbacks3.stateHolder as LocalFragmentNavigator
import app.devsettings.ui.UserData
import app.enums.ReferrerScreen
import app.feed3.SheetLauncher
import app.feed.sections.ProfileHeader
import app.ui.DrawFollowButton
import app.usercontent.ProfileActions
import app.profiles.ProfileArgs
import app.reading.ui.StatsHeader
import components.ProfileItems

/** The shared profile view: the user's header (the own profile's with its counts) above the profile's [sections] (its tabs). */
@Composable
fun UserProfileView(args: ProfileArgs, sections: List<*>) {
    Column(Modifier.fillMaxWidth()) {
        val self = args.self
        if (self == null) {
            // another user's counts open their lists; the button follows or unfollows them
            val navigator = LocalFragmentNavigator.current
            val user = args.user
            ProfileHeader(user, null, true, { user?.let { navigator.navigate(ProfileActions.profileAction(it.id)) } }, { user?.let { navigator.navigate(ProfileActions.followAction(it.id)) } })
            if (user != null) DrawFollowButton(user.id, mapping = FollowSourceMapping(ReferrerScreen.USER_PROFILE, user.id))
        } else {
            // The own profile: full name, username, and the follow counts.
            Text(self.fullName ?: self.username.orEmpty())
            self.username?.let { Text("@$it") }
            // The own level and streak (the first commit's UserProfileHeader shows StatsHeader under the own name).
            StatsHeader()
            Text("${self.followerCount} ${stringResource(R.string.followers)} · ${self.followingCount} ${stringResource(R.string.following)}")
            // The reputation count (none shows as 0) opens the reputation explainer.
            val navigator = LocalFragmentNavigator.current
            Text("${UserData(selfProfile = self).reputation() ?: 0L} ${stringResource(R.string.self_profile_game_stats_reputation)}",
                Modifier.clickable { SheetLauncher(navigator, 1).invoke() })
        }
        ProfileItems.ItemList(sections, Modifier.fillMaxWidth())
    }
}
