/*
 * Builds, once at class load, a table from PremiumFeature ordinal to 1 for BLOCK_PUBLISHERS, 2 for
 * PAID_SUBSCRIPTIONS, 3 for CUSTOMIZE_NOTIFICATIONS and 4 for COMPLETE_PROFILE. Other features
 * stay 0.
 */
package app.feed3;

import app.enums.PremiumFeature;

// Ordinal lookup table for switches over SetupTask
public abstract class SetupTaskMappings {
    public static final int[] $SwitchMap$types$SetupTask;

    static {
        // The array is sized from the enum's constant count at load time, so every ordinal is a
        // valid index.
        int[] mapping = new int[PremiumFeature.values().length];
        try {
            mapping[PremiumFeature.BLOCK_PUBLISHERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PremiumFeature.PAID_SUBSCRIPTIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PremiumFeature.CUSTOMIZE_NOTIFICATIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PremiumFeature.COMPLETE_PROFILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$SetupTask = mapping;
    }
}
