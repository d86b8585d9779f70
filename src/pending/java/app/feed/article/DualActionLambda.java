/*
 * Re-runs one of two action renderers with a captured Function0, Function2 and flags when it is
 * called with a composer and an int. Variant 0 goes to renderPrimaryAction and any other value to
 * renderSecondaryAction. The renderer receives the stored flags with bit 0 set, not the int
 * argument.
 */
package app.feed.article;

import app.reading.ui.LambdaBase;

import app.commenteditor.ComposeUtils;

import app.feed.render.ComposableRenderer;

import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionLambda extends LambdaBase implements Function2 {
    public final int variant;
    public final Function0 first;
    public final Function2 second;
    public final int flags;

    /**
     * The third parameter becomes flags and the fourth becomes variant, so callers pass the mode
     * last.
     */
    public DualActionLambda(Function0 callback, Function2 action, int i, int i2) {
        super(2);
        this.variant = i2;
        this.first = callback;
        this.second = action;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Number) obj).intValue();
                // obj must still be a Number because it is cast above. Then variant 0 calls
                // renderPrimaryAction and any other value calls renderSecondaryAction.
                switch (this.variant) {
                    case 0:
                        ComposableRenderer.renderPrimaryAction(this.first, this.second, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                        break;
                    default:
                        ComposableRenderer.renderSecondaryAction(this.first, this.second, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                        break;
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Number) obj).intValue();
                switch (this.variant) {
                    case 0:
                        ComposableRenderer.renderPrimaryAction(this.first, this.second, composer3, ComposeUtils.updateChangedFlags(this.flags | 1));
                        break;
                    default:
                        ComposableRenderer.renderSecondaryAction(this.first, this.second, composer3, ComposeUtils.updateChangedFlags(this.flags | 1));
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
