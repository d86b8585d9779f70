/*
 * Supplier that reads popup content through the coordinator, chosen by variant: 0 gives the
 * announcement, 1 the feed popup, and any other value the reading stats update message.
 */
package app.feed2;

import ai.zalvilix.wire.models.ReadingStats;

import app.session2.UserSessionLookup;

import kotlin.jvm.functions.Function0;

public final class PopupContentSource extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int variant;
    public final PopupCoordinator coordinator;

    public PopupContentSource(PopupCoordinator popupCoordinator, int i) {
        super(0);
        this.variant = i;
        this.coordinator = popupCoordinator;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        PopupCoordinator popupCoordinator = this.coordinator;
        switch (variant) {
            case 0:
                // Cases 0 and 1 look up the session from the host each time, while the default
                // case reads the coordinator's stored userSession.
                return UserSessionLookup.requireUserSession(popupCoordinator.host).holder.getAnnouncement();
            case 1:
                return UserSessionLookup.requireUserSession(popupCoordinator.host).holder.getFeedPopUp();
            default:
                {
                    ReadingStats readingStats = popupCoordinator.userSession.holder.getGameManager().getStats();
                    // Missing stats yield null instead of an exception, so callers must handle a
                    // null message.
                    return readingStats != null ? readingStats.getUpdateMessage() : null;
                }
        }
    }
}
