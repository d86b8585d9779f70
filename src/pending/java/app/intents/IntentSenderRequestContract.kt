package app.intents

import android.content.Intent
import app.ui3.CommentComposables
import host.HostContext

class IntentSenderRequestContract : CommentComposables<v3.k_2, v3.a_2>() {

    override fun createIntent(context: HostContext, input: v3.k_2): Intent {
        // These action and extra names follow the androidx activity-result intent-sender request
        // keys and must stay exact for the request to be handled.
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    override fun onActivityResultHandled(resultCode: Int, intent: Intent?): v3.a_2 {
        return v3.a_2(resultCode, intent)
    }
}
