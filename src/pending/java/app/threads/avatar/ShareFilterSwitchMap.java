/*
 * Builds a table once, when the class loads, that maps each ShareFilter ordinal to a case number
 * from 1 to 3; any ordinal not assigned here stays 0.
 */
package app.threads.avatar;

import filters.ShareFilter;

/** Maps ShareFilter ordinals to the case labels used in switches over it. */
public abstract class ShareFilterSwitchMap {
    public static final int[] $SwitchMap$filters$ShareFilter;

    static {
        int[] ordinals = new int[ShareFilter.values().length];
        // If a constant is absent from the loaded ShareFilter, a NoSuchFieldError is thrown;
        // catching it leaves that slot at 0 and lets class initialization finish.
        try {
            ordinals[ShareFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ShareFilter.SHARES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ShareFilter.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$filters$ShareFilter = ordinals;
    }
}
