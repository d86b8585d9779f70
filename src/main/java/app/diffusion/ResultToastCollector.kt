/*
 * Receives image generation events from a channel and shows one short toast per event, choosing
 * the message from the event's ordinal.
 */
package app.diffusion

import ai.zalvilix.wire.R
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

internal class ResultToastCollector(
    private val flow: ReceiveChannel<ImageGenEvent>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The loop suspends between events and ends when the channel is closed or the effect is
        // cancelled.
        for (result in flow) {
            // The first two results are failures, the third one means the image was saved.
            val message =
                when (result.ordinal) {
                    // Ordinals 0 and 1 share one message, and any ordinal above 2 throws and stops
                    // collection.
                    0, 1 -> R.string.generic_error_message
                    2 -> R.string.share_as_image_save_success
                    else -> throw NoWhenBranchMatchedException()
                }

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
