/*
 * Renders the create-group sheet's name placeholder, taken from string resources, as a text
 * composable. The class has no fields, so the one shared INSTANCE serves every caller, and
 * ThreadManagerCache wraps it as composable content.
 */
package app.threads.avatar;

import ai.zalvilix.wire.R;

import kotlin.jvm.internal.Lambda;
import app.ui.content.AppText;

import androidx.compose.runtime.Composer;

import app.resources.ResourceResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateGroupNameLambda extends Lambda implements Function2 {
    /**
     * Arity 2 means the lambda takes the composer and the changed-flags integer.
     */
    public static final CreateGroupNameLambda INSTANCE = new CreateGroupNameLambda(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer may skip this group.
        if ((((Number) obj2).intValue() & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Only the text itself is supplied; every other parameter is passed as zero or null, and
        // the trailing mask tells the callee to use its own defaults for them.
        AppText.Text(ResourceResolver.stringResource(R.string.create_group_sheet_group_name_placeholder, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }

    public CreateGroupNameLambda(int i) {
        super(i);
    }
}
