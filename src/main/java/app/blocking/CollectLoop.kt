package app.blocking

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

/** Shows [message] in a short snackbar for each blocking error sent through the store's channel. */
suspend fun collectLoop(
  owner: PublisherStore,
  snackbarHostState: SnackbarHostState,
  message: String,
) {
  // showSnackbar suspends until the snackbar is dismissed, so queued errors appear one after
  // another.
  for (event in owner.channel) {
    if (event == ErrorBlocking.INSTANCE) {
      snackbarHostState.showSnackbar(message, null, SnackbarDuration.Short)
    }
  }
}
