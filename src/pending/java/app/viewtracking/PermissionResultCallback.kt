/*
 * Forwards each result passed to c, cast to Boolean, together with onPermissionResult and the
 * stored timestamp state, to ComposeUtils.handlePermissionResult.
 */
package app.viewtracking

import h5.k1_2
import h5.q1_2
import v3.b_2

class PermissionResultCallback(
    private val onPermissionResult: (Boolean) -> Unit,
    permissionRequestedAt: q1_2<Long>,
    private val mode: Int
) : b_2 {
    private val permissionRequestedAt: k1_2<Long> = permissionRequestedAt

    override fun c(t: Any?) {
        when (mode) {
            // Both branches make the same call; the cast throws if t is null or not a Boolean.
            0 -> ComposeUtils.handlePermissionResult(
                t as Boolean,
                onPermissionResult,
                permissionRequestedAt
            )
            else -> ComposeUtils.handlePermissionResult(
                t as Boolean,
                onPermissionResult,
                permissionRequestedAt
            )
        }
    }
}
