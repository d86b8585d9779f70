/*
 * Two styles, LINK as 1 and BOLD as 2, each number held in @IntValue and again in value.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum TextStyle {
    @IntValue(1)
    LINK(1),

    @IntValue(2)
    BOLD(2);


    private static final EnumEntries< TextStyle > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    TextStyle(int i) {
        this.value = i;
    }
}
