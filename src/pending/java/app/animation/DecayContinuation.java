/*
 * Saved suspension state for MotionRunner.decay: the animation, the remaining ref, the initial
 * value, the velocity, the resume result and a state label. On resume it stores the result and
 * calls decay again with null and zero arguments, passing itself as the continuation.
 */
package app.animation;

import animation.AnimationRun;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class DecayContinuation extends ContinuationImpl {
   public AnimationRun animation;
   public Ref.FloatRef remaining;
   public Object result;
   public int label;
   public float initialValue;
   public float velocity;

   public DecayContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      return MotionRunner.decay(
         null,
         0.0F,
         0.0F,
         null,
         null,
         null,
         this
      );
   }
}
