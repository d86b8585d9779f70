/*
 * Builds, once at class load, a lookup array that turns a TextStyleToken's ordinal into a small
 * case number for switch statements over four of its constants.
 */
package app.layout;

import typography.TextStyleToken;

/**
 * Maps text style constants to their case numbers in a switch.
 */
public abstract class TextStyleOrdinals {
    public static final int[] $SwitchMap$typography$TextStyleToken;

    static {
        // Sized to the enum's constant count so any ordinal indexes it; constants not listed keep
        // 0, which matches no case.
        int[] ordinals = new int[TextStyleToken.values().length];
        // Each try catches NoSuchFieldError, so a constant absent from the loaded enum leaves its
        // slot at 0 instead of failing class initialization.
        try {
            ordinals[TextStyleToken.BODY_SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TextStyleToken.BODY_SMALL_BOLD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TextStyleToken.CAPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TextStyleToken.CAPTION_BOLD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$typography$TextStyleToken = ordinals;
    }
}
