/*
 * Copies an article link to the clipboard, fetching the link first when needed. A kind other than
 * 0 calls handleArticleLink with a new kind-0 CopyLinkAction as callback, so a link passed to that
 * callback comes back into invoke and takes the copy path.
 */
package app.feed.menu

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import android.content.ClipData
import android.content.ClipboardManager
import app.article2.handleArticleLink
import app.callbacks3.createNavigator
import app.feed.sections.trackShareEvent
import androidx.fragment.app.Fragment
import app.session2.requireUserSession
import app.ui3.showFragmentResourceToast

// kind 0 copies the given link, any other kind first fetches the link and then copies it.
class CopyLinkAction(
  private val fragment: Fragment,
  private val article: Article,
  private val source: SourceMapping,
  private val referrer: String,
  private val clipboard: ClipboardManager?,
  private val kind: Int,
) : (String) -> Unit {
  override fun invoke(link: String) {
    when (kind) {
      0 -> {
        trackShareEvent(fragment.requireUserSession(), article.id, source, "copy_link", referrer)
        // A null clipboard skips the copy, yet the toast still shows and the sheet closes; the
        // link serves as both clip label and text.
        clipboard?.setPrimaryClip(ClipData.newPlainText(link, link))
        fragment.showFragmentResourceToast(R.string.link_copied, -1)
        createNavigator(fragment).popBackStack(0, null)
      }
      else -> handleArticleLink(
        fragment.requireUserSession(),
        article,
        fragment,
        CopyLinkAction(fragment, article, source, referrer, clipboard, 0),
      )
    }
  }
}
