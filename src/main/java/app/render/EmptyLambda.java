/*
 * Supplies one shared Kotlin function object that takes no arguments and returns Kotlin's empty
 * list singleton on each call, so callers get an empty default without a new allocation.
 */
package app.render;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.collections.EmptyList;

public final class EmptyLambda extends Lambda implements Function0 {
    public static final EmptyLambda INSTANCE = new EmptyLambda(0);

    @Override
    public final Object invoke() {
        Object set = EmptyList.INSTANCE;
        return set;
    }

    public EmptyLambda(int arity) {
        super(arity);
    }
}
