/*
 * Shared no-op Function0: invoking INSTANCE does nothing and returns Unit, so it can fill a
 * required callback parameter.
 */
package app.ui.widgets;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The int is the arity handed to Lambda; INSTANCE passes 0.
     */
    public EmptyAction(int i) {
        super(i);
    }
}
