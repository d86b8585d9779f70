/*
 * Four sections numbered 1 to 4 in declaration order. The number appears in @IntValue and in
 * value, and getValue returns it, so LEGACY gives 3.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum Section {
    @IntValue(1)
    NEWS(1),

    @IntValue(2)
    ACTIVITY(2),

    @IntValue(3)
    LEGACY(3),

    @IntValue(4)
    USER_CONTENT_ONLY(4);


    private static final EnumEntries< Section > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    Section(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
