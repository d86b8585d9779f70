/*
 * Resumption object tied to one ReactionRollbackHandler: t records the incoming value, sets the
 * top bit of state and re-enters owner.process with itself.
 */
package app.coroutines2;

public final class ProcessContinuation extends vk.c_2 {
    public Object input;
    public ReactionRollbackHandler callback;
    public int state;
    public final ReactionRollbackHandler owner;

    public ProcessContinuation(ReactionRollbackHandler owner, tk.a_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object input) {
        this.input = input;
        // Only the top bit changes, for example state 1 becomes 0x80000001.
        state |= 0x80000000;
        return owner.process(this);
    }
}
