package app.coroutines;

import oh.f_2;

public abstract class ResultStates {
    public static final f_2 CANCELLED;
    public static final f_2 COMPLETED;
    public static final f_2 NO_RESULT;
    public static final f_2 PARAM_CLAUSE;
    public static final f_2 REGISTERED = new f_2("STATE_REG", 2);

    static {
        // Each state is a separate instance, all built with the same second argument 2, like
        // REGISTERED.
        int i = 2;
        COMPLETED = new f_2("STATE_COMPLETED", i);
        CANCELLED = new f_2("STATE_CANCELLED", i);
        NO_RESULT = new f_2("NO_RESULT", i);
        PARAM_CLAUSE = new f_2("PARAM_CLAUSE_0", i);
    }
}
