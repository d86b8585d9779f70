/*
 * Adapts a callback to the flow collector interface, choosing at construction how each emitted
 * value reaches it. Modes 0 and 1 both treat the value as a number, narrow it to an int, box it
 * and pass it to the action, then report Unit. Any other mode casts the value to Unit and hands
 * the action the continuation instead. In that mode it returns the action's suspension marker when
 * the action suspends, and Unit otherwise.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class ForwardingCollector implements FlowCollector<Object> {
    public final int mode;
    public final Function1 action;

    public ForwardingCollector(int mode, Function1 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        Function1 action = this.action;
        int mode = this.mode;
        switch (mode) {
            case 0:
                {
                    // Narrowing follows Number.intValue, so a Double 2.7 arrives as 2 and a Long
                    // above Integer.MAX_VALUE keeps only its low 32 bits. A value that is not a
                    // Number throws ClassCastException before the action runs.
                    int intValue = ((Number) value).intValue();
                    Unit result;
                    switch (mode) {
                        case 0:
                            action.invoke(new Integer(intValue));
                            result = Unit.INSTANCE;
                            break;
                        default:
                            action.invoke(new Integer(intValue));
                            result = Unit.INSTANCE;
                            break;
                    }
                    return result;
                }
            case 1:
                {
                    int intValue = ((Number) value).intValue();
                    Unit result;
                    switch (mode) {
                        case 0:
                            action.invoke(new Integer(intValue));
                            result = Unit.INSTANCE;
                            break;
                        default:
                            action.invoke(new Integer(intValue));
                            result = Unit.INSTANCE;
                            break;
                    }
                    return result;
                }
            default:
                {
                    // A value that is not Unit fails this cast with ClassCastException, so the
                    // action never runs for it.
                    Unit unit = (Unit) value;
                    // The result is compared by identity with COROUTINE_SUSPENDED, so a suspending
                    // action passes suspension back to the emitter.
                    Object invokeResult = action.invoke(completion);
                    return invokeResult != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : invokeResult;
                }
        }
    }
}
