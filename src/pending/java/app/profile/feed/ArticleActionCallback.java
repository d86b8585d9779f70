/*
 * Binds a CommentActionHandler and a CommentRowItem into a no-argument callback for a single
 * comment action. The variant fixed at construction picks edit, delete, report, upvote or
 * downvote, and invoke always delegates to applyAction and returns Unit.
 */
package app.profile.feed;

import app.comments.CommentActionHandler;
import app.comments.CommentRowItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of the CommentActionHandler actions on the captured row's comment.
public final class ArticleActionCallback extends dl.m_2 implements Function0 {
    /**
     * The mapping is 0 edit, 1 delete, 2 report and 3 upvote; every other value, including
     * negatives, falls through to onDownvote.
     */
    public final int variant;
    public final CommentActionHandler handler;
    public final CommentRowItem item;

    public ArticleActionCallback(CommentActionHandler commentActionHandler, CommentRowItem commentRowItem, int variant) {
        super(0);
        this.variant = variant;
        this.handler = commentActionHandler;
        this.item = commentRowItem;
    }

    /**
     * Each branch forwards only the row's comment field, read when the callback runs; the rest of
     * the CommentRowItem is not passed to the handler.
     */
    public final void applyAction() {
        switch (this.variant) {
            case 0:
                this.handler.editComment(this.item.comment);
                return;
            case 1:
                this.handler.deleteComment(this.item.comment);
                return;
            case 2:
                this.handler.reportComment(this.item.comment);
                return;
            case 3:
                this.handler.onUpvote(this.item.comment);
                return;
            default:
                this.handler.onDownvote(this.item.comment);
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                applyAction();
                return Unit.INSTANCE;
            case 1:
                applyAction();
                return Unit.INSTANCE;
            case 2:
                applyAction();
                return Unit.INSTANCE;
            case 3:
                applyAction();
                return Unit.INSTANCE;
            default:
                applyAction();
                return Unit.INSTANCE;
        }
    }
}
