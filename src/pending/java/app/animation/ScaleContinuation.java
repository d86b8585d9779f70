/*
 * Saved suspension state for ReactionRollbackHandler.scale. On resume it stores the result and
 * calls scale on the outer handler with null and zero arguments, passing itself as the
 * continuation.
 */
package app.animation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScaleContinuation extends ContinuationImpl {
   public int flags;
   public Object result;
   public final ReactionRollbackHandler outer;

   public ScaleContinuation(ReactionRollbackHandler outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption before re-entering the suspend function.
      this.flags |= Integer.MIN_VALUE;
      return this.outer.scale(null, 0.0F, null, this);
   }
}
