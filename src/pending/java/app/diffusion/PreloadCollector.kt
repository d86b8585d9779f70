/*
 * Effect block that calls the model's preloader once and suspends until preload returns.
 */
package app.diffusion

import kotlinx.coroutines.CoroutineScope

internal class PreloadCollector(
    private val model: PromptScreenModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.preloader.preload()
    }
}
