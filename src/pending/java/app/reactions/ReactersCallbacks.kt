package app.reactions

import ai.zalvilix.wire.models.responses.UserListResponse
import ai.zalvilix.wire.social.ReactersListFragment
import core.universe
import destinations.profileDestination
import navigation.NavigationOptions
import navigation.navigator

/** Opens the profile bottom sheet for the given user. */
fun OpenReacterProfile(fragment: ReactersListFragment): (String) -> Unit = { user ->
    navigator(fragment).navigate(profileDestination(user), NavigationOptions(false))
}

/** Stores the users of a reacters response. */
fun ReactersCallbacks(fragment: ReactersListFragment): (UserListResponse) -> Unit = { response ->
    universe(fragment).store.users.addAll(response.users)
}
