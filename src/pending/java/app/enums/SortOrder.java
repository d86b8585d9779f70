package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import pd.c_2;

/**
 * Numbered 1 to 3, and the stored value has no getter in this class.
 */
public enum SortOrder {
    @IntValue(1)
    CHRONO_ASCENDING(1),

    @IntValue(2)
    CHRONO_DESCENDING(2),

    @IntValue(3)
    RECOMMENDED(3);


    private static final EnumEntries< SortOrder > $ENTRIES = c_2.e1(values());
    private final int value;

    SortOrder(int i) {
        this.value = i;
    }
}
