/*
 * Replays CommentComposables.ContentWithSpacing with values captured at construction: a modifier,
 * three floats, two ints and a content function. It uses the saved flags instead of the ones it is
 * invoked with.
 */
package app.ui;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.ui3.CommentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedLambda extends LambdaBase implements Function2 {

    public final Function2 $content;

    public final int $$changed;

    public final int $$changed1;

    public final int elevation;

    public final float padding;

    public final float $padding;

    public final int radius;

    public final float alpha;

    public final app.modifier.Modifier2 width;

    /**
     * Fields take constructor values in order. width holds the modifier and padding the first
     * float; elevation and radius hold the ints, and $padding and alpha hold the other floats.
     */
    public AnimatedLambda(app.modifier.Modifier2 modifier, float f, int i, int j, float f1, float f2, Function2 function2, int k, int l) {
        width = modifier;
        padding = f;
        elevation = i;
        radius = j;
        $padding = f1;
        alpha = f2;
        $content = function2;
        $$changed = k;
        $$changed1 = l;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        app.runtime.Composer composer = (app.runtime.Composer)obj;
        ((Number)obj1).intValue();
        // Bit 0 is ORed into $$changed, so 0 becomes 1.
        CommentComposables.ContentWithSpacing(width, padding, elevation, radius, $padding, alpha, $content, composer, ComposeUtils.updateChangedFlags($$changed | 1), $$changed1);
        return Unit.INSTANCE;
    }
}
