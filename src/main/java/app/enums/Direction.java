/*
 * Signed direction codes where DOWN is -1, UP is 1 and NONE is 0, returned by getValue.
 * Declaration order differs from numeric order.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum Direction {
    @IntValue(-1)
    DOWN(-1),

    @IntValue(1)
    UP(1),

    @IntValue(0)
    NONE(0);


    private static final EnumEntries< Direction > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    Direction(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
