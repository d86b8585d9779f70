/*
 * Adapts uploadProfilePhoto into a (File) -> Unit callback. Each file it receives is passed to
 * uploadProfilePhoto together with the session, lifecycle owner, onFileReady callback, state and
 * context held since construction.
 */
package app.devsettings.ui

import android.content.Context
import androidx.lifecycle.f0_2
import app.article2.uploadProfilePhoto
import app.session2.UserSession
import h5.k1_2
import java.io.File

class FileCaptureCallback(
    private val session: UserSession,
    private val lifecycleOwner: f0_2,
    private val onFileReady: (File) -> Unit,
    private val state: k1_2<Boolean>,
    private val context: Context,
    private val variant: Int,
) : (File) -> Unit {
    override fun invoke(file: File) {
        uploadProfilePhoto(session, lifecycleOwner, onFileReady, state, context, file)
    }
}
