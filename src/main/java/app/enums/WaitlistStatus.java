/*
 * Four statuses that Moshi maps to snake_case strings equal to the lowercase constant names. The
 * value field holds the same string.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum WaitlistStatus {
    @Json(name = "on_waitlist")
    ON_WAITLIST("on_waitlist"),

    /**
     * Spelled "approved_from_waitlist", unlike OnboardingStep's "accepted_from_waitlist", so
     * strings from the two enums are not interchangeable.
     */
    @Json(name = "approved_from_waitlist")
    APPROVED_FROM_WAITLIST("approved_from_waitlist"),

    @Json(name = "skipped_waitlist")
    SKIPPED_WAITLIST("skipped_waitlist"),

    @Json(name = "user_created")
    USER_CREATED("user_created");


    @NotNull
    private final String value;

    private static final EnumEntries< WaitlistStatus > $ENTRIES = EnumEntriesKt.enumEntries(values());

    WaitlistStatus(String str) {
        this.value = str;
    }
}
