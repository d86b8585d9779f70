/*
 * Two post kinds, article and post, mapped by Moshi through their @Json names.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum PostKind {
    @Json(name = "article")
    ARTICLE("article"),
    @Json(name = "post")
    POST("post");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Shares its strings with EntityType's ARTICLE and POST, though the enums are separate types.
     */
    @NotNull
    private final String value;

    PostKind(final String str) {
        this.value = str;
    }
}
