/*
 * Renders the body of a reading-level snackbar inside a ColumnScope, as a Function3 that Compose
 * calls with the scope, the composer and the changed bits. upSnackbarContent shows the
 * reading_level_up_toast_blocks image followed by a 24 dp verified_user_filled_rounded icon.
 * badSnackbarContent shows only a 24 dp gpp_bad_filled_rounded icon.
 */
package app.compose.lambdas

import ai.zalvilix.wire.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compat.composeIn

/* synthetic */ class ReadingLevelSnackbarContent(val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    companion object {
        @JvmField val upSnackbarContent = ReadingLevelSnackbarContent(0)
        @JvmField val badSnackbarContent = ReadingLevelSnackbarContent(1)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            // Both branches make the same call, and the check on kind that matters happens inside
            // renderSnackbar.
            0 -> renderSnackbar(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            else -> renderSnackbar(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        }
        return Unit
    }

    fun renderSnackbar(scope: ColumnScope, composer: Composer, changed: Int) {
        val modifier = Modifier
        when (kind) {
            0 -> {
                // When the changed bits report nothing new and the composer is skipping, the
                // output already composed is kept by jumping to the group end, so the image and
                // icon are not emitted again.
                if ((changed and 81) == 16) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                composer.composeIn { Image(painterResource(R.drawable.reading_level_up_toast_blocks), null) }
                val painter: Int = R.drawable.verified_user_filled_rounded
                composer.composeIn { Icon(painterResource(painter), null, modifier.size(24.dp)) }
                return
            }
            else -> {
                if ((changed and 81) == 16) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val painter: Int = R.drawable.gpp_bad_filled_rounded
                composer.composeIn { Icon(painterResource(painter), null, modifier.size(24.dp)) }
                return
            }
        }
    }
}
