/*
 * Shared Function0 instances that do nothing except return Unit, for places that need a callback
 * but have no action to run.
 */
package app.inbox;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/*
 * No-op callbacks.
 */
public final class EmptyAction extends Lambda implements Function0 {
    /**
     * The two preallocated instances differ only in mode, and invoke returns Unit.INSTANCE for
     * either, so callers can reuse them instead of allocating.
     */
    public static final EmptyAction noOp = new EmptyAction(0);
    public static final EmptyAction noOpAlt = new EmptyAction(1);
    public final int mode;

    public EmptyAction(int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
