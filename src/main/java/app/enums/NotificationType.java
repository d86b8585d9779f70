/*
 * Lists the forty-one notification kinds, each read from and written to JSON by Moshi under its
 * lower-case @Json name. The constants fall into groups by prefix: plain user actions, invites and
 * follows, polls, article comments, writer events and user content. Each group's strings are
 * distinct, so a wire value decodes to exactly one constant.
 */
package app.enums;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum NotificationType {
    @Json(name = "user_reacted")
    USER_REACTED("user_reacted"),
    @Json(name = "user_commented")
    USER_COMMENTED("user_commented"),
    /**
     * Separate from USER_COMMENTED; each has its own wire string, so the two never decode to the
     * same constant.
     */
    @Json(name = "user_also_commented")
    USER_ALSO_COMMENTED("user_also_commented"),
    @Json(name = "user_mentioned_comment")
    USER_MENTIONED_COMMENT("user_mentioned_comment"),
    @Json(name = "user_mentioned_post")
    USER_MENTIONED_POST("user_mentioned_post"),
    @Json(name = "user_mentioned_list")
    USER_MENTIONED_LIST("user_mentioned_list"),
    @Json(name = "comment_reaction")
    COMMENT_REACTION("comment_reaction"),
    @Json(name = "user_replied")
    USER_REPLIED("user_replied"),
    @Json(name = "new_follower")
    NEW_FOLLOWER("new_follower"),
    @Json(name = "invitee_joined")
    INVITEE_JOINED("invitee_joined"),
    @Json(name = "follow_inviter")
    FOLLOW_INVITER("follow_inviter"),
    @Json(name = "mutual_follow")
    MUTUAL_FOLLOW("mutual_follow"),
    /**
     * POLL_CLOSED and POLL_VOTED_CLOSED are distinct wire values, so handling one does not cover
     * the other.
     */
    @Json(name = "poll_closed")
    POLL_CLOSED("poll_closed"),
    @Json(name = "poll_voted_closed")
    POLL_VOTED_CLOSED("poll_voted_closed"),
    @Json(name = "list_reaction")
    LIST_REACTION("list_reaction"),
    @Json(name = "private_share")
    PRIVATE_SHARE("private_share"),
    @Json(name = "invite_sent")
    INVITE_SENT("invite_sent"),
    /**
     * The wire name is plural, "invites_added", unlike "invite_sent" above; each must match its
     * annotation exactly.
     */
    @Json(name = "invites_added")
    INVITES_ADDED("invites_added"),
    @Json(name = "contact_joined")
    CONTACT_JOINED("contact_joined"),
    @Json(name = "user_upvoted")
    USER_UPVOTED("user_upvoted"),
    @Json(name = "article_digest")
    ARTICLE_DIGEST("article_digest"),
    @Json(name = "article_recommendation")
    ARTICLE_RECOMMENDATION("article_recommendation"),
    @Json(name = "link_opened")
    LINK_OPENED("link_opened"),
    @Json(name = "highlight_marked_helpful")
    HIGHLIGHT_MARKED_HELPFUL("highlight_marked_helpful"),
    @Json(name = "admin_message")
    ADMIN_MESSAGE("admin_message"),
    /**
     * Article-comment kinds use names of their own, apart from the USER_COMMENTED and USER_REPLIED
     * group above, so each group is matched separately.
     */
    @Json(name = "article_comment_upvote")
    ARTICLE_COMMENT_UPVOTE("article_comment_upvote"),
    @Json(name = "article_comment_reply")
    ARTICLE_COMMENT_REPLY("article_comment_reply"),
    @Json(name = "new_article_comment")
    NEW_ARTICLE_COMMENT("new_article_comment"),
    @Json(name = "article_comment_also_replied")
    ARTICLE_COMMENT_ALSO_REPLIED("article_comment_also_replied"),
    @Json(name = "article_comment_also_commented")
    ARTICLE_COMMENT_ALSO_COMMENTED("article_comment_also_commented"),
    /**
     * Writer kinds share the "writer_" prefix in both constant and wire name, e.g. WRITER_FOLLOWED
     * is "writer_followed".
     */
    @Json(name = "writer_new_comments")
    WRITER_NEW_COMMENTS("writer_new_comments"),
    @Json(name = "writer_article_read_milestone")
    WRITER_ARTICLE_READ_MILESTONE("writer_article_read_milestone"),
    @Json(name = "writer_total_read_milestone")
    WRITER_TOTAL_READ_MILESTONE("writer_total_read_milestone"),
    @Json(name = "writer_followed")
    WRITER_FOLLOWED("writer_followed"),
    @Json(name = "writer_linked_article")
    WRITER_LINKED_ARTICLE("writer_linked_article"),
    /**
     * User-content kinds share the "user_content_" prefix, ending with the open milestone below.
     */
    @Json(name = "user_content_posted")
    USER_CONTENT_POSTED("user_content_posted"),
    @Json(name = "user_content_new_comment")
    USER_CONTENT_NEW_COMMENT("user_content_new_comment"),
    @Json(name = "user_content_liked")
    USER_CONTENT_LIKED("user_content_liked"),
    @Json(name = "user_content_comment_liked")
    USER_CONTENT_COMMENT_LIKED("user_content_comment_liked"),
    @Json(name = "user_content_bookmarked")
    USER_CONTENT_BOOKMARKED("user_content_bookmarked"),
    @Json(name = "user_content_open_milestone")
    USER_CONTENT_OPEN_MILESTONE("user_content_open_milestone");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    NotificationType(final String str) {
        this.value = str;
    }
}
