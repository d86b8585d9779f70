/*
 * Runs one of four actions on a dialog button press, chosen by kind, and ignores which button was
 * pressed. Kind 0 passes the EditText's text to a string callback, 1 requests the Firebase
 * messaging token, 2 deletes an image-generation job, and any other kind deletes a post.
 */
package app.feed3

import ai.zalvilix.wire.models.UserContentPost
import android.content.DialogInterface
import android.widget.EditText
import cafe.adriel.voyager.core.model.screenModelScope as viewModelScope
import androidx.activity.ComponentActivity
import app.callbacks2.MultiCallback
import app.diffusion.DeleteDiffusionJobCoroutine
import app.diffusion.ImageGenViewModel
import app.feed4.DeletePostAction
import app.feed4.PostActionHandler
import app.session2.UserSession
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1

class DialogClickListener(val owner: Any?, val kind: Int, val argument: Any?) : DialogInterface.OnClickListener {

    /**
     * owner and argument are cast to the types each kind needs, so a mismatched pair throws
     * ClassCastException.
     */
    override fun onClick(dialog: DialogInterface, which: Int) { when (kind) {

        0 -> (owner as Function1<String, Unit>).invoke((argument as EditText).text.toString())

        1 -> FirebaseMessaging.getInstance().token.addOnCompleteListener(MultiCallback(argument as UserSession, 3, owner as ComponentActivity))

        2 -> { with(owner as ImageGenViewModel) { viewModelScope.launch { DeleteDiffusionJobCoroutine(this@with, argument as String).run() } } }

        else -> { with(owner as PostActionHandler) { scope.launch { DeletePostAction(this@with, argument as UserContentPost)() } } }
    } }
}
