/*
 * Collects the flow derived from source into a FeedActionHandler bound to store.
 */
package app.feed4

import app.feed.FeedActionHandler
import t4.ConfigStore

suspend fun observeHeader(source: un.k_2, store: ConfigStore) {
    val flow = `in`.w_2.r0(source)
    flow.collect(FeedActionHandler(5, store))
}
