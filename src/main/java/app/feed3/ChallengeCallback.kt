/*
 * Routes one tracking call by a fixed integer variant. invoke casts its argument to a
 * PostChallenge for variants 0, 3, 4 and any unlisted value, or to a String for 1, 2, 5 and 6. The
 * matching helper then picks the ChallengeActions method and source label from the same variant,
 * and invoke always returns Unit.
 */
package app.feed3

import ai.zalvilix.wire.models.PostChallenge
import app.links.actions.ChallengeActions
import kotlin.jvm.functions.Function1

internal class ChallengeCallback(private val tracker: ChallengeActions, private val variant: Int) : Function1<Any?, Any?> {
    fun trackChallenge(challenge: PostChallenge) {
        when (variant) {
            0 -> tracker.showChallengeUpsell(challenge, "ideas_tray.main_feed")
            3 -> tracker.dismissChallenge(challenge, "ideas_tray.main_feed")
            4 -> tracker.showChallengeUpsell(challenge, "ideas_tray.ugc_feed")
            else -> tracker.dismissChallenge(challenge, "ideas_tray.ugc_feed")
        }
    }

    fun trackTopic(topic: String) {
        when (variant) {
            1 -> tracker.showHashtagFeed(topic)
            2 -> tracker.showHashtagLinks(topic)
            5 -> tracker.showHashtagFeed(topic)
            6 -> tracker.showHashtagLinks(topic)
            else -> tracker.showHashtagLinks(topic)
        }
    }

    /**
     * Passing a String with a challenge variant, or the reverse, throws ClassCastException. For
     * example, variant 4 with a PostChallenge ends in showChallengeUpsell(challenge,
     * "ideas_tray.ugc_feed").
     */
    override fun invoke(param: Any?): Any? {
        when (variant) {
            0 -> trackChallenge(param as PostChallenge)
            1 -> trackTopic(param as String)
            2 -> trackTopic(param as String)
            3 -> trackChallenge(param as PostChallenge)
            4 -> trackChallenge(param as PostChallenge)
            5 -> trackTopic(param as String)
            6 -> trackTopic(param as String)
            else -> trackChallenge(param as PostChallenge)
        }
        return Unit
    }
}
