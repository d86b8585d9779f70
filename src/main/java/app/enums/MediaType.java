/*
 * Two media kinds that Moshi serializes as "image" and "video". Each constant keeps that same
 * string in value.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum MediaType {
    @Json(name = "image")
    IMAGE("image"),

    @Json(name = "video")
    VIDEO("video");


    @NotNull
    private final String value;

    private static final EnumEntries< MediaType > $ENTRIES = EnumEntriesKt.enumEntries(values());

    MediaType(String str) {
        this.value = str;
    }
}
