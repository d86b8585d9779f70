/*
 * Composable body that shows the localized comment-editor placeholder string through the shared
 * AppText component. It keeps no state, so one INSTANCE serves every call, and it skips its work
 * when Compose reports nothing changed.
 */
package app.commenteditor;

import ai.zalvilix.wire.R;

import kotlin.jvm.internal.Lambda;

import app.ui.content.AppText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.resources.ResourceResolver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class PlaceholderContent extends Lambda implements Function2 {

    public static final PlaceholderContent INSTANCE = new PlaceholderContent(2);

    public PlaceholderContent(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = (Composer) obj;
        // The mask 11 keeps the low changed bits, and a result of exactly 2 lets the group be
        // skipped when the composer is also skipping; for example, changed 2 gives 2 & 11 = 2.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) obj3;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The string is looked up through the composer, so it follows the current configuration's
        // resources.
        String placeholder = ResourceResolver.stringResource(R.string.article_comments_composer_placeholder, (Composer) obj3);
        // Only the text is supplied; the remaining nulls and zeros are positional fillers, with
        // the trailing mask passed as given.
        AppText.text(placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj3, 0, 0, 131070);
        return Unit.INSTANCE;
    }

}
