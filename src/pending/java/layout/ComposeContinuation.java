/*
 * Suspension frame for ProfileRepository.load. It keeps a pending block, a repository and state
 * across suspensions, and when resumed it re-enters load with itself.
 */
package layout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import l4.n1_2;

public final class ComposeContinuation extends ContinuationImpl {
    public Function2 block;
    public Object value;
    public int label;
    public ProfileRepository repository;
    public n1_2 state;
    /**
     * owner is fixed at construction and is the receiver passed to load on resume. It is distinct
     * from the mutable repository field.
     */
    public final ProfileRepository owner;

    public ComposeContinuation(ProfileRepository myNumberPagerLayout, Continuation continuation) {
        super(continuation);
        this.owner = myNumberPagerLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit to mark this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return ProfileRepository.load(this.owner, null, null, this);
    }
}
