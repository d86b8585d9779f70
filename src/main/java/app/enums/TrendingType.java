/*
 * Two trending kinds numbered 1 and 2 in declaration order, each number kept both in @IntValue and
 * in the value field.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum TrendingType {
    @IntValue(1)
    CHALLENGE(1),

    @IntValue(2)
    TRENDING_DISCUSSION(2);


    private static final EnumEntries< TrendingType > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    TrendingType(int i) {
        this.value = i;
    }
}
