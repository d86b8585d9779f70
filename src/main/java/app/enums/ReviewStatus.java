/*
 * Three review states with the same upper-case @Json names as ModerationStatus.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ReviewStatus {
    @Json(name = "UNSET")
    UNSET("UNSET"),
    @Json(name = "APPROVED")
    APPROVED("APPROVED"),
    @Json(name = "REJECTED")
    REJECTED("REJECTED");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    ReviewStatus(final String str) {
        this.value = str;
    }
}
