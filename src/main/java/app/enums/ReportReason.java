/*
 * Lists fourteen report reasons, each mapped to JSON by Moshi through its @Json name, with
 * getValue returning the same string. The wire string always comes from the annotation and the
 * constructor argument, never from the constant's own name.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ReportReason {
    @Json(name = "dislike")
    DISLIKE("dislike"),
    @Json(name = "spam")
    SPAM("spam"),
    @Json(name = "broken_image_or_link")
    BROKEN_IMAGE_OR_LINK("broken_image_or_link"),
    @Json(name = "too_many_ads")
    TOO_MANY_ADS("too_many_ads"),
    @Json(name = "paywalled_article")
    PAYWLLED_ARTICLE("paywalled_article"),
    @Json(name = "broken_article")
    BROKEN_ARTICLE("broken_article"),
    @Json(name = "false_or_misleading_information")
    FALSE_OR_MISLEADING_INFORMATION("false_or_misleading_information"),
    @Json(name = "inappropriate_or_offensive_content")
    INAPPROPRIATE_OR_OFFENSIVE_CONTENT("inappropriate_or_offensive_content"),
    /**
     * Sits in the middle of the list, so code that relies on ordinals sees IMPERSONATION and the
     * later reasons after it.
     */
    @Json(name = "something_else")
    SOMETHING_ELSE("something_else"),
    @Json(name = "impersonation")
    IMPERSONATION("impersonation"),
    @Json(name = "bullying_or_harassment")
    BULLYING_OR_HARASSMENT("bullying_or_harassment"),
    @Json(name = "hate_speech")
    HATE_SPEECH("hate_speech"),
    /**
     * Mapped like any other reason, by its lower-case wire name "ai_flagged".
     */
    @Json(name = "ai_flagged")
    AI_FLAGGED("ai_flagged"),
    @Json(name = "clickbait")
    CLICKBAIT("clickbait");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    public final String getValue() {
        return this.value;
    }

    ReportReason(final String str) {
        this.value = str;
    }
}
