/*
 * Deferred call that redraws one of four job views for a captured DiffusionJob and modifier. The
 * integer $r8$classId, fixed at construction, picks the view: 0 is LoadingContent, 1 is
 * GeneratedImageContent, 2 is JobStatusContent, and any other value is ProgressContent. invoke
 * unpacks the composer and the int and hands them to renderAction, which does the choosing.
 */
package app.diffusion;

import ai.zalvilix.wire.models.DiffusionJob;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class JobActionContent extends Lambda implements Function2 {
    /**
     * Selector taken from the constructor's last argument; it never changes after construction.
     */
    public final int $r8$classId;
    public final DiffusionJob $job;
    public final s5.q_2 $modifier;
    public final int $$changed;
    public final int $$default;

    public JobActionContent(DiffusionJob diffusionjob, s5.q_2 modifier, int i, int i2, int i3) {
        super(2);
        this.$r8$classId = i3;
        this.$job = diffusionjob;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    public final void renderAction(Composer composer, int changed) {
        // Flags come from the captured $$changed with bit 0 set, not from the changed parameter.
        // For example, a stored 6 becomes 7 before going through t1.f_2.S2.
        int i2 = this.$$changed | 1;
        switch (this.$r8$classId) {
            case 0:
                JobItemKt.LoadingContent(this.$job, this.$modifier, composer, t1.f_2.S2(i2), this.$$default);
                return;
            case 1:
                JobItemKt.GeneratedImageContent(this.$job, this.$modifier, composer, t1.f_2.S2(i2), this.$$default);
                return;
            case 2:
                JobItemKt.JobStatusContent(this.$job, this.$modifier, composer, t1.f_2.S2(i2), this.$$default);
                return;
            default:
                JobItemKt.ProgressContent(this.$job, this.$modifier, composer, t1.f_2.S2(i2), this.$$default);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing; the view is chosen inside renderAction.
        switch (this.$r8$classId) {
            case 0:
                renderAction((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                renderAction((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                renderAction((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                renderAction((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
