package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * There are three reasons in lowercase snake case, and the annotation name and stored value must
 * stay identical for each.
 */
public enum VoteBlockReason {
    @j_2(name = "needs_identity")
    NEEDS_IDENTITY("needs_identity"),

    @j_2(name = "downvote_limit_reached")
    DOWNVOTE_LIMIT_REACHED("downvote_limit_reached"),

    @j_2(name = "not_enough_reputation")

    NOT_ENOUGH_REPUTATION("not_enough_reputation");

    @NotNull
    private final String value;

    private static final EnumEntries< VoteBlockReason > $ENTRIES = c_2.e1(values());

    VoteBlockReason(String str) {
        this.value = str;
    }
}
