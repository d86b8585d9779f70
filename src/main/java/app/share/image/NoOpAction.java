/*
 * Zero-argument function that does nothing and returns Unit, with NOOP as a shared instance.
 */
package app.share.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction NOOP = new NoOpAction(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored; super(0) declares an arity of zero.
     */
    public NoOpAction(int i) {
        super(0);
    }
}
