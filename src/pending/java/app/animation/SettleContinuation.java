/*
 * Saved suspension state for ReactionRollbackHandler.settle, including the callback. On resume it
 * stores the result and calls settle on the outer handler with null and zero arguments, passing
 * itself as the continuation.
 */
package app.animation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SettleContinuation extends ContinuationImpl {
   public int resultFlags;
   public Function1 callback;
   public Object result;
   public final ReactionRollbackHandler outer;

   public SettleContinuation(ReactionRollbackHandler outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption before re-entering the suspend function.
      this.resultFlags |= Integer.MIN_VALUE;
      return this.outer.settle(null, 0.0F, null, this);
   }
}
