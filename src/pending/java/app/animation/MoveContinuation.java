/*
 * Saved suspension state for ReactionRollbackHandler.move: the callback, the position ref, the
 * target motion, the handler state and the resume result. On resume it stores the result and calls
 * the static move with the outer handler and itself.
 */
package app.animation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import motion.DecayMotion;

public final class MoveContinuation extends ContinuationImpl {
   public Function1 callback;
   public Ref.FloatRef position;
   public Object result;
   public int resultFlags;
   public ReactionRollbackHandler state;
   public DecayMotion target;
   /**
    * The handler this continuation belongs to. It is fixed at construction and passed back into
    * move on every resume.
    */
   public final ReactionRollbackHandler outer;

   public MoveContinuation(ReactionRollbackHandler outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption before re-entering the suspend function.
      this.resultFlags |= Integer.MIN_VALUE;
      return ReactionRollbackHandler.move(0.0F, null, this.outer, this, null);
   }
}
