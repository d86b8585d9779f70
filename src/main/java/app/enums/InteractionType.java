/*
 * Two interaction kinds, click and swipe, mapped to and from JSON by their @Json names.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum InteractionType {
    @Json(name = "click")
    CLICK("click"),
    @Json(name = "swipe")
    SWIPE("swipe");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    InteractionType(final String str) {
        this.value = str;
    }
}
