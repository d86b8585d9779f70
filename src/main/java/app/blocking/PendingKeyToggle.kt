package app.blocking

import app.executor.ApiClient
import app.lambdas2.WireApi
import app.network.Failure

/** Sends the preference for [key], marking it pending meanwhile and reporting a failure. */
suspend fun pendingKeyToggle(
  owner: PublisherStore,
  key: String,
  enabledState: Boolean,
) {
  // The key stays pending on both success and failure until the request returns.
  owner.pendingKeys[key] = true
  val result = ApiClient.await(WireApi.setPublisherPreference(owner.session, key, enabledState))
  // The channel is unlimited, so this send never waits for a collector.
  if (result is Failure) owner.channel.send(ErrorBlocking.INSTANCE)
  owner.pendingKeys.remove(key)
}
