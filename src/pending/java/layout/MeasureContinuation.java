/*
 * Suspension frame for ProfileRepository.measure. It holds index, count, scale, a repository and
 * state across suspensions. When resumed it re-enters measure on repository2 with itself, passing
 * 0, 0.0f and null for the other arguments.
 */
package layout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeasureContinuation extends ContinuationImpl {
    public int index;
    public int count;
    public float scale;
    public Object result;
    public int label;
    public ProfileRepository repository;
    public k4.l_2 state;
    public final ProfileRepository repository2;

    public MeasureContinuation(ProfileRepository myNumberPagerLayout, Continuation continuation) {
        super(continuation);
        this.repository2 = myNumberPagerLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.repository2.measure(0, 0.0f, null, this);
    }
}
