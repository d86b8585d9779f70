/*
 * Runs a call through a RoutePlanner and keeps retrying until a plan yields a response, recover
 * refuses, or the call is canceled. The IOException from each failed attempt is collected onto the
 * first one, and that first exception is thrown when recover returns false.
 */
package io

import java.io.IOException

class RetryingCallExecutor(
  override val routePlanner: RoutePlanner
) : CallInterceptor {

  override fun execute(): CallResponse {
    var firstException: IOException? = null

    while (!routePlanner.call.isCanceled) {
      try {
        val plan = routePlanner.plan()
        if (!plan.isSettled) {
          val connectResult = plan.connect()
          val rawExchange = when {
            // A connect result with neither an exchange nor an error falls back to
            // connectFallback; an exchange is released to the pool and the loop plans again.
            connectResult.exchange != null || connectResult.error != null -> connectResult
            else -> plan.connectFallback()
          }

          val exchange = rawExchange.exchange
          val error = rawExchange.error
          if (error != null) throw error
          if (exchange != null) {
            routePlanner.pool.release(exchange)
            continue
          }
        }
        return plan.response()
      } catch (e: IOException) {
        if (firstException == null) {
          firstException = e
        } else {
          firstException.addSuppressed(e)
        }
        if (!routePlanner.recover(null)) throw firstException
      }
    }

    throw IOException("Canceled")
  }
}
