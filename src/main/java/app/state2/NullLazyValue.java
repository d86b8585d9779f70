/*
 * A zero-argument Kotlin function that always returns null; INSTANCE is built with arity 0 to
 * match Function0.
 */
package app.state2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullLazyValue extends Lambda implements Function0 {
    public static final NullLazyValue INSTANCE = new NullLazyValue(0);

    @Override 
    public final Object invoke() {
        return null;
    }

    public NullLazyValue(int arity) {
        super(arity);
    }
}
