/*
 * Names the two horizontal-scroll event kinds, serialized by Moshi under their @Json names, with
 * getValue returning the same string.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum HorizontalScrollEvent {
    @Json(name = "hscroll_impression")
    HSCROLL_IMPRESSION("hscroll_impression"),
    @Json(name = "hscroll_interaction")
    HSCROLL_INTERACTION("hscroll_interaction");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    /**
     * Returns the stored string, e.g. "hscroll_impression" for HSCROLL_IMPRESSION, so it agrees
     * with the JSON output.
     */
    public final String getValue() {
        return this.value;
    }

    HorizontalScrollEvent(final String str) {
        this.value = str;
    }
}
