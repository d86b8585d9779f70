/*
 * Re-sends a prompt as a new generation with no existing job ID.
 */
package app.diffusion

class RetryJobAction(private val owner: ImageGenViewModel, private val prompt: String) {
    suspend operator fun invoke() {
        owner.generateImage(prompt, null)
    }
}
