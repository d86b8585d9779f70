/*
 * Two video formats, HLS and MP4, serialized under lower-case @Json names.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum VideoFormat {
    @Json(name = "hls")
    HLS("hls"),
    @Json(name = "mp4")
    MP4("mp4");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Stores that lower-case name, e.g. "mp4" for MP4, not the upper-case constant name.
     */
    @NotNull
    private final String value;

    VideoFormat(final String str) {
        this.value = str;
    }
}
