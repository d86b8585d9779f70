package components

import android.content.Context
import app.session2.UserSession

/** Binds [session] to a context: [attach] records it in UserSession.instances, keyed weakly by the context. */
class ContextComponent(val session: UserSession) {
    fun attach(context: Context) {
        UserSession.instances[context] = session
    }
}

/** The [ContextComponent] of [session]. */
fun contextComponent(session: UserSession): ContextComponent = ContextComponent(session)
