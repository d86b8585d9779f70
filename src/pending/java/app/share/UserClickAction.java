package app.share;

import ai.zalvilix.wire.models.User;

import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that reports a user to onSelect. Kind 0 passes user.userId and any other kind
 * passes the whole User.
 */
public final class UserClickAction extends LambdaBase implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final User user;

    public UserClickAction(final Function1 onSelect, final User user, final int n) {
        this.kind = n;
        super(0);
        this.onSelect = onSelect;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        // All branches call dispatch, which decides the argument.
        switch (kind) {
            case 0: {
                this.dispatch();
                return Unit.INSTANCE;
            }
            case 1: {
                this.dispatch();
                return Unit.INSTANCE;
            }
            default: {
                this.dispatch();
                return Unit.INSTANCE;
            }
        }
    }

    public final void dispatch() {
        switch (kind) {
            case 0:
                // userId is read at click time, not at construction, so later changes to the same
                // User object are seen.
                this.onSelect.invoke(this.user.userId);
                break;
            case 1:
                this.onSelect.invoke(this.user);
                break;
            default:
                this.onSelect.invoke(this.user);
                break;
        }
    }
}
