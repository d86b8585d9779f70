/*
 * Zero-argument factory for state holders, exposed as two shared instances. Kind 0,
 * booleanProvider, returns ComposeRuntime.mutableStateOf with Boolean.FALSE. Any other kind, such
 * as stateProvider, returns mutableStateOf with a new CommentState built from null, 0L and 7. Both
 * calls use the policy from t3_2.a.
 */
package app.gallery;

import app.comments.state.CommentState;
import app.compose.ComposeRuntime;
import app.reading.ui.LambdaBase;

import h5.q1_2;
import h5.t3_2;

import kotlin.jvm.functions.Function0;

public final class StateProviderLambda extends LambdaBase implements Function0 {
    public static final StateProviderLambda booleanProvider = new StateProviderLambda(0);
    public static final StateProviderLambda stateProvider = new StateProviderLambda(1);
    public final int kind;

    public StateProviderLambda(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        t3_2 policy = t3_2.a;
        int kind = this.kind;
        // Nothing is cached: every invoke calls mutableStateOf again, and non-zero kinds build a
        // new CommentState each time. The inner switch repeats the kind test, so both outer
        // branches give the same result for a given kind.
        switch (kind) {
            case 0:
                {
                    q1_2 state;
                    switch (kind) {
                        case 0:
                            state = ComposeRuntime.mutableStateOf(Boolean.FALSE, policy);
                            break;
                        default:
                            state = ComposeRuntime.mutableStateOf(new CommentState((String) null, 0L, 7), policy);
                            break;
                    }
                    return state;
                }
            default:
                {
                    q1_2 state;
                    switch (kind) {
                        case 0:
                            state = ComposeRuntime.mutableStateOf(Boolean.FALSE, policy);
                            break;
                        default:
                            state = ComposeRuntime.mutableStateOf(new CommentState((String) null, 0L, 7), policy);
                            break;
                    }
                    return state;
                }
        }
    }
}
