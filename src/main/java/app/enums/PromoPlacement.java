/*
 * Eleven placements numbered 1 to 11 in declaration order. Each constant's @IntValue and
 * constructor argument carry the same number, which the value field keeps.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PromoPlacement {
    @IntValue(1)
    UGC_FEED_BUTTON(1),

    @IntValue(2)
    SHARE_EXTENSION(2),

    @IntValue(3)
    POST_READ_FEED_PROMO(3),

    @IntValue(4)
    WEBVIEW_TOOLBAR(4),

    @IntValue(5)
    WEBVIEW_HIGHLIGHT(5),

    @IntValue(6)
    EMPTY_FEED_PROMO(6),

    @IntValue(7)
    GENERATE_IMAGE_LINK(7),

    @IntValue(8)
    SHARE_MENU(8),

    @IntValue(9)
    WEBVIEW_SCREENSHOT(9),

    @IntValue(10)
    FEED_UNIT_UPSELL(10),

    /**
     * This is the last and highest number, so any added placement needs an unused number in both
     * the annotation and the argument.
     */
    @IntValue(11)
    CHALLENGE_UPSELL(11);


    private static final EnumEntries< PromoPlacement > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    PromoPlacement(int i) {
        this.value = i;
    }
}
