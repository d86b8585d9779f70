package app.ui;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.runtime.CompositionLocalKey;
import app.runtime.ObservableValue;
import app.shape.ShapeState;
import app.badge.BadgeBoxScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda extends LambdaBase implements Function2 {

    public final app.function.ComposeFunction3 $content;

    public final Function0 $onClick;

    public final long $containerColor;

    public final long $contentColor;

    public final ObservableValue $shape;

    public final BadgeBoxScope $border;

    public final float $elevation;

    public final app.modifier.Modifier2 modifier;

    public final Function2 $interactions;

    public ButtonContentLambda(app.function.ComposeFunction3 composefunction3, Function0 function0, long l, long l1, ShapeState shapestate, BadgeBoxScope badgeboxscope, float f, app.modifier.Modifier2 modifier1, Function2 function2) {
        $content = composefunction3;
        $onClick = function0;
        $containerColor = l;
        $contentColor = l1;
        $shape = shapestate;
        $border = badgeboxscope;
        $elevation = f;
        modifier = modifier1;
        $interactions = function2;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        app.runtime.Composer composer = (app.runtime.Composer)obj;
        // Only bits 0, 1 and 3 are tested. For example, i = 2 or 6 (6 & 0xb = 2) skips when the
        // composer is skipping, while i = 3 or 10 always runs the body.
        int i = ((Number)obj1).intValue();
        // Skip when nothing changed and the composer allows skipping
        if ((i & 0xb) != 2 || !((app.runtime.ComposerImpl)composer).isSkipping()) {
            CompositionLocalKey compositionlocalkey = app.runtime.ComposeDefaults.compositionLocalKey;
            // A new ClickableButtonLambda over the captured fields goes through
            // rememberComposableLambda under a fixed key. The result is then given to $content
            // together with the constant flags 6.
            app.composable.ComposableLambda lambda = ComposeUtils.rememberComposableLambda(composer, -573345425, new ClickableButtonLambda($onClick, $containerColor, $contentColor, $shape, $border, $elevation, modifier, $interactions));
            $content.invoke(lambda, composer, Integer.valueOf(6));
        } else {
            ((app.runtime.ComposerImpl)composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
