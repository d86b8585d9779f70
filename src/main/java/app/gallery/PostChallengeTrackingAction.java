/*
 * Zero-argument callback that reports a challenge interaction to the ChallengeActions object it
 * holds. The mode fixed at construction picks the call: 0 shows the upsell from post_detail, 1
 * dismisses from post_detail, and any other value shows the upsell from feed_unit. invoke runs
 * trackClick on every path and returns Unit.
 */
package app.gallery;

import ai.zalvilix.wire.models.PostChallenge;

import app.links.actions.ChallengeActions;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostChallengeTrackingAction extends Lambda implements Function0 {
    public final int mode;
    public final ChallengeActions analytics;
    public final PostChallenge challenge;

    public PostChallengeTrackingAction(ChallengeActions challengeActions, PostChallenge postChallenge, int i) {
        super(0);
        this.mode = i;
        this.analytics = challengeActions;
        this.challenge = postChallenge;
    }

    public final void trackClick() {
        int mode = this.mode;
        ChallengeActions analytics = this.analytics;
        PostChallenge challenge = this.challenge;
        // Every mode outside 0 and 1, negative ones included, falls to the feed_unit upsell. For
        // example, mode 2 and mode -1 both report it.
        switch (mode) {
            case 0:
                analytics.showChallengeUpsell(challenge, "post_detail");
                return;
            case 1:
                analytics.dismissChallenge(challenge, "post_detail");
                return;
            default:
                analytics.showChallengeUpsell(challenge, "feed_unit");
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                trackClick();
                return Unit.INSTANCE;
            case 1:
                trackClick();
                return Unit.INSTANCE;
            default:
                trackClick();
                return Unit.INSTANCE;
        }
    }
}
