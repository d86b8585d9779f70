package app.lambdas2;

import ai.zalvilix.wire.models.responses.BadgesResponse;
import app.session2.UserSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BadgeUpdater extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int index;
    public final BadgesResponse badges;
    public final UserSession owner;

    public BadgeUpdater(UserSession userSession, BadgesResponse badgesResponse, int i) {
        super(0);
        this.index = i;
        this.owner = userSession;
        this.badges = badgesResponse;
    }

    /**
     * Index 0 zeroes the since-badge-clear counts (activity and news), any other index the
     * since-tab-visit count (Kotlin's copy with defaults, masks 25 and 30). Null badges pass null
     * on to the holder.
     */
    public final void applyBadges() {
        int i = this.index;
        BadgesResponse badgesResponse = null;
        BadgesResponse badgesResponse2 = this.badges;
        UserSession userSession = this.owner;
        switch (i) {
            case 0:
                // Without this check, a null response would reach withLimit.
                if (badgesResponse2 != null) {
                    badgesResponse = badgesResponse2.copy(badgesResponse2.getActivitySinceTabVisit(), 0L, 0L, badgesResponse2.getUserContentSinceBadgeClear(), badgesResponse2.getUserContentActivitySinceBadgeClear());
                }
                userSession.holder.setActivityBadgeData(badgesResponse);
                return;
            default:
                if (badgesResponse2 != null) {
                    badgesResponse = badgesResponse2.copy(0L, badgesResponse2.getActivitySinceBadgeClear(), badgesResponse2.getNewsSinceBadgeClear(), badgesResponse2.getUserContentSinceBadgeClear(), badgesResponse2.getUserContentActivitySinceBadgeClear());
                }
                userSession.holder.setActivityBadgeData(badgesResponse);
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Both cases do the same thing, so the index only selects the counts to zero.
        switch (this.index) {
            case 0:
                applyBadges();
                return Unit.INSTANCE;
            default:
                applyBadges();
                return Unit.INSTANCE;
        }
    }
}
