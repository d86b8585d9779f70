/*
 * A one-argument callback that ignores its input and always returns null.
 */
package app.search;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class NullFunction1 extends Lambda implements Function1 {
    public static final NullFunction1 ZERO = new NullFunction1(0);
    public static final NullFunction1 ONE = new NullFunction1(1);
    public static final NullFunction1 TWO = new NullFunction1(2);
    public static final NullFunction1 THREE = new NullFunction1(3);

    /**
     * The int argument is neither stored nor used, and every instance passes arity 1 to Lambda, so
     * ZERO through THREE behave identically.
     */
    public NullFunction1(int i) {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
