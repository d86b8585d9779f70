package customtabs

import android.net.Uri

/** Deep links the Custom Tab toolbar opens in MainActivity ("custom_tab_actions" host, one path per action). */
enum class CustomTabLink(val uri: Uri) {
    CREATE_LINK_POST(Uri.parse("wire://custom_tab_actions/create_link_post")),
}
