/*
 * Calls ComposeBridges.shieldNotice again with the text, color, enabled flag and flag values
 * captured at construction, so a composition can re-run that composable later with the same
 * arguments.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.compat.ComposeBridges;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextParams extends Lambda implements Function2 {
    public final String text;
    public final long color;
    public final boolean enabled;
    public final int changed;
    public final int defaultFlags;

    public TextParams(String text, long color, boolean enabled, int changed, int defaultFlags) {
        super(2);
        this.text = text;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Sets the lowest bit (value 1) of the stored changed flags before updateChangedFlags
        // adjusts them; for example, a stored 4 becomes 5. defaultFlags passes through unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        int defaultFlags = this.defaultFlags;
        ComposeBridges.shieldNotice(this.text, this.color, enabled, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
