/*
 * Four features numbered 1 to 4 in declaration order. The number is held in @IntValue and in
 * value, and getValue returns it, so BLOCK_PUBLISHERS gives 3.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PremiumFeature {
    @IntValue(1)
    PAID_SUBSCRIPTIONS(1),

    @IntValue(2)
    CUSTOMIZE_NOTIFICATIONS(2),

    @IntValue(3)
    BLOCK_PUBLISHERS(3),

    @IntValue(4)
    COMPLETE_PROFILE(4);


    private static final EnumEntries< PremiumFeature > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    PremiumFeature(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
