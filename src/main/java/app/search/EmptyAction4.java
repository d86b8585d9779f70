/*
 * A zero-argument callback whose invoke does no work and returns Unit; INSTANCE is a shared copy
 * constructed with arity 0.
 */
package app.search;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction4 extends Lambda implements Function0 {
    public static final EmptyAction4 INSTANCE = new EmptyAction4(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction4(int arity) {
        super(arity);
    }
}
