/*
 * Effect block that reads the screen model's repository and passes a RepositorySync for it to
 * runInScope.
 */
package app.diffusion

import kotlinx.coroutines.CoroutineScope
import scopes.runInScope

internal class ScreenModelRefresher(
    private val model: PromptScreenModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.repository
        runInScope(RepositorySync(repository))
    }
}
