/*
 * Click handler that passes the captured DiffusionJob to one callback chosen by $r8$classId: 0 is
 * onCopyPrompt, 1 is onSelect, 2 is DiffusionJobMapper.JOB_UNIT, and any other value is onDelete.
 */
package app.diffusion;

import ai.zalvilix.wire.models.DiffusionJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JobCallbackLambda extends Lambda implements Function0 {
    public final int $r8$classId;
    /**
     * Despite its name, this field holds the whole ImageActions object, and every branch reads its
     * callback from it.
     */
    public final ImageActions $onCopyPrompt;
    public final DiffusionJob $job;

    public final void eventHandler() {
        ImageActions obj = this.$onCopyPrompt;
        DiffusionJob diffusionjob = this.$job;
        switch (this.$r8$classId) {
            case 0:
                obj.onCopyPrompt.invoke(diffusionjob);
                break;
            case 1:
                obj.onSelect.invoke(diffusionjob);
                break;
            case 2:
                // Only a null check on the actions object; the call itself goes to the static
                // DiffusionJobMapper.JOB_UNIT.
                obj.getClass();
                DiffusionJobMapper.JOB_UNIT.invoke(diffusionjob);
                break;
            default:
                obj.onDelete.invoke(diffusionjob);
                break;
        }
    }

    public JobCallbackLambda(ImageActions imageactions, DiffusionJob diffusionjob, int state) {
        super(0);
        this.$r8$classId = state;
        this.$onCopyPrompt = imageactions;
        this.$job = diffusionjob;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                eventHandler();
                break;
            case 1:
                eventHandler();
                break;
            default:
                eventHandler();
                break;
        }
        return Unit.INSTANCE;
    }
}
