/*
 * Two platforms numbered 1 and 2, each number held in @IntValue and in value. getValue returns it,
 * so ANDROID yields 2.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum Platform {
    @IntValue(1)
    IOS(1),

    @IntValue(2)
    ANDROID(2);


    private static final EnumEntries< Platform > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    Platform(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
