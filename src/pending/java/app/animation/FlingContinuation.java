/*
 * Saved suspension state for MotionRunner.fling: the remaining ref, the velocity, the animation,
 * the resume result and a label. On resume it stores the result and calls fling again with null
 * and zero arguments, passing itself as the continuation.
 */
package app.animation;

import animation.AnimationRun;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class FlingContinuation extends ContinuationImpl {
   public Ref.FloatRef remaining;
   public Object result;
   public int label;
   public float velocity;
   public AnimationRun animation;

   public FlingContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      return MotionRunner.fling(null, 0.0F, null, null, null, this);
   }
}
