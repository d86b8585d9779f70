package customtabs

import android.net.Uri

/**
 * The Custom Tab actions MainActivity receives on the "custom_tab_actions" host, matched by path.
 * MainActivity sends ordinals 0 and 1 to [CustomTabActionHandler] and opens the link-post composer for
 * ordinal 2: the read-later menu items (AddToReadLater, RemoveFromReadLater) add and remove the article.
 */
enum class CustomTabAction(val uri: Uri) {
    HANDLER_ACTION_0(Uri.parse("wire://custom_tab_actions/add_read_later")),
    HANDLER_ACTION_1(Uri.parse("wire://custom_tab_actions/remove_read_later")),
    CREATE_LINK_POST(CustomTabLink.CREATE_LINK_POST.uri),
}
