package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * Strings are lowercase snake case, unlike the constants. The annotation name and the stored value
 * must stay identical when entries are edited.
 */
public enum WaitlistStatus {
    @j_2(name = "on_waitlist")
    ON_WAITLIST("on_waitlist"),

    @j_2(name = "approved_from_waitlist")
    APPROVED_FROM_WAITLIST("approved_from_waitlist"),

    @j_2(name = "skipped_waitlist")
    SKIPPED_WAITLIST("skipped_waitlist"),

    @j_2(name = "user_created")
    USER_CREATED("user_created");


    @NotNull
    private final String value;

    private static final EnumEntries< WaitlistStatus > $ENTRIES = c_2.e1(values());

    WaitlistStatus(String str) {
        this.value = str;
    }
}
