/*
 * A two-argument composable content lambda, shared as INSTANCE, that draws the R.drawable.x image
 * with the label "close" through b5.j2_2.a.
 */
package app.search;

import ai.zalvilix.wire.R;

import app.reading.ui.Lambda;

import h5.Composer;
import h5.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent extends Lambda implements Function2 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // If the masked flags equal 2 and the composer is skipping, it jumps to the group end and
        // draws nothing; any other flags, such as 4 (4 & 11 = 0), redraw the image.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            h5.m1_2 compositionLocalKey = h5.z_2.a;
            b5.j2_2.a(56, 12, 0L, composer, null, h6.v_2.m0(R.drawable.x, composer), "close");
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public CloseButtonContent(int arity) {
        super(arity);
    }
}
