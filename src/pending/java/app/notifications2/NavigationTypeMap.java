/*
 * Builds a switch-label table for NotificationCenterMode. It maps LEGACY, USER_CONTENT_ONLY, NEWS
 * and ACTIVITY to 1 through 4, and any other constant to 0. The same initialiser fills two further
 * tables by position, one for NotificationTab and one for TimeSection.
 */
package app.notifications2;

import model.NotificationCenterMode;

// Maps NotificationCenterMode ordinals to switch case labels.
public abstract class NavigationTypeMap {
    public static final int[] $SwitchMap$model$NotificationCenterMode;

    static {
        int[] is = new int[NotificationCenterMode.values().length];
        try {
            is[NotificationCenterMode.LEGACY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationCenterMode.USER_CONTENT_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationCenterMode.NEWS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationCenterMode.ACTIVITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$NotificationCenterMode = is;
        // Slots here are set by fixed index: index 0 gets 1 and index 1 gets 2, whichever
        // constants sit at those positions.
        int[] is1 = new int[NotificationTab.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationTab tab = NotificationTab.NEWS;
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Uses the same positional scheme for TimeSection: the first two slots get 1 and 2.
        int[] is2 = new int[TimeSection.values().length];
        try {
            is2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TimeSection section = TimeSection.TODAY;
            is2[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
