/*
 * Two content kinds numbered 1 and 2, each number given in @IntValue and repeated in the value
 * field.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ContentKind {
    @IntValue(1)
    ARTICLE(1),

    @IntValue(2)
    USER_CONTENT(2);


    private static final EnumEntries< ContentKind > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    ContentKind(int i) {
        this.value = i;
    }
}
