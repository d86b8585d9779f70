/*
 * Binds a one-argument callback to a single tray option and exposes it as a no-argument action:
 * calling invoke hands the stored option to the callback and returns Unit.
 */
package app.feed3;

import ai.zalvilix.wire.models.NUXTrayOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action bound to one tray option.
 */
public final class OptionSelectAction extends Lambda implements Function0 {
    /**
     * Set by the constructor; 0 and every other value reach the same call, so the id does not
     * change behaviour.
     */
    public final int $r8$classId;
    public final Function1 $onSelect;
    public final NUXTrayOption $option;

    public OptionSelectAction(Function1 function1, NUXTrayOption option, int i) {
        // Arity 0 matches Function0, so callers invoke this with no arguments.
        super(0);
        this.$r8$classId = i;
        this.$onSelect = function1;
        this.$option = option;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.$onSelect;
        NUXTrayOption option = this.$option;
        int classId = this.$r8$classId;
        switch (classId) {
            case 0:
                // Every id passes the whole NUXTrayOption, the type the callback expects.
                switch (classId) {
                    case 0:
                        // Whatever the callback returns is discarded; the action's own result is
                        // Unit.
                        function1.invoke(option);
                        break;
                    default:
                        function1.invoke(option);
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (classId) {
                    case 0:
                        function1.invoke(option);
                        break;
                    default:
                        function1.invoke(option);
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
