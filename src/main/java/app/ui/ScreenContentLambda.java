/*
 * Replays a ComposableRenderer.renderScreen call with the arguments captured at construction and
 * ignores the flags int it is invoked with. Despite their names, $navController holds the
 * AnnotatedString text and $currentScreen holds the TextStyle. renderScreen receives all values in
 * constructor order.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda extends Lambda implements Function2 {

    public final Function1 $onClick;

    public final Function1 $onDismiss;

    public final int $$changed;

    public final int $$changed1;

    public final int $$default;

    public final androidx.compose.ui.text.AnnotatedString $navController;

    public final androidx.compose.ui.Modifier $modifier;

    public final long $timeoutMs;

    public final androidx.compose.ui.text.TextStyle $currentScreen;

    /**
     * The int i is stored in $$changed but reaches renderScreen as a plain argument. j is the
     * flags word that gets bit 0 forced, and k is passed as $$default.
     */
    public ScreenContentLambda(androidx.compose.ui.text.AnnotatedString annotatedtext, androidx.compose.ui.Modifier modifier, long l, androidx.compose.ui.text.TextStyle textstyle, int i, Function1 function1, Function1 function11, int j, int k) {
        super(2);
        $navController = annotatedtext;
        $modifier = modifier;
        $timeoutMs = l;
        $currentScreen = textstyle;
        $$changed = i;
        $onClick = function1;
        $onDismiss = function11;
        $$changed1 = j;
        $$default = k;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        ((Number)obj1).intValue();
        // updateChangedFlags($$changed1 | 1) sets bit 0 of the saved flags, so 0 is passed as 1;
        // $$default goes through as is.
        app.render.ComposableRenderer.renderScreen($navController, $modifier, $timeoutMs, $currentScreen, $$changed, $onClick, $onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags($$changed1 | 1), $$default);
        return Unit.INSTANCE;
    }
}
