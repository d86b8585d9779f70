package app.ideas

import androidx.lifecycle.ViewModel
import app.lambdas2.WireApi
import app.session2.UserSession
import state.EmptyPolicy

internal class IdeasViewModel(
    val userSession: UserSession,
) : ViewModel() {
    val api = WireApi.instance
    /**
     * Starts empty until fetchIdeas stores the ids from a successful response.
     */
    val ideas = pd.c_2.r2(emptyList<String>(), EmptyPolicy.instance)
    /**
     * Both derived states read this view model through ChallengeListSupplier, chosen by its second
     * argument.
     */
    val visibleIdeas = pd.c_2.S0(ChallengeListSupplier(this, 0))
    val loading = pd.c_2.r2(false, EmptyPolicy.instance)
    val loaded = pd.c_2.r2(false, EmptyPolicy.instance)
    val hasIdeas = pd.c_2.S0(ChallengeListSupplier(this, 1))
}
