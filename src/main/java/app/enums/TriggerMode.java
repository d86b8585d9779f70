/*
 * Two trigger modes, automatic and manual, each mapped to its @Json name.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum TriggerMode {
    @Json(name = "automatic")
    AUTOMATIC("automatic"),
    @Json(name = "manual")
    MANUAL("manual");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Holds the same lower-case string as the annotation.
     */
    @NotNull
    private final String value;

    TriggerMode(final String str) {
        this.value = str;
    }
}
