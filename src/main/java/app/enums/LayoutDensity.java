/*
 * Five layout densities, each mapped by Moshi to its lower-case, underscore-separated @Json
 * string.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum LayoutDensity {
    @Json(name = "dense")
    DENSE("dense"),
    @Json(name = "sparse")
    SPARSE("sparse"),
    /**
     * Wire names use underscores, e.g. SPARSE_NO_SNIPPET is "sparse_no_snippet"; a hyphenated form
     * would not match this constant.
     */
    @Json(name = "sparse_no_snippet")
    SPARSE_NO_SNIPPET("sparse_no_snippet"),
    @Json(name = "ultra_dense")
    ULTRA_DENSE("ultra_dense"),
    @Json(name = "dense_title_only")
    DENSE_TITLE_ONLY("dense_title_only");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    LayoutDensity(final String str) {
        this.value = str;
    }
}
