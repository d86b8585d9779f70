/*
 * Lists the fifteen section kinds a feed can hold, each read from and written to JSON by Moshi
 * under its @Json name.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum FeedSectionType {
    @Json(name = "article")
    ARTICLE("article"),
    @Json(name = "card")
    CARD("card"),
    @Json(name = "trending")
    TRENDING("trending"),
    @Json(name = "survey")
    SURVEY("survey"),
    @Json(name = "headline_clusters")
    HEADLINE_CLUSTERS("headline_clusters"),
    @Json(name = "contacts")
    CONTACTS("contacts"),
    @Json(name = "topic_trainer")
    TOPIC_TRAINER("topic_trainer"),
    @Json(name = "topic_carousel_trainer")
    TOPIC_CAROUSEL_TRAINER("topic_carousel_trainer"),
    @Json(name = "stats")
    STATS("stats"),
    @Json(name = "writers")
    WRITERS("writers"),
    @Json(name = "weather")
    WEATHER("weather"),
    /**
     * A wire value like any other, so a section sent as "empty" decodes to this constant, not to
     * null.
     */
    @Json(name = "empty")
    EMPTY("empty"),
    @Json(name = "posts_you_may_like")
    POSTS_YOU_MAY_LIKE("posts_you_may_like"),
    @Json(name = "ideas_tray")
    IDEAS_TRAY("ideas_tray"),
    @Json(name = "article_group")
    ARTICLE_GROUP("article_group");

    /**
     * Holds the constants as an immutable list in declaration order; reordering here changes
     * ordinals and this list, but not the JSON names.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    FeedSectionType(final String str) {
        this.value = str;
    }
}
