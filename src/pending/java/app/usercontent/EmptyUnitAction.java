/*
 * Function0 that does nothing and returns Unit. Two shared instances exist, with kinds 0 and 1,
 * and both behave the same.
 */
package app.usercontent;

import app.reading.ui.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction extends LambdaBase implements Function0 {
    public final int kind;
    /**
     * Callers can reuse these two instances wherever a do-nothing Function0 is needed, instead of
     * creating a new one.
     */
    public static final EmptyUnitAction noOpFirst = new EmptyUnitAction(0);
    public static final EmptyUnitAction noOpSecond = new EmptyUnitAction(1);

    public EmptyUnitAction(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
