/*
 * Three-argument function that ignores all its arguments and always returns null; INSTANCE is
 * built with arity 3.
 */
package app.coroutines;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NullFunction3 extends Lambda implements Function3 {
    public static final NullFunction3 INSTANCE = new NullFunction3(3);

    /**
     * The arity goes to the Lambda base and should match the three parameters of invoke.
     */
    public NullFunction3(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return null;
    }
}
