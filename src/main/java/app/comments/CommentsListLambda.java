/*
 * Builds comment data for an ArticleCommentsPager, and the variant chosen at construction decides
 * what invoke returns. Variant 0 counts comment items plus their replies, and variant 1 groups
 * resolved comments by root comment id. Variant 2 and every other value go through
 * collectComments. Each id list from the pager is resolved against the pager session's article
 * comment state storage, and ids with no stored comment are dropped. Nothing is cached, so each
 * invoke reads the pager's current lists again.
 */
package app.comments;

import ai.zalvilix.wire.models.ArticleComment;

import app.session2.UserSession;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class CommentsListLambda extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
    /**
     * Picks the branch in both invoke and collectComments, and stays fixed for the life of the
     * object.
     */
    public final int variant;
    public final ArticleCommentsPager owner;

    public CommentsListLambda(ArticleCommentsPager articleCommentsPager, int variant) {
        super(0);
        this.variant = variant;
        this.owner = articleCommentsPager;
    }

    /**
     * Turns id lists into ArticleComment lists. With variant 2 it resolves getReactions in order.
     * With any other variant it keeps only comments from getComments whose root comment id is
     * null, then appends every resolvable id from getAuthors. For example, comments a (root null)
     * and b (root a) with authors [c] give [a, c].
     */
    public final List collectComments() {
        int variant = this.variant;
        ArticleCommentsPager articleCommentsPager = this.owner;
        switch (variant) {
            case 2: {
                List reactions = articleCommentsPager.getReactions();
                ArrayList list = new ArrayList<>();
                ListIterator iterator = reactions.listIterator();
                while (true) {
                    ListIterator stateIterator = iterator;
                    if (!stateIterator.hasNext()) {
                        // This branch returns the ArrayList it filled, while the other branch
                        // returns a new list made by toList.
                        return list;
                    }
                    String commentId = (String) stateIterator.next();
                    // An id with no entry in the state storage comes back null and is skipped, so
                    // the result can be shorter than getReactions.
                    ArticleComment comment = (ArticleComment) articleCommentsPager.getPagerSession().holder.getArticleComments().getStateStorage().get(commentId);
                    if (comment != null) {
                        list.add(comment);
                    }
                }
            }
            default: {
                // top-level comments first, then the extra ones
                ArrayList list = new ArrayList<>();
                ListIterator iterator = articleCommentsPager.getComments().listIterator();
                UserSession userSession;
                while (true) {
                    ListIterator stateIterator = iterator;
                    boolean hasNext = stateIterator.hasNext();
                    // The session is read on every pass, so after the loop userSession holds the
                    // last one read, and the getAuthors lookups below use it.
                    userSession = articleCommentsPager.getPagerSession();
                    if (!hasNext) {
                        break;
                    }
                    String commentId = (String) stateIterator.next();
                    ArticleComment comment = (ArticleComment) userSession.holder.getArticleComments().getStateStorage().get(commentId);
                    // A stored comment with a non-null root comment id is discarded here, so this
                    // loop adds only comments whose root comment id is null.
                    if (comment == null || comment.getRootCommentID() != null) {
                        comment = null;
                    }
                    if (comment != null) {
                        list.add(comment);
                    }
                }
                // Ids from getAuthors are appended without the root-id check, so a comment added
                // here can have a root comment id and can repeat one added above.
                ListIterator authorsIterator = articleCommentsPager.getAuthors().listIterator();
                while (true) {
                    ListIterator stateIterator = authorsIterator;
                    if (!stateIterator.hasNext()) {
                        return kotlin.collections.CollectionsKt.toList(list);
                    }
                    String commentId = (String) stateIterator.next();
                    ArticleComment comment = (ArticleComment) userSession.holder.getArticleComments().getStateStorage().get(commentId);
                    if (comment != null) {
                        list.add(comment);
                    }
                }
            }
        }
    }

    /**
     * Variant 0 returns an Integer total, variant 1 a LinkedHashMap, and every other variant the
     * list from collectComments.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        ArticleCommentsPager articleCommentsPager = this.owner;
        switch (variant) {
            case 0: {
                // top-level comments plus all their replies
                int size = articleCommentsPager.getCommentItems().size();
                int replyCount = 0;
                for (ArticleComment comment : (List<ArticleComment>) (List) articleCommentsPager.getCommentItems()) {
                    // Looks up each item's reply list by id in the map held by
                    // getRepliesByCommentId, and a missing entry counts as 0. For example, 3 items
                    // with reply lists of sizes 2 and 0 and one with no entry give 3 + 2 = 5.
                    List replies = (List) ((Map) articleCommentsPager.getRepliesByCommentId().getValue()).get(comment.getId());
                    replyCount += replies != null ? replies.size() : 0;
                }
                return size + replyCount;
            }
            case 1: {
                // Comments resolved from getCommentIds come first, then those from getComments.
                // Both keep list order, unresolvable ids are skipped and duplicates are kept.
                kotlin.collections.builders.ListBuilder builder = new kotlin.collections.builders.ListBuilder();
                ListIterator iterator = articleCommentsPager.getCommentIds().listIterator();
                UserSession userSession;
                while (true) {
                    ListIterator stateIterator = iterator;
                    boolean hasNext = stateIterator.hasNext();
                    userSession = articleCommentsPager.getPagerSession();
                    if (!hasNext) {
                        break;
                    }
                    String commentId = (String) stateIterator.next();
                    ArticleComment comment = (ArticleComment) userSession.holder.getArticleComments().getStateStorage().get(commentId);
                    if (comment != null) {
                        builder.add(comment);
                    }
                }
                ListIterator commentsIterator = articleCommentsPager.getComments().listIterator();
                while (true) {
                    ListIterator stateIterator = commentsIterator;
                    if (!stateIterator.hasNext()) {
                        break;
                    }
                    String commentId = (String) stateIterator.next();
                    ArticleComment comment = (ArticleComment) userSession.holder.getArticleComments().getStateStorage().get(commentId);
                    if (comment != null) {
                        builder.add(comment);
                    }
                }
                List built = kotlin.collections.CollectionsKt.build(builder);
                // group the comments by the id of their root comment
                LinkedHashMap map = new LinkedHashMap<>();
                ListIterator builtIterator = built.listIterator(0);
                while (true) {
                    ListIterator listIterator = builtIterator;
                    if (!listIterator.hasNext()) {
                        return map;
                    }
                    Object item = listIterator.next();
                    String rootCommentId = ((ArticleComment) item).getRootCommentID();
                    // Groups appear in order of first appearance, and a null root comment id is
                    // its own key, since LinkedHashMap accepts null. For example, a (root null), b
                    // (root a) and c (root a) give {null: [a], a: [b, c]}.
                    Object group = map.get(rootCommentId);
                    if (group == null) {
                        group = new ArrayList<>();
                        map.put(rootCommentId, group);
                    }
                    ((List) group).add(item);
                }
            }
            case 2:
                return collectComments();
            default:
                return collectComments();
        }
    }
}
