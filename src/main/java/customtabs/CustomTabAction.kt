package customtabs

import android.net.Uri

/**
 * The Custom Tab actions MainActivity receives on the "custom_tab_actions" host, matched by path.
 * MainActivity sends ordinals 0 and 1 to [CustomTabActionHandler] and opens the link-post composer for
 * ordinal 2; only the CREATE_LINK_POST path is defined (in [CustomTabLink]), the first two have none yet.
 */
enum class CustomTabAction(val uri: Uri) {
    HANDLER_ACTION_0(Uri.EMPTY),
    HANDLER_ACTION_1(Uri.EMPTY),
    CREATE_LINK_POST(CustomTabLink.CREATE_LINK_POST.uri),
}
