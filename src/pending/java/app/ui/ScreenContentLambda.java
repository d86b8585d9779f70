package app.ui;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of one renderScreen call so invoke can repeat that call with whatever
 * composer it is given.
 */
public final class ScreenContentLambda extends LambdaBase implements Function2 {

    public final Function1 $onClick;

    public final Function1 $onDismiss;

    public final int $$changed;

    public final int $$changed1;

    public final int $$default;

    public final app.text.AnnotatedText2 $navController;

    public final app.modifier.Modifier2 $modifier;

    public final long $timeoutMs;

    public final app.text.TextStyle $currentScreen;

    public ScreenContentLambda(app.text.AnnotatedText2 annotatedtext, app.modifier.Modifier2 modifier, long l, app.text.TextStyle textstyle, int i, Function1 function1, Function1 function11, int j, int k) {
        $navController = annotatedtext;
        $modifier = modifier;
        $timeoutMs = l;
        $currentScreen = textstyle;
        $$changed = i;
        $onClick = function1;
        $onDismiss = function11;
        $$changed1 = j;
        $$default = k;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        app.runtime.Composer composer = (app.runtime.Composer)obj;
        ((Number)obj1).intValue();
        // The incoming int is read as a Number and discarded. Only $$changed1 gets bit 0 forced
        // before updateChangedFlags; $$changed and $$default pass unchanged.
        app.render.ComposableRenderer.renderScreen($navController, $modifier, $timeoutMs, $currentScreen, $$changed, $onClick, $onDismiss, composer, ComposeUtils.updateChangedFlags($$changed1 | 1), $$default);
        return Unit.INSTANCE;
    }
}
