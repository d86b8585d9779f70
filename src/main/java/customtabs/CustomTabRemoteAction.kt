package customtabs

import ai.zalvilix.wire.R

/** The buttons of the Custom Tab bottom toolbar, each with the view id the browser reports on a tap. */
enum class CustomTabRemoteAction(val viewId: Int) {
    TLDR(R.id.custom_tab_tldr),
    READER(R.id.custom_tab_reader),
    BACKGROUND_FETCH(R.id.custom_tab_background_fetch),
    ARTICLE_COMMENTS(R.id.custom_tab_article_comments),
    CREATE_LINK_POST(R.id.custom_tab_create_link_post);

    companion object {
        val byRemoteViewId: Map<Int, CustomTabRemoteAction> get() = entries.associateBy { it.viewId }
    }
}
