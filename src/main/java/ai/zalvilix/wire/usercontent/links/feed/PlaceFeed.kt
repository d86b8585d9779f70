/*
 * Shows a tagged place's details and the titles of its feed's posts. The first composition with a
 * feed starts its initial page load. The list is rebuilt from the session's post storage on every
 * pass, and a tap navigates to that post's detail.
 */
package ai.zalvilix.wire.usercontent.links.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.TaggedPlace
import ai.zalvilix.wire.usercontent.links.place.PlaceDetailsFragment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks3.createNavigator
import app.factory.newUserLinkPostDetail
import app.feed4.UserPostFeedModel as LinksFeedModel

/** The place feed of [fragment]: the place's name, location and description, then the titles of [feed]'s posts (loaded when shown); a tap opens the post. */
@Composable
fun PlaceFeed(fragment: PlaceDetailsFragment, feed: LinksFeedModel) {
    // The effect is keyed by the feed, so it loads once per feed instance rather than on each
    // recomposition.
    LaunchedEffect(feed) { feed.loadInitialPage() }
    // The place state must hold a non-null TaggedPlace when this draws, or the cast throws.
    val place = fragment.placeState.value as TaggedPlace
    Column(Modifier.padding(16.dp)) {
        Text(place.name)
        Text(place.shortLocation)
        Text(place.description)
        val storage = feed.userSession.holder.userPosts.stateStorage
        // An id with no stored post is skipped rather than drawn empty.
        val posts = feed.getCurrentItems().mapNotNull { storage[it as String] }
        // The empty text waits until the initial load is done, so a feed that is still loading
        // shows no message.
        if (!feed.initialLoading() && posts.isEmpty()) Text(stringResource(R.string.user_content_link_feed_empty))
        for (post in posts) {
            Text(post.title, Modifier.clickable {
                createNavigator(fragment).navigate(newUserLinkPostDetail(post.id, feed.filter.sourceMapping))
            }.padding(vertical = 8.dp))
        }
    }
}
