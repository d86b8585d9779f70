package app.feed3;

import app.profile.ProfileStep;

public abstract class ProfileStateMap {
    // Maps enum ordinals to the case labels used by switch statements over ProfileStep.
    public static final int[] $SwitchMap$app$profile$ProfileStep;

    static {
        int[] ordinals = new int[ProfileStep.values().length];
        // If COMPLETE_PROFILE is missing, its slot stays 0 instead of class initialization
        // failing.
        try {
            ordinals[ProfileStep.COMPLETE_PROFILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$profile$ProfileStep = ordinals;
    }
}
