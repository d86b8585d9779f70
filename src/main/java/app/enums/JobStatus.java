/*
 * Five job states whose JSON names are the upper-case constant names themselves, so the @Json name
 * and name() give the same text.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum JobStatus {
    @Json(name = "PENDING")
    PENDING("PENDING"),
    @Json(name = "PROCESSING")
    PROCESSING("PROCESSING"),
    @Json(name = "COMPLETED")
    COMPLETED("COMPLETED"),
    @Json(name = "FAILED")
    FAILED("FAILED"),
    /**
     * FILTERED is its own constant, distinct from FAILED, so a check for FAILED alone does not
     * match it.
     */
    @Json(name = "FILTERED")
    FILTERED("FILTERED");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    JobStatus(final String str) {
        this.value = str;
    }
}
