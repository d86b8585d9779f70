/*
 * Five states that Moshi maps to and from lowercase JSON strings through @Json. The constructor
 * stores the same string in value, so the annotation and the argument must be edited together.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum CounterState {
    @Json(name = "initial")
    INITIAL("initial"),

    @Json(name = "incremented")
    INCREMENTED("incremented"),

    @Json(name = "active")
    ACTIVE("active"),

    @Json(name = "reset")
    RESET("reset"),

    @Json(name = "unknown")
    UNKNOWN("unknown");


    @NotNull
    private final String value;

    private static final EnumEntries< CounterState > $ENTRIES = EnumEntriesKt.enumEntries(values());

    CounterState(String str) {
        this.value = str;
    }
}
