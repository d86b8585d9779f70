/*
 * Asks the owner's feed to load its next page.
 */
package app.diffusion

internal class RefreshJobsCoroutine(
    private val owner: ImageGenViewModel,
) {
    suspend fun run() {
        owner.feedData.loadNextPage()
    }
}
