package app.share;

import ai.zalvilix.wire.models.User;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that reports a user to onSelect. Kind 0 passes user.id and any other kind
 * passes the whole User.
 */
public final class UserClickAction extends Lambda implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final User user;

    public UserClickAction(final Function1 onSelect, final User user, final int n) {
        super(0);
        this.kind = n;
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
                // The id is read at click time, not at construction, so later changes to the same
                // User object are seen.
                this.onSelect.invoke(this.user.getId());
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
