/*
 * Three orders numbered 1 to 3, two chronological directions and then RECOMMENDED. Each number is
 * kept both in @IntValue and in the value field.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SortOrder {
    @IntValue(1)
    CHRONO_ASCENDING(1),

    @IntValue(2)
    CHRONO_DESCENDING(2),

    @IntValue(3)
    RECOMMENDED(3);


    private static final EnumEntries< SortOrder > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    SortOrder(int i) {
        this.value = i;
    }
}
