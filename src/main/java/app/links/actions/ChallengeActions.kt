/*
 * Provides the user actions for a post challenge and for hashtags. Navigation actions turn on the
 * shared navigator's slide animation before navigating. The challenge actions then send an
 * analytics event carrying the challenge id and the caller's source. Dismissing a challenge saves
 * a flag in the session's shared preferences and also sets an observable value, so views watching
 * it react straight away.
 */
package app.links.actions

import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment
import android.content.SharedPreferences
import app.callbacks3.FragmentNavigator
import app.enums.PromoPlacement
import app.feed4.ChallengePromoPrefs
import app.feed4.DiscussionFeedFilter
import app.feed4.TagFeedFilter
import app.reading.ui.obtainStateHolder
import app.session2.UserSession

internal class ChallengeActions(
    private val userSession: UserSession,
    private val navigator: FragmentNavigator,
) {
    /**
     * Opens link-post creation with the challenge's post type, the CHALLENGE_UPSELL placement and
     * its id. The "post_challenge.tapped" event is sent after the navigation has been requested.
     */
    fun showChallengeUpsell(challenge: PostChallenge, source: String) {
        navigator.useSlideAnimation = true
        FragmentNavigator.navigate(
            navigator,
            CreateLinkPostFragment.newCreateLinkPost(
                challenge.postType,
                PromoPlacement.CHALLENGE_UPSELL,
                challengeId = challenge.id
            ),
        )
        userSession.obtainStateHolder().sendEvent(
            buildMap {
                put("challenge_id", challenge.id)
                put("source", source)
            }, "post_challenge.tapped"
        )
    }

    /**
     * Differs from showHashtagLinks only in the filter: this one uses DiscussionFeedFilter and
     * that one uses TagFeedFilter.
     */
    fun showHashtagFeed(hashtag: String) {
        navigator.useSlideAnimation = true
        FragmentNavigator.navigate(navigator, LinksFeedFragment.newInstance(DiscussionFeedFilter(hashtag)))
    }

    fun dismissChallenge(challenge: PostChallenge, source: String) {
        val session = userSession
        // ChallengePromoPrefs is keyed by challenge id, so each challenge's dismissal is stored
        // separately.
        val prefs: ChallengePromoPrefs = ChallengePromoPrefs(session.sharedPreferences, challenge.id)
        val editor: SharedPreferences.Editor = prefs.prefs.edit()
        editor.putBoolean(prefs.dismissedKey, true)
        // apply() writes in the background, so prefs.dismissed is set directly and observers do
        // not wait for the disk write.
        editor.apply()
        prefs.dismissed.value = true
        session.obtainStateHolder().sendEvent(
            buildMap {
                put("challenge_id", challenge.id)
                put("source", source)
            }, "post_challenge.dismissed"
        )
    }

    fun showHashtagLinks(hashtag: String) {
        navigator.useSlideAnimation = true
        FragmentNavigator.navigate(navigator, LinksFeedFragment.newInstance(TagFeedFilter(hashtag)))
    }
}
