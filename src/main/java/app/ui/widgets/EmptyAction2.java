/*
 * A single shared no-argument function that does nothing and returns Unit, for places that need a
 * Function0 callback but no action.
 */
package app.ui.widgets;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction2 extends Lambda implements Function0 {
    public static final EmptyAction2 Empty;
    static {
        Empty = new EmptyAction2(0);
    }

    public EmptyAction2(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
