/*
 * Draws a close icon from the x-circle drawable at size 28, described as "Close", unless the
 * Composer can reuse its previous output. Only one shared instance exists, and
 * CloseButtonLambdaHolder wraps it as a composable lambda.
 */
package velrera;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import modifiers.ModifierCompanion;

import painting.Painter;

import resources.ResourceResolver;

import runtime.ComposeDefaults;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;

import app.ui.content.ImageComposables;

public final class CloseButtonContent extends LambdaBase implements Function2 {
    /**
     * The 2 passed to the superclass matches the two-argument invoke.
     */
    public static final CloseButtonContent instance = new CloseButtonContent(2);

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int i = ((Number) object2).intValue();
        // Drawing is skipped only when the flags masked with 11 equal 2 and the composer reports
        // it is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocalKey compositionLocalKey = ComposeDefaults.defaultKey;
        Painter painter = ResourceResolver.painterResource(ai.zalvilix.wire.R.drawable.x_circle, composer);
        ImageComposables.icon(440, 8, 0L, composer,
                androidx.compose.foundation.layout.d_2.o(ModifierCompanion.instance, 28), painter, "Close");
        return Unit.INSTANCE;
    }

    public CloseButtonContent(int i) {
        super(i);
    }
}
