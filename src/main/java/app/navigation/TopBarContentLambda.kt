package app.navigation

import callbacks.TriFunction
import composition.ComposeHost
import composition.ComposeHostImpl
import app.reading.ui.LambdaBase
import screennav.ScreenNavigator
import settingsui.SettingsComposables

class TopBarContentLambda(arity: Int) : LambdaBase(arity), TriFunction {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val navigator = p1 as ScreenNavigator
        val host = p2 as ComposeHost
        var changed = (p3 as Number).toInt()
        // When the navigator's bits are unset, they are filled in as 4 if it changed and 2 if it
        // did not.
        if ((changed and 0xe) == 0) {
            changed = changed or (if ((host as ComposeHostImpl).changed(navigator)) 4 else 2)
        }
        // Rendering is skipped only when nothing relevant changed and the composer allows
        // skipping.
        if ((changed and 0x5b) == 18 && (host as ComposeHostImpl).isSkipping()) {
            (host as ComposeHostImpl).skipToGroupEnd()
        } else {
            SettingsComposables.NavigatorContent(
                navigator,
                null,
                null,
                null,
                null,
                host,
                8 or (changed and 0xe),
                30,
            )
        }
        return Unit
    }

    companion object {
        /**
         * A single shared instance of arity 3.
         */
        @JvmField
        val instance = TopBarContentLambda(3)
    }
}
