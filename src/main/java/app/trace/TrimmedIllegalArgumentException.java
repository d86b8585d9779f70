/*
 * IllegalArgumentException that, each time its stack trace is filled, removes every frame whose
 * class name exactly equals the name of kotlinx.coroutines.flow.FlowKt, which is resolved once in
 * the static initializer.
 */
package app.trace;

import kotlinx.coroutines.flow.FlowKt;

import java.util.ArrayList;

/**
 * An IllegalArgumentException whose stack trace omits frames of {@link FlowOperators}.
 */
public final class TrimmedIllegalArgumentException extends IllegalArgumentException {
    public static final String hiddenClassName;
    static {
        Class<FlowKt> eager = FlowKt.class;
        hiddenClassName = eager.getName();
    }

    public TrimmedIllegalArgumentException(String msg) {
        super(msg);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        // The full trace is captured first and then rebuilt from the kept frames in their original
        // order; frames of any other class, even one with a similar name, stay.
        super.fillInStackTrace();
        StackTraceElement[] full = getStackTrace();
        ArrayList<StackTraceElement> kept = new ArrayList<>();
        for (StackTraceElement e : full) {
            if (!e.getClassName().equals(hiddenClassName)) {
                kept.add(e);
            }
        }
        StackTraceElement[] arr = (StackTraceElement[])kept.toArray(new StackTraceElement[0]);
        setStackTrace(arr);
        return this;
    }
}
