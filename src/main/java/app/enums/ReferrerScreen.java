/*
 * Seven referring screens, each with an explicit int code from 1 to 7 matching its @IntValue
 * annotation.
 */
package app.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.annotations.IntValue;

public enum ReferrerScreen {
    @IntValue(1)
    USER_PROFILE(1),
    @IntValue(2)
    POST_DETAIL(2),
    @IntValue(3)
    USER_LIST(3),
    @IntValue(4)
    ACTIVITY_FEED(4),
    @IntValue(5)
    CONTACTS_NUX(5),
    @IntValue(6)
    FIND_FRIENDS(6),
    @IntValue(7)
    THREAD_MEMBERS(7);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Codes start at 1, so each is its ordinal plus one, e.g. THREAD_MEMBERS is ordinal 6 with
     * code 7; the code is stored, so reordering keeps it.
     */
    private final int value;

    ReferrerScreen(final int i) {
        this.value = i;
    }
}
