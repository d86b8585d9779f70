/*
 * Keeps the suspended state of UserPostFeedModel.fetchItems and re-enters that call when resumed.
 */
package app.feed4;

import ai.zalvilix.wire.models.ImpressionPayload;

import app.coroutines.BaseContinuation;
import app.coroutines.Continuation;

public final class ImpressionContinuation2 extends BaseContinuation {
   public ImpressionPayload payload;
   public Object result;
   public int label;
   public UserPostFeedModel model;
   public String cursor;
   public final UserPostFeedModel owner;

   public ImpressionContinuation2(UserPostFeedModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The resumed value is stored and the sign bit of label is set before re-entry, so label 1
      // becomes 0x80000001. fetchItems then receives null and this object.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchItems(null, this);
   }
}
