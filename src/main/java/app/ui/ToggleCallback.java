/*
 * Adapts a no-argument action into a two-argument suspend-style callback. The callback ignores its
 * Boolean value and its continuation, runs the action and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleCallback implements kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation, Object> {

    public final Function0 $action;

    public final int $r8$classId;

    public ToggleCallback(Function0 function0, int i) {
        super();
        $r8$classId = i;
        $action = function0;
    }

    @Override
    public final Object invoke(Object obj, kotlin.coroutines.Continuation continuation) {
        Function0 action = $action;
        switch ($r8$classId) {
        // Both branches unbox obj, so a non-Boolean value throws ClassCastException before the
        // action runs; $r8$classId does not change the result.
        case 0:
            ((Boolean)obj).booleanValue();
            action.invoke();
            return Unit.INSTANCE;

        default:
            ((Boolean)obj).booleanValue();
            action.invoke();
            return Unit.INSTANCE;
        }
    }
}
