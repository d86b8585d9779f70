package app.callbacks2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.Logger2

/** Process-wide coroutine scope (work that outlives any screen) and the app's shared logger. */
object AppScopes {
    /** Lives as long as the process; a failing child does not cancel the others. */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Same scope as [appScope]. */
    val applicationScope: CoroutineScope get() = appScope

    val log: Logger2 = Logger2()
}
