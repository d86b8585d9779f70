/*
 * Three image operations whose JSON names are exactly the constant names. Moshi uses the @Json
 * name, and the constructor keeps the same string in value.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum ImageAction {
    @Json(name = "TEXT_TO_IMAGE")
    TEXT_TO_IMAGE("TEXT_TO_IMAGE"),

    @Json(name = "IMAGE_RESIZE")
    IMAGE_RESIZE("IMAGE_RESIZE"),

    @Json(name = "IMAGE_REPAINT")
    IMAGE_REPAINT("IMAGE_REPAINT");


    @NotNull
    private final String value;

    private static final EnumEntries< ImageAction > $ENTRIES = EnumEntriesKt.enumEntries(values());

    ImageAction(String str) {
        this.value = str;
    }
}
