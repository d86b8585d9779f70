/*
 * Lookup table from a ConfirmationError ordinal to a small case number used when switching over
 * that enum.
 */
package app.claim.flow;

import confirmation.ConfirmationError;

public abstract class ErrorCodeMapping {
    public static final int[] $SwitchMap$confirmation$ConfirmationError;

    static {
        // The array is sized to the enum, so every ordinal has a slot. USER_MISMATCH maps to 1,
        // INVALID_TOKEN to 2 and ALREADY_CONFIRMED to 3, and any other constant stays 0.
        int[] iArr = new int[ConfirmationError.values().length];
        // Each assignment is guarded, so a constant missing at run time raises NoSuchFieldError,
        // leaves its slot at 0, and lets the other slots still fill.
        try {
            iArr[ConfirmationError.USER_MISMATCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConfirmationError.INVALID_TOKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[ConfirmationError.ALREADY_CONFIRMED.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$confirmation$ConfirmationError = iArr;
    }
}
