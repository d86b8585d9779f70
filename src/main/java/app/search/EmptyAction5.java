/*
 * A zero-argument callback that returns Unit and has no side effects; INSTANCE is one shared copy
 * built with arity 0.
 */
package app.search;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction5 extends Lambda implements Function0 {
    public static final EmptyAction5 INSTANCE = new EmptyAction5(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction5(int arity) {
        super(arity);
    }
}
