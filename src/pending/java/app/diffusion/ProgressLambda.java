/*
 * Derives a value from a float read through the state's i(). Selector 0 yields whether that float
 * exceeds 0.01; any other value yields the float times 100, cut to an int.
 */
package app.diffusion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressLambda extends Lambda implements Function0 {
    public final int $r8$classId;
    public final h5.h1_2 $this_mapState;

    public ProgressLambda(h5.h1_2 progressState, int state) {
        super(0);
        $r8$classId = state;
        this.$this_mapState = progressState;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                // Strictly greater, so exactly 0.01 gives false.
                return Boolean.valueOf(((h5.a3_2) this.$this_mapState).i() > 0.01f);
            default:
                // This truncates rather than rounds: 0.429 gives 42.
                return Integer.valueOf((int) (((h5.a3_2) this.$this_mapState).i() * 100));
        }
    }
}
