package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * Both strings are lowercase, and the annotation name and constructor value must match for each.
 */
public enum MediaType {
    @j_2(name = "image")
    IMAGE("image"),

    @j_2(name = "video")
    VIDEO("video");


    @NotNull
    private final String value;

    private static final EnumEntries< MediaType > $ENTRIES = c_2.e1(values());

    MediaType(String str) {
        this.value = str;
    }
}
