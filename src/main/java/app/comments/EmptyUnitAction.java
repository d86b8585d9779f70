/*
 * A shared no-op Function0 whose invoke just returns Unit.
 */
package app.comments;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction extends Lambda implements Function0 {
    /**
     * The single instance is built with arity 0, matching invoke's lack of arguments.
     */
    public static final EmptyUnitAction INSTANCE = new EmptyUnitAction(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyUnitAction(int arity) {
        super(arity);
    }
}
