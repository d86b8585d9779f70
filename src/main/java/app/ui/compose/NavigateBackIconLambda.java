/*
 * Composable lambda that draws the auto-mirrored filled back-arrow vector icon, labelled with the
 * localized navigate-back description; its one shared instance is wrapped by
 * NavigationThemes.iconStyle.
 */
package app.ui.compose;

import ai.zalvilix.wire.R;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.resources.ResourceResolver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.content.ImageComposables;

public final class NavigateBackIconLambda extends Lambda implements Function2 {

    public static final NavigateBackIconLambda instance = new NavigateBackIconLambda(2);

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int intValue = ((Number) arg2).intValue();
        // When changed & 11 equals 2 and the composer is skipping, nothing is drawn; for example 2
        // can skip, while 3 or 0 always draws.
        if ((intValue & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ImageComposables.vectorIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                ResourceResolver.stringResource(R.string.generic_navigate_back_button_content_description, composer),
                null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }

    /**
     * The arity goes to Lambda; the shared instance passes 2, for its composer and changed-flags
     * arguments.
     */
    public NavigateBackIconLambda(int i) {
        super(i);
    }
}
