/*
 * Composable lambda that shows the profile email placeholder string as text through
 * ComposeBridges.text, and skips that work when the composer allows it.
 */
package app.ui.wrappers;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compat.ComposeBridges;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EmailPlaceholderComposable extends Lambda implements Function2 {
    public static final EmailPlaceholderComposable INSTANCE = new EmailPlaceholderComposable(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips recomposition when nothing changed
        if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Any other changed mask, e.g. 3 (3 & 0xb = 3), or a composer that is not skipping
            // ends up here; with 2 or 6 (6 & 0xb = 2) and skipping set, the group is skipped.
            ComposeBridges.text(StringResources_androidKt.stringResource(ai.zalvilix.wire.R.string.save_profile_input_email_placeholder, composer, 0), composer);
        }
        return Unit.INSTANCE;
    }

    public EmailPlaceholderComposable(int i) {
        super(i);
    }
}
