package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import app.session2.DeviceSession

/** Subscribes the calling composition to [session]'s signed-in user, so it recomposes when one signs in or out. */
@Composable
@NonRestartableComposable
fun ObserveSession(session: DeviceSession) {
    session.sessionState.collectAsState().value
}
