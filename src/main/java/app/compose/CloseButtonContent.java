/*
 * Draws a 24-sized icon from the drawable x, labelled with the close string resource, as the body
 * of a composable lambda. Drawing is skipped when the change flags allow it and the composer is
 * skipping.
 */
package app.compose;

import ai.zalvilix.wire.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compat.ComposeBridges;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent extends Lambda implements Function2 {

    public static final CloseButtonContent INSTANCE = new CloseButtonContent(2);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        ComposerImpl composerImpl;
        // Masking with 11 keeps bits 0, 1 and 3, and skipping is tried only when the result is 2.
        // For example, flags 2 or 6 give 2, while 3 or 10 give 3 or 10 and always draw.
        if ((intValue & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.x, composer, 0);
            String closeLabel = StringResources_androidKt.stringResource(R.string.close, composer, 0);
            ComposeBridges.icon(painterResource, closeLabel, ComposeBridges.size(Modifier.Companion, 24), composer);
        }
        return Unit.INSTANCE;
    }

    public CloseButtonContent(int i) {
        super(i);
    }
}
