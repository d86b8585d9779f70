/*
 * Two status colors, green and red, mapped by Moshi to their lower-case @Json names.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum StatusColor {
    @Json(name = "green")
    GREEN("green"),
    @Json(name = "red")
    RED("red");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    StatusColor(final String str) {
        this.value = str;
    }
}
