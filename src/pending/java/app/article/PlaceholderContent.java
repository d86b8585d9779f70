/*
 * Composable lambda that draws nothing and only honours the skip check; its single shared INSTANCE
 * is wrapped by PlaceholderStyles.
 */
package app.article;

import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.ComposeDefaults;
import runtime.GroupKey;

public final class PlaceholderContent extends LambdaBase implements Function2 {

    public static final PlaceholderContent INSTANCE = new PlaceholderContent(2);

    @Override
    public Object invoke(Object arg1, Object arg2) {
        ComposeContext composer = (ComposeContext) arg1;
        int intValue = ((Number) arg2).intValue();
        // When changed & 11 equals 2 and the composer is skipping, the group is skipped; either
        // way nothing is emitted.
        if ((intValue & 11) == 2) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        GroupKey groupKey = ComposeDefaults.rootKey;
        return Unit.INSTANCE;
    }

    /**
     * INSTANCE passes 2, matching its composer and flags arguments.
     */
    public PlaceholderContent(int i) {
        super(i);
    }
}
