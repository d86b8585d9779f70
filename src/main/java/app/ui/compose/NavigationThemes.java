/*
 * Builds three shared composable lambdas once at class load, each under a fixed key with tracking
 * turned off: light and dark wrap NoOpContent entries, and icon wraps the shared back-arrow
 * lambda.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class NavigationThemes {

    public static final ComposableLambda lightStyle;

    public static final ComposableLambda darkStyle;

    public static final ComposableLambda iconStyle;

    static {
        NoOpContent noOp = NoOpContent.NO_OP;
        lightStyle = ComposableLambdaKt.composableLambdaInstance(1485523511, false, noOp);
        darkStyle = ComposableLambdaKt.composableLambdaInstance(-1634094659, false, NoOpContent.NO_OP_SLOT);
        iconStyle = ComposableLambdaKt.composableLambdaInstance(1539670956, false, NavigateBackIconLambda.instance);
    }
}
