/*
 * Shows a short toast for a failed profile-photo step. Variant 0 expects an IOException and
 * reports a failed capture; any other variant expects an ApiError and reports a failed upload.
 */
package app.devsettings.ui

import ai.zalvilix.wire.R
import android.content.Context
import android.widget.Toast
import app.network.ApiError
import java.io.IOException

class ToastErrorHandler(
    private val context: Context,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(throwable: Any?) {
        when (variant) {
            0 -> {
                // A wrong argument type throws ClassCastException before any toast is shown.
                val exception = throwable as IOException
                Toast.makeText(context, R.string.photo_capture_failed, Toast.LENGTH_SHORT).show()
            }

            else -> {
                val apiError = throwable as ApiError
                Toast.makeText(context, R.string.photo_upload_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
