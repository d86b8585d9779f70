package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * UNKNOWN is an explicit string value here. Annotation names and stored values match one for one
 * across all five entries.
 */
public enum CounterState {
    @j_2(name = "initial")
    INITIAL("initial"),

    @j_2(name = "incremented")
    INCREMENTED("incremented"),

    @j_2(name = "active")
    ACTIVE("active"),

    @j_2(name = "reset")
    RESET("reset"),

    @j_2(name = "unknown")
    UNKNOWN("unknown");


    @NotNull
    private final String value;

    private static final EnumEntries< CounterState > $ENTRIES = c_2.e1(values());

    CounterState(String str) {
        this.value = str;
    }
}
