/*
 * Dispatches by kind: 0 loads more and 1 refreshes an ImageGenViewModel, while any other kind
 * starts ChainingViewModel polling.
 */
package app.diffusion

import app.chaining.ChainingViewModel

internal class ListActions(private val kind: Int, private val owner: Any) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> (owner as ImageGenViewModel).loadMore()

            1 -> (owner as ImageGenViewModel).refresh()

            else -> (owner as ChainingViewModel).initPoll()
        }
    }
}
