/*
 * Wraps a MainActivity so read-later coroutines reach its session and toasts.
 */
package app.customtab

import ai.zalvilix.wire.MainActivity

class ActivityHolder(
    val activity: MainActivity,
)
