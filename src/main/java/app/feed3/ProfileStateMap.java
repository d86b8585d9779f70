package app.feed3;

import app.enums.PremiumFeature;

public abstract class ProfileStateMap {
    // Maps enum ordinals to the case labels used by switch statements over PremiumFeature.
    public static final int[] $SwitchMap$app$profile$ProfileStep;

    static {
        int[] ordinals = new int[PremiumFeature.values().length];
        // If COMPLETE_PROFILE is missing, its slot stays 0 instead of class initialization
        // failing.
        try {
            ordinals[PremiumFeature.COMPLETE_PROFILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$profile$ProfileStep = ordinals;
    }
}
