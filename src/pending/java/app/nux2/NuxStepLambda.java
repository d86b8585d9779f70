/*
 * Zero-argument lambda whose result depends on a step number fixed at construction. Eight shared
 * instances cover steps 0 to 7 and are created in the static initializer. Steps 0 to 4 and 6
 * return Unit. Step 5, step 7 and any other number call mutableStateOf with an empty string and
 * the EmptyPolicy instance on each call.
 */
package app.nux2;

import compose.EmptyPolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.reading.ui.LambdaBase;

import snapshots.ComposeRuntime;

public final class NuxStepLambda extends LambdaBase implements Function0 {
    public static final NuxStepLambda STEP_FOUR;
    public static final NuxStepLambda STEP_ONE;
    public static final NuxStepLambda STEP_SEVEN;
    public static final NuxStepLambda STEP_SIX;
    public static final NuxStepLambda STEP_THREE;
    public static final NuxStepLambda STEP_TWO;
    public static final NuxStepLambda STEP_ZERO;
    public static final NuxStepLambda STEP_FIVE;
    public final int step;

    /**
     * The constructor is public, so steps outside 0 to 7 can exist; they take the default branch
     * like step 7.
     */
    public NuxStepLambda(int i) {
        super(0);
        this.step = i;
    }

    static {
        STEP_ZERO = new NuxStepLambda(0);
        STEP_ONE = new NuxStepLambda(1);
        STEP_TWO = new NuxStepLambda(2);
        STEP_THREE = new NuxStepLambda(3);
        STEP_FOUR = new NuxStepLambda(4);
        STEP_FIVE = new NuxStepLambda(5);
        STEP_SIX = new NuxStepLambda(6);
        STEP_SEVEN = new NuxStepLambda(7);
    }

    @Override
    public final Object invoke() {
        EmptyPolicy structuralEqualityPolicy = EmptyPolicy.INSTANCE;
        int i = this.step;
        // For example, STEP_THREE.invoke() returns Unit, while STEP_FIVE and STEP_SEVEN both reach
        // a mutableStateOf call holding an empty string.
        switch (i) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                switch (i) {
                    case 5:
                        return ComposeRuntime.mutableStateOf("", structuralEqualityPolicy);
                    default:
                        return ComposeRuntime.mutableStateOf("", structuralEqualityPolicy);
                }
            case 6:
                return Unit.INSTANCE;
            default:
                switch (i) {
                    case 5:
                        return ComposeRuntime.mutableStateOf("", structuralEqualityPolicy);
                    default:
                        return ComposeRuntime.mutableStateOf("", structuralEqualityPolicy);
                }
        }
    }
}
