/*
 * Three sort keys, by reads, date or comments, mapped to JSON by their @Json names.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum SortKey {
    @Json(name = "reads")
    READS("reads"),
    @Json(name = "date")
    DATE("date"),
    @Json(name = "comments")
    COMMENTS("comments");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Holds the lower-case wire name, e.g. "reads" for READS.
     */
    @NotNull
    private final String value;

    SortKey(final String str) {
        this.value = str;
    }
}
