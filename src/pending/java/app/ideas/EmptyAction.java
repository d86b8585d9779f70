/*
 * Zero-argument function that does nothing and returns Unit, shared through INSTANCE.
 */
package app.ideas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0<Object> {
    public static final EmptyAction INSTANCE = new EmptyAction(0);

    /**
     * The int is passed to Lambda as the arity. INSTANCE passes 0, which matches Function0.
     */
    public EmptyAction(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
