/*
 * Deferred call that redraws the image toolbar. Each captured flag, callback and modifier goes
 * unchanged to CommentComposables.imageToolbar, together with the composer supplied when invoke
 * runs.
 */
package app.diffusion;

import androidx.compose.runtime.Composer;

import app.ui3.CommentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActionButtonContent extends Lambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final boolean $showText;
    public final Function0 $onSelect;
    public final Function0 $onRetry;
    public final boolean $showRetry;
    public final Function0 $onDelete;
    public final Function0 $onCopyPrompt;
    public final s5.q_2 $modifier;
    /**
     * Change flags of the enclosing call; invoke sets bit 0 on them before passing them through
     * t1.f_2.S2.
     */
    public final int $$changed;
    /**
     * Default mask, forwarded as is.
     */
    public final int $$default;

    public ActionButtonContent(boolean z, Function0 function0, boolean z2, Function0 function02, Function0 function03, boolean z3, Function0 function04, Function0 function05, s5.q_2 modifier, int i, int i2) {
        super(2);
        this.$enabled = z;
        this.$onClick = function0;
        this.$showText = z2;
        this.$onSelect = function02;
        this.$onRetry = function03;
        this.$showRetry = z3;
        this.$onDelete = function04;
        this.$onCopyPrompt = function05;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Every value is positional, so this order must match imageToolbar's parameters exactly:
        // enabled, onClick, showText, onSelect, onRetry, showRetry, onDelete, onCopyPrompt,
        // modifier.
        CommentComposables.imageToolbar(this.$enabled, this.$onClick, this.$showText, this.$onSelect, this.$onRetry, this.$showRetry, this.$onDelete, this.$onCopyPrompt, this.$modifier, composer, t1.f_2.S2(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
