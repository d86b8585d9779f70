package app.threads.avatar;

import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpLambda extends LambdaBase implements Function0 {
    /**
     * This one shared instance returns Unit and has no side effects.
     */
    public static final NoOpLambda INSTANCE = new NoOpLambda(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpLambda(int i) {
        super(i);
    }
}
