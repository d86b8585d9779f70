package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleCallback implements app.flow.SuspendFunction {

    public final Function0 $action;

    public final int $r8$classId;

    public ToggleCallback(Function0 function0, int i) {
        $r8$classId = i;
        $action = function0;
        super();
    }

    @Override
    public final Object invoke(Object obj, app.coroutines.Continuation continuation) {
        Function0 action = $action;
        // obj must be a non-null Boolean or the unboxing throws, but its value is ignored. $action
        // runs on every call whatever $r8$classId holds.
        switch ($r8$classId) {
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
