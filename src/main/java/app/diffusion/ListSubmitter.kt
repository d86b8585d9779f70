/*
 * Sends a list of job ids to the request channel, suspending until the channel accepts it.
 */
package app.diffusion

import kotlinx.coroutines.channels.Channel

class ListSubmitter(
    private val requests: Channel<List<String>?>,
) : suspend (List<String>) -> Unit {

    override suspend fun invoke(ids: List<String>) {
        requests.send(ids)
    }
}
