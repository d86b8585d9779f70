/*
 * Forwards viewModel and page unchanged to h0_2.g.
 */
package app.notifications2

import layout.h0_2

suspend internal fun refreshCoroutine(viewModel: h0_2, page: Int) {
    h0_2.g(viewModel, page)
}
