package deeplinks

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.models.SourceMapping
import android.net.Uri
import app.callbacks3.NavigationOptions
import app.enums.FeedType as SourceType
import app.factory.newArticleFragmentForUrl
import app.factory.newProfileSheetForUser
import app.factory.newProfileSheetForWriter

/** Opens one kind of wire:// deep link in [MainActivity]; [source] names where the link came from. */
fun interface DeepLinkHandler {
    fun handle(activity: MainActivity, uri: Uri, source: String)
}

/** The wire:// hosts MainActivity does not route itself, by host: article urls and user/writer profiles. */
object DeepLinkHandlers {
    val handlers: Map<String, DeepLinkHandler> = mapOf(
        "article_url" to DeepLinkHandler { activity, uri, source ->
            val url = uri.getQueryParameter("url") ?: return@DeepLinkHandler
            activity.navigator.push(newArticleFragmentForUrl(url, SourceMapping(SourceType.UNKNOWN, source)))
        },
        "user_profile" to DeepLinkHandler { activity, uri, _ ->
            val userId = uri.lastPathSegment ?: return@DeepLinkHandler
            activity.navigator.push(newProfileSheetForUser(userId), NavigationOptions(true))
        },
        "writer" to DeepLinkHandler { activity, uri, _ ->
            val writerId = uri.getQueryParameter("id") ?: uri.lastPathSegment ?: return@DeepLinkHandler
            activity.navigator.push(newProfileSheetForWriter(writerId), NavigationOptions(true))
        },
    )
}
