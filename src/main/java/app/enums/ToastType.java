/*
 * Toast kinds numbered 0, 2, 3 and 4, and no constant carries 1. Ordinal and value therefore
 * differ from PROGRESS_TOAST on, for example 1 against 2. getValue returns the number.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ToastType {
    @IntValue(0)
    UNKNOWN(0),

    @IntValue(2)
    PROGRESS_TOAST(2),

    @IntValue(3)
    LEVEL_UP_CARD(3),

    @IntValue(4)
    LEVEL_UP_TOAST(4);


    private static final EnumEntries< ToastType > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    ToastType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
