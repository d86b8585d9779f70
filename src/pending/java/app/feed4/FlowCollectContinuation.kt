/*
 * Collects the flow derived from source with a ForwardingCollector that wraps action.
 */
package app.feed4

import app.gallery.ForwardingCollector

suspend fun collectFlow(source: un.k_2, action: (Any?) -> Unit) {
    vn.d_2(source, true).collect(ForwardingCollector(2, action))
}
