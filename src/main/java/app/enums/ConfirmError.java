/*
 * Three error codes numbered 1 to 3 in declaration order, each number held both in @IntValue and
 * in the private value field.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ConfirmError {
    @IntValue(1)
    USER_MISMATCH(1),

    @IntValue(2)
    INVALID_TOKEN(2),

    @IntValue(3)
    ALREADY_CONFIRMED(3);


    private static final EnumEntries< ConfirmError > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    ConfirmError(int i) {
        this.value = i;
    }
}
