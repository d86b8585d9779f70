package ai.zalvilix.wire.apiclient.ktx

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.sections.ProfileHeader
import app.profiles.ProfileArgs
import components.ProfileItems

/** The shared profile view: the user's header above the profile's [sections] (its tabs). */
@Composable
fun UserProfileView(args: ProfileArgs, sections: List<*>) {
    Column(Modifier.fillMaxWidth()) {
        ProfileHeader(args.user, null, true, {}, {})
        ProfileItems.ItemList(sections, Modifier.fillMaxWidth())
    }
}
