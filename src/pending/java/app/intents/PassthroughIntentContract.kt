package app.intents

import android.content.Intent
import app.ui3.CommentComposables
import host.HostContext

class PassthroughIntentContract : CommentComposables<Intent, v3.a_2>() {

    /**
     * The caller's intent is launched unchanged; context is unused.
     */
    override fun createIntent(context: HostContext, input: Intent): Intent = input

    /**
     * The result code and data are wrapped without inspection.
     */
    override fun onActivityResultHandled(resultCode: Int, intent: Intent?): v3.a_2 {
        return v3.a_2(resultCode, intent)
    }
}
