package reader

import ai.zalvilix.wire.webview.readeractivity.ReaderActivity

/** Reader-screen actions called from the shared dispatchers. */
object ReaderActions {
    /** A reader-mode type picked in the reader: fetches the TLDR of the session's config of that type, if any. */
    @JvmStatic
    fun handleText(activity: ReaderActivity, type: String) {
        activity.userSession.holder.tldrConfigs.firstOrNull { it.type == type }?.let(activity::fetchTldr)
    }
}
