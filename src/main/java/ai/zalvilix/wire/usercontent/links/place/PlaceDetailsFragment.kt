/*
 * Shows the feed of posts for one tagged place, taken from a derived state built by
 * TaggedPlaceProvider. When the view is ready, the place's externalID becomes the title of the
 * toolbar and of the bottom sheet host, if either exists. The content builds a LinksFeedModel for
 * a PlaceFeedFilter of the place's id. That model is wired to a PlaceFeedSource using the
 * session's requestCache and is rendered by PlaceFeed inside the app theme.
 */
package ai.zalvilix.wire.usercontent.links.place

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.TaggedPlace

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

import ai.zalvilix.wire.common.navigation.findBottomSheetHostState

import app.feed.ImpressionTracker as PlaceFeedSource

import app.host.findToolbar
import app.usercontent.lazyFromKey

import app.feed4.UserPostFeedModel as LinksFeedModel
import ai.zalvilix.wire.usercontent.links.feed.PlaceFeed
import app.feed4.PlaceFeedFilter

import app.session2.UserSessionLookup

import state.TaggedPlaceProvider

import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme

@Suppress("MemberVisibilityCanBePrivate")
class PlaceDetailsFragment : WireComposeFragment() {

    val postId: Lazy<String> = lazyFromKey("post_id")

    val placeState = derivedStateOf(TaggedPlaceProvider(12, this))

    override fun onViewReady() {
        val toolbar = findToolbar()
        if (toolbar != null) {
            // The cast throws if the derived value is not a TaggedPlace.
            toolbar.title = (placeState.value as TaggedPlace).externalID
        }

        // The bottom sheet host, when present, gets the same externalID title as the toolbar.
        findBottomSheetHostState()?.setTitle((placeState.value as TaggedPlace).externalID)
    }

    @Composable
    override fun Content() {
        val place = placeState.value as TaggedPlace

        // Keyed on place, the feed model is rebuilt only when the place value changes and is
        // otherwise kept across recompositions.
        val feed = remember(place) {
            val filter = PlaceFeedFilter((placeState.value as TaggedPlace).id)
            val apiClient = UserSessionLookup.from(this).requestCache
            val sourceMapping: SourceMapping = filter.sourceMapping
            // The source gets the filter's source mapping, so its requests are tagged with the
            // place feed's source.
            val source = PlaceFeedSource(this, sourceMapping, apiClient)
            val session = UserSessionLookup.from(this)
            LinksFeedModel(filter, source, session)
        }

        WireTheme {
            PlaceFeed(this@PlaceDetailsFragment, feed)
        }
    }

}
