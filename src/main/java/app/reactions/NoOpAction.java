/*
 * Zero-argument function that does nothing and returns Unit; the shared INSTANCE means callers
 * need not allocate a new one.
 */
package app.reactions;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction(int arity) {
        super(arity);
    }
}
