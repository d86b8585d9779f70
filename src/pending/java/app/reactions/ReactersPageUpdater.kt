package app.reactions

import ai.zalvilix.wire.models.responses.UserListResponse
import ai.zalvilix.wire.social.ReactersListFragment

/**
 * Puts the users of a response in front of the users of [page] and takes over
 * the response's cursor.
 */
fun UpdatePage(
    fragment: ReactersListFragment,
    page: Int
): (UserListResponse) -> Unit = {
    val pageData = fragment.pageStates[page]
    pageData.copy(
        cursor = it.cursor,
        userIds = (it.users.map { user -> user.userId }) + fragment.pageStates[page].userIds
    ).let { newPageData ->
        fragment.pageStates[page] = newPageData
    }
}

/** Replaces the users and cursor of [page] with those of a response. */
fun SetPage(
    fragment: ReactersListFragment,
    page: Int
): (UserListResponse) -> Unit = {
    val pageData = fragment.pageStates[page]
    fragment.pageStates[page] = pageData.copy(
        userIds = it.users.map { user -> user.userId },
        cursor = it.cursor
    )
}
