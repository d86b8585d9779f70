/*
 * One Function0 type whose kind, fixed at construction, selects among several queries and actions
 * against a notification-center fragment and its user session. Kinds 1 and 2 log a
 * turn-on-notifications upsell click and then request the fragment's turn-on prompt. The other
 * kinds return the tab count, the activity badge cursor, the visibility flag, a map from tab to
 * section state, the activity count since the last tab visit, or a new permission state. Each call
 * looks the session up again through UserSessionLookup.requireUserSession instead of keeping it in
 * a field.
 */
package app.notifications2;

import ai.zalvilix.wire.models.responses.BadgesResponse;
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment;

import analytics.AnalyticsLogger;

import app.compose.NotificationPermissionState;
import app.enums.Section;
import app.reading.ui.ArticleComposablesKt;
import app.reading.ui.LambdaBase;
import app.session2.UserSession;
import app.session2.UserSessionLookup;

import collections.CapacityCalculator;
import collections.CollectionUtils;

import errors.NoWhenBranch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationCenterAction extends LambdaBase implements Function0 {
    public final int kind;
    public final NotificationCenterFragment fragment;

    public NotificationCenterAction(NotificationCenterFragment notificationCenterFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = notificationCenterFragment;
    }

    /**
     * Both branches build the event name by appending ".turn_on_notifications_upsell.clicked" to
     * the fragment's screenName, so a screenName of "inbox" logs
     * "inbox.turn_on_notifications_upsell.clicked". The event is logged before
     * turnOnPrompt.request is called.
     */
    public final void onTurnOnClicked() {
        NotificationCenterFragment composerui = this.fragment;
        switch (this.kind) {
            case 2:
                AnalyticsLogger.logNamedEvent(ArticleComposablesKt.obtainStateHolder(UserSessionLookup.requireUserSession(composerui)), composerui.screenName + ".turn_on_notifications_upsell.clicked");
                composerui.turnOnPrompt.request();
                return;
            default:
                AnalyticsLogger.logNamedEvent(ArticleComposablesKt.obtainStateHolder(UserSessionLookup.requireUserSession(composerui)), composerui.screenName + ".turn_on_notifications_upsell.clicked");
                composerui.turnOnPrompt.request();
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NotificationCenterFragment composerui = this.fragment;
        switch (this.kind) {
            case 0:
                // Kind 0 reports how many tabs the fragment's types list holds, boxed as an
                // Integer.
                return Integer.valueOf(composerui.types.size());
            case 1:
                onTurnOnClicked();
                return Unit.INSTANCE;
            case 2:
                onTurnOnClicked();
                return Unit.INSTANCE;
            case 3:
                UserSession userSession = UserSessionLookup.requireUserSession(composerui);
                return userSession.holder.getActivityBadgeCursor();
            case 4:
                // Kind 4 returns the current visibleState value as a Boolean; a null or
                // non-Boolean state value throws on the cast or the unboxing.
                UserSessionLookup.requireUserSession(composerui).holder.getActivityBadgeData();
                return ((Boolean) composerui.visibleState.getValue()).booleanValue();
            case 5:
                ArrayList types = composerui.types;
                // The starting capacity is CapacityCalculator.mapCapacity of the tab count, raised
                // to at least 16, so a short tab list still gets a 16-slot map.
                int cur = CapacityCalculator.mapCapacity(CollectionUtils.sizeOrDefault(types));
                if (cur < 16) {
                    cur = 16;
                }
                // A LinkedHashMap keeps the entries in the same order as the types list.
                Map destination = new LinkedHashMap(cur);
                for (Object element : types) {
                    NotificationTab tab = (NotificationTab) element;
                    UserSession session = UserSessionLookup.requireUserSession(composerui);
                    // Tab ordinal 0 maps to Section.NEWS and ordinal 1 to Section.ACTIVITY. Any
                    // other ordinal throws NoWhenBranch, so a new NotificationTab constant needs
                    // its own branch here.
                    int ordinal = tab.ordinal();
                    Section section;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranch(0);
                        }
                        section = Section.ACTIVITY;
                    } else {
                        section = Section.NEWS;
                    }
                    // A tab that appears twice in types overwrites its earlier entry, so the map
                    // has one entry per distinct tab.
                    destination.put(element, new NotificationSectionState(session, section));
                }
                return destination;
            case 6:
                BadgesResponse badges = UserSessionLookup.requireUserSession(composerui).holder.getActivityBadgeData();
                // Kind 6 returns 0 when no badge data is available yet.
                return Long.valueOf(badges != null ? badges.activitySinceTabVisit : 0L);
            default:
                // Every kind not matched above builds a new NotificationPermissionState for the
                // current session on each call.
                return new NotificationPermissionState(UserSessionLookup.requireUserSession(composerui));
        }
    }
}
