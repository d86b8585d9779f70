/*
 * An activity-result contract that launches the caller's Intent unchanged and returns the result
 * code and returned intent as an ActivityResult.
 */
package app.intents

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import android.content.Context

class PassthroughIntentContract : ActivityResultContract<Intent, androidx.activity.result.ActivityResult>() {

    /**
     * The context is not used; the same Intent object is launched.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): androidx.activity.result.ActivityResult {
        return androidx.activity.result.ActivityResult(resultCode, intent)
    }
}
