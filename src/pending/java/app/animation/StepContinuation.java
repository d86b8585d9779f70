/*
 * Saved suspension state for MotionRunner.step: the FloatOperator, the density scope, the resume
 * result and a label. On resume it stores the result and calls step again with null and zero
 * arguments, passing itself as the continuation.
 */
package app.animation;

import app.compat.DensityScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public FloatOperator operator;
   public DensityScope density;

   public StepContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      return MotionRunner.step(
         null,
         0.0F,
         0.0F,
         null,
         null,
         null,
         null,
         this
      );
   }
}
