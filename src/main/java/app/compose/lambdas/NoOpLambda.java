/*
 * Two shared zero-argument functions that do nothing and return Unit. ScoreLabelContent passes
 * noOpSecond where a function argument is required.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda extends Lambda implements Function0 {
    public static final NoOpLambda noOpFirst = new NoOpLambda(0);
    public static final NoOpLambda noOpSecond = new NoOpLambda(1);

    /**
     * Only tells the two instances apart; both switch branches in invoke return Unit.INSTANCE.
     */
    public final int variant;

    public NoOpLambda(int variant) {
        super(0);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant){
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }

    }
}
