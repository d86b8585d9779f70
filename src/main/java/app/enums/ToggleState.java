/*
 * ON is 1 and OFF is 2, not 0 and 1. Each number is stored both in @IntValue and in value.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ToggleState {
    @IntValue(1)
    ON(1),

    @IntValue(2)
    OFF(2);


    private static final EnumEntries< ToggleState > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    ToggleState(int i) {
        this.value = i;
    }
}
