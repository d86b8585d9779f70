package app.ui.wrappers

import ai.zalvilix.wire.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** Pieces of the e-mail sign-in screens. */
object EmailScreens {
    /** The "check your e-mail" message naming [email]; tapping it calls [onClick] (send again). */
    @Composable
    fun ResendEmailButton(email: String?, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Column(modifier) {
            Text(
                text = stringResource(R.string.confirm_email_handler_message, email.orEmpty()),
                modifier = Modifier.clickable(onClick = onClick),
            )
        }
    }
}
