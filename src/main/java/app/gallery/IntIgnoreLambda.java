/*
 * Shared one-argument callback that accepts a number, reads its int value, discards it and returns
 * Unit. An argument that is not a Number throws ClassCastException.
 */
package app.gallery;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntIgnoreLambda extends Lambda implements Function1 {
    public static final IntIgnoreLambda instance = new IntIgnoreLambda(1);

    @Override
    public final Object invoke(Object o) {
        ((Number) o).intValue();
        return Unit.INSTANCE;
    }

    public IntIgnoreLambda(int arity) {
        super(arity);
    }
}
