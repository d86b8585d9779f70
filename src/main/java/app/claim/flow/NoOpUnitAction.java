/*
 * A zero-argument function that does nothing and returns Unit, shared through the single INSTANCE
 * so callers need not create one.
 */
package app.claim.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpUnitAction extends Lambda implements Function0 {

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpUnitAction(int arity) {
        super(arity);
    }
}
