/*
 * An activity-result contract that launches an IntentSenderRequest and returns the raw result.
 * createIntent puts the request under the androidx action and extra keys that the activity-result
 * registry recognises for intent senders.
 */
package app.intents

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import android.content.Context

class IntentSenderRequestContract : ActivityResultContract<androidx.activity.result.IntentSenderRequest, androidx.activity.result.ActivityResult>() {

    override fun createIntent(context: Context, input: androidx.activity.result.IntentSenderRequest): Intent {
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): androidx.activity.result.ActivityResult {
        // Nothing is parsed: the code and the data intent are returned together as received.
        return androidx.activity.result.ActivityResult(resultCode, intent)
    }
}
