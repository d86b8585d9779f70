/*
 * Reloads the owner's feed from its first page.
 */
package app.diffusion

internal class RetryJobsCoroutine(
    private val owner: ImageGenViewModel,
) {
    suspend fun run() {
        owner.feedData.loadInitialPage()
    }
}
