/*
 * Names six kinds of entity exchanged as JSON; Moshi maps each constant to and from its @Json
 * string, and getValue exposes that same string.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum EntityType {
    @Json(name = "user")
    USER("user"),
    @Json(name = "article")
    ARTICLE("article"),
    @Json(name = "publisher")
    PUBLISHER("publisher"),
    @Json(name = "message")
    MESSAGE("message"),
    @Json(name = "article_comment")
    ARTICLE_COMMENT("article_comment"),
    @Json(name = "post")
    POST("post");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    public final String getValue() {
        return this.value;
    }

    EntityType(final String str) {
        this.value = str;
    }
}
