/*
 * Three reasons that Moshi maps to snake_case JSON strings through @Json, each equal to the
 * lowercase constant name. The constructor copies that string into value.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum VoteBlockReason {
    @Json(name = "needs_identity")
    NEEDS_IDENTITY("needs_identity"),

    @Json(name = "downvote_limit_reached")
    DOWNVOTE_LIMIT_REACHED("downvote_limit_reached"),

    @Json(name = "not_enough_reputation")

    NOT_ENOUGH_REPUTATION("not_enough_reputation");

    @NotNull
    private final String value;

    private static final EnumEntries< VoteBlockReason > $ENTRIES = EnumEntriesKt.enumEntries(values());

    VoteBlockReason(String str) {
        this.value = str;
    }
}
