/*
 * Five post kinds numbered 1 to 5 in declaration order, each number held both in @IntValue and in
 * the private value field.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PostType {
    @IntValue(1)
    LINK(1),

    @IntValue(2)
    RAW_POST(2),

    @IntValue(3)
    POLL(3),

    @IntValue(4)
    PLACE(4),

    @IntValue(5)
    TYPE_PICKER(5);


    private static final EnumEntries< PostType > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    PostType(int i) {
        this.value = i;
    }
}
