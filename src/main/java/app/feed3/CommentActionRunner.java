/*
 * Binds one comment operation to a CommentActionHandler and an ArticleComment so it can be passed
 * around as a no-argument Kotlin function. The integer selector fixed at construction picks the
 * operation. invoke always calls run and returns Unit, and run forwards the stored comment to the
 * matching handler method. Selectors 0–4 and 6–9 map to the same five calls (edit, delete, report,
 * upvote, downvote), and 5 opens the comment's thread.
 */
package app.feed3;

import ai.zalvilix.wire.models.ArticleComment;

import app.comments.CommentActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentActionRunner extends Lambda implements Function0 {
    /**
     * Chooses which handler call run makes. It is set once in the constructor and never changes.
     */
    public final int $r8$classId;
    public final CommentActionHandler $actions;
    public final ArticleComment $comment;

    public CommentActionRunner(CommentActionHandler actions, ArticleComment articleComment, int i) {
        super(0);
        this.$r8$classId = i;
        this.$actions = actions;
        this.$comment = articleComment;
    }

    public final void run() {
        int classId = this.$r8$classId;
        ArticleComment articleComment = this.$comment;
        CommentActionHandler actions = this.$actions;
        switch (classId) {
            case 0:
                actions.editComment(articleComment);
                return;
            case 1:
                actions.deleteComment(articleComment);
                return;
            case 2:
                actions.reportComment(articleComment);
                return;
            case 3:
                actions.upvote(articleComment);
                return;
            case 4:
                actions.onDownvote(articleComment);
                return;
            case 5: {
                // Without a parent id the comment's own id is used
                String parentId = articleComment.getRootCommentID();
                String id = articleComment.getId();
                // Example: a reply with root id "r1" and own id "c7" passes "r1" as the thread id
                // and "c7" as the last argument; a top-level comment with id "c7" passes "c7" for
                // both.
                String threadId = parentId == null ? id : parentId;
                actions.openCommentThread(articleComment.getSubjectType(), threadId, articleComment.getSubjectID(), id);
                return;
            }
            case 6:
                actions.editComment(articleComment);
                return;
            case 7:
                actions.deleteComment(articleComment);
                return;
            case 8:
                actions.reportComment(articleComment);
                return;
            case 9:
                actions.upvote(articleComment);
                return;
            // Reached by 10 and by any value not listed above, negatives included, so an
            // unexpected selector downvotes instead of failing.
            default:
                actions.onDownvote(articleComment);
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                run();
                return Unit.INSTANCE;
            case 1:
                run();
                return Unit.INSTANCE;
            case 2:
                run();
                return Unit.INSTANCE;
            case 3:
                run();
                return Unit.INSTANCE;
            case 4:
                run();
                return Unit.INSTANCE;
            case 5:
                run();
                return Unit.INSTANCE;
            case 6:
                run();
                return Unit.INSTANCE;
            case 7:
                run();
                return Unit.INSTANCE;
            case 8:
                run();
                return Unit.INSTANCE;
            case 9:
                run();
                return Unit.INSTANCE;
            default:
                run();
                return Unit.INSTANCE;
        }
    }
}
