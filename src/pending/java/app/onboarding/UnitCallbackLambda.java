/*
 * No-argument callbacks that return Unit and have no other effect; the five shared constants
 * differ only in their index.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.reading.ui.LambdaBase;

public final class UnitCallbackLambda extends LambdaBase implements Function0 {
    public static final UnitCallbackLambda NOOP_0 = new UnitCallbackLambda(0);
    public static final UnitCallbackLambda NOOP_1 = new UnitCallbackLambda(1);
    public static final UnitCallbackLambda NOOP_2 = new UnitCallbackLambda(2);
    public static final UnitCallbackLambda NOOP_3 = new UnitCallbackLambda(3);
    public static final UnitCallbackLambda NOOP_4 = new UnitCallbackLambda(4);
    /**
     * Stored but has no effect on the result; every index, including any outside 0 to 4, takes the
     * same path.
     */
    public final int index;

    /**
     * Public, so instances with any other index can be made and behave the same way.
     */
    public UnitCallbackLambda(int i) {
        this.index = i;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
