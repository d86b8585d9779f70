package app.feed3;

import types.SetupTask;

// Ordinal lookup table for switches over SetupTask
public abstract class SetupTaskMappings {
    public static final int[] $SwitchMap$types$SetupTask;

    static {
        // Unlisted entries stay 0, a value no listed constant gets. A constant missing from
        // SetupTask at runtime is skipped by its catch, so the table still loads.
        int[] mapping = new int[SetupTask.values().length];
        try {
            mapping[SetupTask.BLOCK_PUBLISHERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SetupTask.PAID_SUBSCRIPTIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SetupTask.CUSTOMIZE_NOTIFICATIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SetupTask.COMPLETE_PROFILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$SetupTask = mapping;
    }
}
