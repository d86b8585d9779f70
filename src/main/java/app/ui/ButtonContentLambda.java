/*
 * Builds a button's content slot. When the composer invokes it, it wraps the captured click
 * handler, colors, shape state, padding, elevation, modifier and interaction function in a
 * ClickableButtonLambda. It registers that wrapper as a composable lambda and hands it to the
 * captured three-argument content function. Every captured value is fixed at construction, so new
 * inputs need a new instance.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda extends Lambda implements Function2 {

    public final kotlin.jvm.functions.Function3 $content;

    public final Function0 $onClick;

    public final long $containerColor;

    public final long $contentColor;

    public final State $shape;

    public final PaddingValues $border;

    public final float $elevation;

    public final androidx.compose.ui.Modifier modifier;

    public final Function2 $interactions;

    /**
     * Arguments are stored in order, and some names do not match their types; for example, $border
     * holds the PaddingValues.
     */
    public ButtonContentLambda(kotlin.jvm.functions.Function3 composefunction3, Function0 function0, long l, long l1, State shapestate, PaddingValues badgeboxscope, float f, androidx.compose.ui.Modifier modifier1, Function2 function2) {
        super(2);
        $content = composefunction3;
        $onClick = function0;
        $containerColor = l;
        $contentColor = l1;
        $shape = shapestate;
        $border = badgeboxscope;
        $elevation = f;
        modifier = modifier1;
        $interactions = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        // The flags int drives the skip check below. With i = 2, 2 & 0xb = 2, so the group is
        // skipped when the composer is skipping. With i = 1 the result is 1, so the content always
        // composes.
        int i = ((Number)obj1).intValue();
        // Skip when nothing changed and the composer allows skipping
        if ((i & 0xb) != 2 || !composer.getSkipping()) {
            // composableLambda keeps one wrapper under this fixed key and swaps in the new block
            // on each composition; true marks the wrapper as tracked.
            androidx.compose.runtime.internal.ComposableLambda lambda = ComposableLambdaKt.composableLambda(composer, -573345425, true, new ClickableButtonLambda($onClick, $containerColor, $contentColor, $shape, $border, $elevation, modifier, $interactions));
            // Passes a fixed flags value of 6 instead of deriving one from i.
            $content.invoke(lambda, composer, Integer.valueOf(6));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
