/*
 * Three processing states mapped to JSON by their upper-case @Json names.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ProcessingState {
    /**
     * PENDING and FAILED use the same strings as in JobStatus, but READY stands where COMPLETED
     * would, and there is no PROCESSING or FILTERED.
     */
    @Json(name = "PENDING")
    PENDING("PENDING"),
    @Json(name = "READY")
    READY("READY"),
    @Json(name = "FAILED")
    FAILED("FAILED");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    ProcessingState(final String str) {
        this.value = str;
    }
}
