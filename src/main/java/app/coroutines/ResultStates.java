/*
 * Shared Symbol markers for result and registration states; each constant is a separate object, so
 * states can be told apart by reference.
 */
package app.coroutines;

import kotlinx.coroutines.internal.Symbol;

public abstract class ResultStates {
    public static final Symbol CANCELLED;
    public static final Symbol COMPLETED;
    public static final Symbol NO_RESULT;
    public static final Symbol PARAM_CLAUSE;
    /**
     * REGISTERED is set inline while the rest are set in the static block; all are assigned before
     * the class can be used.
     */
    public static final Symbol REGISTERED = new Symbol("STATE_REG");

    static {
        int i = 2;
        COMPLETED = new Symbol("STATE_COMPLETED");
        CANCELLED = new Symbol("STATE_CANCELLED");
        NO_RESULT = new Symbol("NO_RESULT");
        PARAM_CLAUSE = new Symbol("PARAM_CLAUSE_0");
    }
}
