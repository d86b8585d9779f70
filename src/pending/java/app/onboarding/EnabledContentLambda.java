/*
 * Composable lambda that draws the photo edit section with the enabled flag captured at
 * construction.
 */
package app.onboarding;

import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import runtime.Composer;

import app.article2.AccountScreensKt;

public final class EnabledContentLambda extends LambdaBase implements Function2 {
    public final boolean enabled;
    public final int changed;

    public EnabledContentLambda(int i, boolean z) {
        this.enabled = z;
        this.changed = i;
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Sets the lowest bit of the stored changed mask before updateChangedFlags; for example, a
        // stored 4 becomes 5.
        int i = ComposeUtils.updateChangedFlags(this.changed | 1);
        AccountScreensKt.EditPhotoSection(this.enabled, composer, i);
        return Unit.INSTANCE;
    }
}
