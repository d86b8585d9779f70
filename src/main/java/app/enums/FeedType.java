/*
 * Feed and screen kinds, each paired with an integer from 0 to 65 given in @IntValue and passed
 * again to the constructor. The numbers run upward in declaration order with no gaps, so each
 * constant's ordinal currently equals its value. getValue, not ordinal(), is the accessor for the
 * number, so reordering constants leaves getValue unchanged.
 */
package app.enums;

import app.annotations.IntValue;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum FeedType {
    /**
     * UNKNOWN carries 0 and is a separate constant from FEED_UNKNOWN at 14, so the numbers 0 and
     * 14 resolve to different constants.
     */
    @IntValue(0)
    UNKNOWN(0),

    @IntValue(1)
    FEED_AUTHOR(1),

    @IntValue(2)
    FEED_CATEGORY(2),

    @IntValue(3)
    FEED_EVERYTHING(3),

    @IntValue(4)
    FEED_FASCINATING_NEWS(4),

    @IntValue(5)
    FEED_HEADLINES(5),

    @IntValue(6)
    FEED_INTERESTS(6),

    @IntValue(7)
    FEED_NUX(7),

    @IntValue(8)
    FEED_POPULAR(8),

    @IntValue(9)
    FEED_POSTS(9),

    @IntValue(10)
    FEED_PUBLISHER(10),

    @IntValue(11)
    FEED_READING_LIST(11),

    @IntValue(12)
    FEED_SOURCE(12),

    @IntValue(13)
    FEED_TOP_NEWS(13),

    /**
     * Not the same constant as UNKNOWN; only 0 maps to UNKNOWN.
     */
    @IntValue(14)
    FEED_UNKNOWN(14),

    @IntValue(15)
    POST(15),

    @IntValue(16)
    PROFILE(16),

    @IntValue(17)
    PROFILE_SELF(17),

    @IntValue(18)
    PUSH_NOTIFICATION(18),

    @IntValue(19)
    SEARCH(19),

    @IntValue(20)
    SHORTLINK(20),

    @IntValue(21)
    WEBVIEW(21),

    @IntValue(22)
    TUNING(22),

    @IntValue(23)
    SOCIAL(23),

    @IntValue(24)
    FEED_MOST_DISCUSSED(24),

    @IntValue(25)
    FEED_EXPLORE(25),

    @IntValue(26)
    APP_EXTENSION(26),

    @IntValue(27)
    RESURFACED_STARS(27),

    @IntValue(28)
    LISTS_FEED(28),

    @IntValue(29)
    PRIVATE_SHARE(29),

    @IntValue(30)
    THREAD(30),

    @IntValue(31)
    CATEGORY_TOP_STORIES(31),

    @IntValue(32)
    EMAIL(32),

    @IntValue(33)
    SHARE_LINK(33),

    @IntValue(34)
    SAVED_FOR_LATER(34),

    @IntValue(35)
    LEADERBOARD(35),

    @IntValue(36)
    ACTIVITY(36),

    @IntValue(37)
    COMMENTS_EVERYONE(37),

    @IntValue(38)
    USER_ROLL(38),

    @IntValue(39)
    ARTICLE_DIGEST(39),

    @IntValue(40)
    ARTICLE_LIST(40),

    @IntValue(41)
    FEED_SECTION(41),

    @IntValue(42)
    FEED_UNIT_TRENDING(42),

    @IntValue(43)
    FEED_UNIT_CHAINING(43),

    @IntValue(44)
    FEED_UNIT_HEADLINES(44),

    @IntValue(45)
    HIGHLIGHTS_VIEWER_HIGHLIGHTS_LIST(45),

    @IntValue(46)
    PUSH_RELATED_ARTICLES(46),

    @IntValue(47)
    COMMENTS_SELF(47),

    @IntValue(48)
    COMMENT_THREAD(48),

    @IntValue(49)
    WRITER_PROFILE(49),

    @IntValue(50)
    FEED_UNIT_DISCUSSIONS(50),

    @IntValue(51)
    FEED_UNIT_LOCAL(51),

    @IntValue(52)
    FEED_LOCAL(52),

    @IntValue(53)
    FEED_REGION(53),

    @IntValue(54)
    FEED_UNIT_REGION_TRENDING(54),

    @IntValue(55)
    POST_FEED_FOR_YOU(55),

    @IntValue(56)
    POST_FEED_BOOKMARKED(56),

    @IntValue(57)
    POST_FEED_TAG(57),

    @IntValue(58)
    POST_FEED_PLACE(58),

    @IntValue(59)
    POSTS_YOU_MAY_LIKE(59),

    @IntValue(60)
    POST_FEED_FOLLOWING(60),

    @IntValue(61)
    POST_FEED_RECENT(61),

    @IntValue(62)
    POST_FEED_REACTED(62),

    @IntValue(63)
    POST_FEED_NEARBY(63),

    @IntValue(64)
    POST_FEED_DISCUSSION(64),

    /**
     * ARTICLE_GROUP closes the list at 65, the highest number; appending a constant with 66 keeps
     * every ordinal equal to its value.
     */
    @IntValue(65)

    ARTICLE_GROUP(65);

    /**
     * Kotlin entries list built once from values() in declaration order, so index i holds the
     * constant numbered i.
     */
    private static final EnumEntries< FeedType > $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    FeedType(int i) {
        this.value = i;
    }

    /**
     * Returns the stored number, for example 8 for FEED_POPULAR.
     */
    public final int getValue() {
        return this.value;
    }
}
