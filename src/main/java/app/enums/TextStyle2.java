/*
 * Four text styles with explicit int codes 1 to 4 matching their @IntValue annotations, readable
 * through getValue.
 */
package app.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.annotations.IntValue;

public enum TextStyle2 {
    @IntValue(1)
    CAPTION(1),
    @IntValue(2)
    CAPTION_BOLD(2),
    @IntValue(3)
    BODY_SMALL(3),
    @IntValue(4)
    BODY_SMALL_BOLD(4);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    /**
     * Returns the stored code, e.g. 3 for BODY_SMALL, not its ordinal 2.
     */
    public final int getValue() {
        return this.value;
    }

    TextStyle2(final int i) {
        this.value = i;
    }
}
