/*
 * Lists five content sources, each carrying a fixed int code from 1 to 5 that matches its
 * @IntValue annotation.
 */
package app.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.annotations.IntValue;

public enum ContentSource {
    @IntValue(1)
    LIBRARY(1),
    @IntValue(2)
    CRAWLED(2),
    @IntValue(3)
    PASTEBOARD(3),
    @IntValue(4)
    DIFFUSION(4),
    @IntValue(5)
    GOOGLE_PLACES(5);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Set explicitly rather than from the ordinal: LIBRARY is ordinal 0 but code 1.
     */
    private final int value;

    ContentSource(final int i) {
        this.value = i;
    }
}
