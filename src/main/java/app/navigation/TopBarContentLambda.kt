package app.navigation

import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import cafe.adriel.voyager.navigator.Navigator
import app.compat.composeIn
import cafe.adriel.voyager.transitions.SlideTransition

class TopBarContentLambda(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val navigator = p1 as Navigator
        val host = p2 as Composer
        var changed = (p3 as Number).toInt()
        // When the navigator's bits are unset, they are filled in as 4 if it changed and 2 if it
        // did not.
        if ((changed and 0xe) == 0) {
            changed = changed or (if ((host as Composer).changed(navigator)) 4 else 2)
        }
        // Rendering is skipped only when nothing relevant changed and the composer allows
        // skipping.
        if ((changed and 0x5b) == 18 && host.skipping) {
            (host as Composer).skipToGroupEnd()
        } else {
            // The navigator's screens with Voyager's slide transition, all other parameters left at
            // their defaults (the decompiled call passed a default mask of 30).
            host.composeIn { SlideTransition(navigator) }
        }
        return Unit
    }

    companion object {
        /**
         * A single shared instance of arity 3.
         */
        @JvmField
        val INSTANCE = TopBarContentLambda(3)
    }
}
