/*
 * Binds a user to a CommentActionHandler as a no-argument function that opens that user's profile
 * when invoked. The selector is branched on twice, but every path ends in openProfile(user) and
 * then returns Unit, so its value does not change the behavior.
 */
package app.feed3;

import ai.zalvilix.wire.models.User;

import app.comments.CommentActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserActionInvoker extends Lambda implements Function0 {
    public final int $r8$classId;
    public final CommentActionHandler $actions;
    public final User $user;

    /**
     * The selector i is stored as given. No range is checked because every value leads to the same
     * call.
     */
    public UserActionInvoker(CommentActionHandler actions, User user, int i) {
        super(0);
        this.$r8$classId = i;
        this.$actions = actions;
        this.$user = user;
    }

    @Override
    public final Object invoke() {
        CommentActionHandler commentActionHandler = this.$actions;
        User user = this.$user;
        int classId = this.$r8$classId;
        switch (classId) {
            case 0:
                switch (classId) {
                    case 0:
                        commentActionHandler.openProfile(user);
                        break;
                    default:
                        commentActionHandler.openProfile(user);
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (classId) {
                    case 0:
                        commentActionHandler.openProfile(user);
                        break;
                    default:
                        commentActionHandler.openProfile(user);
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
