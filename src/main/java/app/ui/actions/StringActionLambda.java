/*
 * Wraps a one-argument callback and a fixed string into a no-argument function. Invoking it passes
 * the stored string to the callback and returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringActionLambda extends Lambda implements Function0 {
    /**
     * The switch in invoke reads this, but each branch, including default, runs the same dispatch,
     * so its value does not change the result.
     */
    public final int kind;

    public final Function1 action;
    public final String value;

    public StringActionLambda(int kind, String str, Function1 action) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;

        this.action = action;
        this.value = str;
    }

    public final void dispatch() {
        this.action.invoke(value);
    }

    @Override
    public final java.lang.Object invoke() {
        switch (kind) {
            case 0: dispatch(); return Unit.INSTANCE;
            case 1: dispatch(); return Unit.INSTANCE;
            case 2: dispatch(); return Unit.INSTANCE;
            case 3: dispatch(); return Unit.INSTANCE;
            case 4: dispatch(); return Unit.INSTANCE;
            case 5: dispatch(); return Unit.INSTANCE;
            case 6: dispatch(); return Unit.INSTANCE;
            case 7: dispatch(); return Unit.INSTANCE;
            default: dispatch(); return Unit.INSTANCE;
        }
    }
}
