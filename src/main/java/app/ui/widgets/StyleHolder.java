/*
 * Holds one ComposableLambda, built once at class load from SlotContentLambda.DIVIDER_SLOT with
 * tracking off, for reuse as a default.
 */
package app.ui.widgets;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class StyleHolder {
    public static final ComposableLambda DefaultStyle = ComposableLambdaKt.composableLambdaInstance(1513973918, false, SlotContentLambda.DIVIDER_SLOT);
}
