package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * There are two string values, and the annotation name and stored value must stay identical for
 * each entry.
 */
public enum RiverType {
    @j_2(name = "category")
    CATEGORY("category"),

    @j_2(name = "article_river")
    ARTICLE_RIVER("article_river");


    @NotNull
    private final String value;

    private static final EnumEntries< RiverType > $ENTRIES = c_2.e1(values());

    RiverType(String str) {
        this.value = str;
    }
}
