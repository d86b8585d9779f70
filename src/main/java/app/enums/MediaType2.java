/*
 * Three media kinds whose JSON names equal their upper-case constant names.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum MediaType2 {
    @Json(name = "IMAGE")
    IMAGE("IMAGE"),
    @Json(name = "VIDEO")
    VIDEO("VIDEO"),
    @Json(name = "LINK")
    LINK("LINK");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Stores that same upper-case string, e.g. "VIDEO" for VIDEO.
     */
    @NotNull
    private final String value;

    MediaType2(final String str) {
        this.value = str;
    }
}
