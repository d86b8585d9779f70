/*
 * Logs which selectors were sent to the page once the call completes: kind 0 for the block
 * selectors, any other kind for the click selectors. The value the script returned is ignored.
 */
package app.article

import android.webkit.ValueCallback
import shared.GlobalRegistry

class SelectorsCallback(
    val kind: Int,
    val selectorsInJs: String,
    val unrolledList: List<Any?>?
): ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        when (kind) {
            0 -> {
                GlobalRegistry.logger.log("set content selectors = $unrolledList as JS $selectorsInJs")
            }
            else -> {
                GlobalRegistry.logger.log("set click banner selectors = $unrolledList as $selectorsInJs")
            }
        }
    }
}
