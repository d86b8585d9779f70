/*
 * A Runnable that performs a deferred action chosen by kind. Kind 0 destroys a Filament Engine
 * with log lines before and after, kind 14 applies a DisplayHelper refresh rate, and any other
 * kind does nothing.
 */
package app.card.render

import com.google.android.filament.Engine
import com.google.android.filament.android.DisplayHelper
import timber.log.Timber

// Each kind runs a different deferred action on its target.
class MultiTask(val kind: Int, val target: Any) : Runnable {

    /**
     * A target whose type does not match its kind fails with ClassCastException at run time.
     */
    constructor(engine: Engine) : this(0, engine)

    override fun run() {
        when (kind) {
            0 -> {
                Timber.i("Filament: destroy engine")
                (target as Engine).destroy()
                Timber.i("Filament: engine destroyed")
            }
            14 -> (target as DisplayHelper).applyRefreshRate()
        }
    }
}
