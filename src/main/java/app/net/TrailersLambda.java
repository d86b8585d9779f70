/*
 * Supplies one shared Kotlin function object that takes no arguments; invoking it throws an
 * IllegalStateException saying trailers are not available.
 */
package app.net;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class TrailersLambda extends Lambda implements Function0 {
    public static final TrailersLambda INSTANCE = new TrailersLambda(0);

    @Override
    public final Object invoke() {
        throw new IllegalStateException("trailers not available".toString());
    }

    public TrailersLambda(int arity) {
        super(arity);
    }
}
