/*
 * A labelled deferred computation whose resolve runs the stored action. Kind 0 discards the
 * action's result and returns -1. Kind 1 is always created with the flag set to true.
 */
package app.nodes;

import kotlin.jvm.functions.Function0;

import tasks.LazyCallable;

public final class DeferredLong extends DeferredBase {
    public final Function0 action;
    public final int kind; // 0 = result ignored, 1 = action supplies the long result

    public DeferredLong(String label, boolean flag, Function0 runnable) {
        super(label, flag); this.kind = 0; this.action = runnable;
    }

    public DeferredLong(String label, LazyCallable callable) {
        super(label, true); this.kind = 1; this.action = callable;
    }

    @Override public final long resolve() {
        switch (kind) {
            case 0: action.invoke(); return -1L;
            // The action's result must be a Number or the cast throws; for example, an Integer 7
            // resolves to 7L.
            default: return ((Number) action.invoke()).longValue();
        }
    }
}
