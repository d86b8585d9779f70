/*
 * Holds the suspended locals of ComponentVisibilityObserver.collectVisibility; on resumption it
 * stores the incoming result and calls that method again with itself as the continuation, so the
 * method can continue from the saved label.
 */
package app.viewtracking;

public final class FirstStepContinuation extends vk.c_2 {
    public dl.a0_2 firstState;
    public Object pendingInput;
    public int resumeLabel;
    public ComponentVisibilityObserver owner;
    public dl.a0_2 secondState;
    public final ComponentVisibilityObserver ownerRef;

    public FirstStepContinuation(ComponentVisibilityObserver componentVisibilityObserver, tk.a_2 continuation) {
        super(continuation);
        this.ownerRef = componentVisibilityObserver;
    }

    @Override
    public final Object t(Object result) {
        this.pendingInput = result;
        // Setting the sign bit of the label is what the re-entered method reads as the signal that
        // this frame is being resumed.
        this.resumeLabel |= Integer.MIN_VALUE;
        ComponentVisibilityObserver owner = this.ownerRef;
        return owner.collectVisibility(null, 0.0f, this);
    }
}
