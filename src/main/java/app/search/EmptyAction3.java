/*
 * A zero-argument callback with an empty body that returns Unit; INSTANCE is the single shared
 * copy, built with arity 0.
 */
package app.search;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction3 extends Lambda implements Function0 {
    public static final EmptyAction3 INSTANCE = new EmptyAction3(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction3(int arity) {
        super(arity);
    }
}
