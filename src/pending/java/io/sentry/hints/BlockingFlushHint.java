/*
 * Blocks a caller until a one-shot CountDownLatch opens or a timeout in milliseconds passes.
 * Subclasses supply the two abstract methods.
 */
package io.sentry.hints;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.protocol.s_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BlockingFlushHint implements f_2 {
   public final CountDownLatch v;
   public final ILogger x;
   public final long w;

   public BlockingFlushHint(long timeoutMillis, ILogger logger) {
      this.w = timeoutMillis;
      this.v = new CountDownLatch(1);
      this.x = logger;
   }

   @Override
   public final boolean d() {
      try {
         boolean flushed = this.v.await(this.w, TimeUnit.MILLISECONDS);
         return flushed;
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         ILogger logger = this.x;
         SentryLevel level = SentryLevel.ERROR;
         logger.log(level, "Exception while awaiting for flush in BlockingFlushHint", e);
         return false;
      }
   }

   public abstract void f(s_2 value);

   public abstract boolean e(s_2 value);
}
