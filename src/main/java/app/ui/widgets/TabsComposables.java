/*
 * Four untracked composable lambdas, each with its own fixed key and wrapping one
 * SlotContentLambda constant, all created once when the class is initialised. No two share a key.
 */
package app.ui.widgets;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class TabsComposables {
    public static final ComposableLambda labelLambda = ComposableLambdaKt.composableLambdaInstance(-851066415, false, SlotContentLambda.EMPTY);
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(1871325137, false, SlotContentLambda.TEXT_FIELD_SLOT);
    public static final ComposableLambda trailingLambda = ComposableLambdaKt.composableLambdaInstance(828140562, false, SlotContentLambda.SPACING_SLOT);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(164974099, false, SlotContentLambda.ICON_SLOT);
}
