/*
 * Builds a lookup table that turns each NotificationType constant into a fixed small integer, so
 * code can switch on notification types by number instead of on the enum itself. The table is
 * filled once, when the class is initialised, and after that it is only read. Each entry is
 * assigned in its own try block, so a constant missing from the loaded enum leaves its slot at
 * zero instead of failing the whole initialisation.
 */
package app.notifications2;

import app.enums.NotificationType;

// Maps NotificationType ordinals to switch case labels.
public abstract class NotificationTypeMap {
    /**
     * Indexed by NotificationType ordinal. It holds 1 to 35 for the listed constants and 0 for any
     * constant not listed, which a switch over these values sends to its default branch.
     */
    public static final int[] $SwitchMap$model$NotificationType;

    static {
        // Sized from values(), so every ordinal of the loaded enum has a slot, even for constants
        // that no assignment below covers.
        int[] is = new int[NotificationType.values().length];
        try {
            // Example: if USER_COMMENTED has ordinal 0, slot 0 becomes 1, and a switch that reads
            // this table for that type takes case 1. Labels are assigned by constant name, so a
            // type keeps its label whatever its ordinal is.
            is[NotificationType.USER_COMMENTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.USER_ALSO_COMMENTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.USER_MENTIONED_COMMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.USER_MENTIONED_LIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.USER_MENTIONED_POST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.USER_REPLIED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.COMMENT_REACTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.USER_REACTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.NEW_FOLLOWER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.FOLLOW_INVITER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.INVITEE_JOINED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.MUTUAL_FOLLOW.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.LIST_REACTION.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.PRIVATE_SHARE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.CONTACT_JOINED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.USER_UPVOTED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.LINK_OPENED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.HIGHLIGHT_MARKED_HELPFUL.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.ARTICLE_COMMENT_UPVOTE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.ARTICLE_COMMENT_REPLY.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.NEW_ARTICLE_COMMENT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.ARTICLE_COMMENT_ALSO_COMMENTED.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.ARTICLE_COMMENT_ALSO_REPLIED.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.USER_CONTENT_LIKED.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.USER_CONTENT_BOOKMARKED.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.USER_CONTENT_NEW_COMMENT.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.USER_CONTENT_COMMENT_LIKED.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.POLL_CLOSED.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.POLL_VOTED_CLOSED.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.INVITE_SENT.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.INVITES_ADDED.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.ARTICLE_DIGEST.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.ARTICLE_RECOMMENDATION.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.ADMIN_MESSAGE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.USER_CONTENT_OPEN_MILESTONE.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        // The field is set only after all slots are filled, and class initialisation makes the
        // finished table visible to every reader.
        $SwitchMap$model$NotificationType = is;
    }
}
