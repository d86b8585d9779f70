/*
 * Holds Compose state for the ideas screen for one UserSession. fetchIdeas writes ideas, loading
 * and loaded, while visibleIdeas and hasIdeas are derived through ChallengeListSupplier with
 * selectors 0 and 1.
 */
package app.ideas

import androidx.lifecycle.ViewModel
import app.lambdas2.WireApi
import app.session2.UserSession
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

internal class IdeasViewModel(
    @JvmField val userSession: UserSession,
) : ViewModel() {
    val api = WireApi()
    /**
     * Structural equality means assigning a list equal to the current one does not notify readers.
     */
    @JvmField val ideas = mutableStateOf(emptyList<String>(), structuralEqualityPolicy())
    @JvmField val visibleIdeas = derivedStateOf(ChallengeListSupplier(this, 0))
    @JvmField val loading = mutableStateOf(false, structuralEqualityPolicy())
    @JvmField val loaded = mutableStateOf(false, structuralEqualityPolicy())
    @JvmField val hasIdeas = derivedStateOf(ChallengeListSupplier(this, 1))
}
