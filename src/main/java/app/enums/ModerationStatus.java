/*
 * Three moderation states, UNSET beside APPROVED and REJECTED, mapped by Moshi through their
 * upper-case @Json names.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ModerationStatus {
    @Json(name = "UNSET")
    UNSET("UNSET"),
    @Json(name = "APPROVED")
    APPROVED("APPROVED"),
    @Json(name = "REJECTED")
    REJECTED("REJECTED");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Holds the same strings as ReviewStatus uses for its matching constants, though the two enums
     * are separate types.
     */
    @NotNull
    private final String value;

    ModerationStatus(final String str) {
        this.value = str;
    }
}
