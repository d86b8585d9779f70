package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * Each annotation name equals its stored value, so change both together. The value field has no
 * getter.
 */
public enum ImageAction {
    @j_2(name = "TEXT_TO_IMAGE")
    TEXT_TO_IMAGE("TEXT_TO_IMAGE"),

    @j_2(name = "IMAGE_RESIZE")
    IMAGE_RESIZE("IMAGE_RESIZE"),

    @j_2(name = "IMAGE_REPAINT")
    IMAGE_REPAINT("IMAGE_REPAINT");


    @NotNull
    private final String value;

    private static final EnumEntries< ImageAction > $ENTRIES = c_2.e1(values());

    ImageAction(String str) {
        this.value = str;
    }
}
