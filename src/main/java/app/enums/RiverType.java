/*
 * Two river kinds, where CATEGORY maps to "category" and ARTICLE_RIVER to "article_river" through
 * their @Json names. Each constant holds the same string in value.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum RiverType {
    @Json(name = "category")
    CATEGORY("category"),

    @Json(name = "article_river")
    ARTICLE_RIVER("article_river");


    @NotNull
    private final String value;

    private static final EnumEntries< RiverType > $ENTRIES = EnumEntriesKt.enumEntries(values());

    RiverType(String str) {
        this.value = str;
    }
}
