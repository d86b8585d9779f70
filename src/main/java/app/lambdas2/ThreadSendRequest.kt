/*
 * Identifies a send to one thread by the path built from threadId.
 */
package app.lambdas2

data class ThreadSendRequest(
    val threadId: String
) : Identifiable {
    override fun getIdentifier(): String = "/threads/$threadId/send"

    override fun toString(): String = "ThreadSend(threadId=$threadId)"
}
