/*
 * Four trending scopes mapped to JSON by their lower-case @Json names.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum TrendingScope {
    @Json(name = "discussed")
    DISCUSSED("discussed"),
    @Json(name = "local")
    LOCAL("local"),
    @Json(name = "category")
    CATEGORY("category"),
    @Json(name = "region")
    REGION("region");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    TrendingScope(final String str) {
        this.value = str;
    }
}
