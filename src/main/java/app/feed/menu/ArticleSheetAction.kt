/*
 * Carries out a bookmark or share-image choice from an article sheet. The public constructor's
 * argument order picks the kind: source before sheetTag gives 1 (share image), sheetTag before
 * source gives 0 (bookmark).
 */
package app.feed.menu

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment
import app.callbacks3.BottomSheetMode as BottomSheetArgs
import app.callbacks3.createNavigator
import androidx.fragment.app.Fragment
import app.lambdas2.WireApi.Companion.setReadLater as updateBookmark
import app.session2.requireUserSession

// kind 0 toggles the article's bookmark, kind 1 opens the share image sheet.
class ArticleSheetAction private constructor(
  private val kind: Int,
  private val fragment: Fragment,
  private val article: Article,
  private val source: SourceMapping,
  private val sheetTag: String,
) : (String) -> Unit {

  constructor(
    fragment: Fragment,
    article: Article,
    source: SourceMapping,
    sheetTag: String,
  ) : this(1, fragment, article, source, sheetTag)

  constructor(
    fragment: Fragment,
    article: Article,
    sheetTag: String,
    source: SourceMapping,
  ) : this(0, fragment, article, source, sheetTag)

  override fun invoke(option: String) {
    when (kind) {
      0 -> {
        // The new saved state is the inverse of the article's current flag, so a saved article
        // gets unsaved; the tag gets a suffix, so feed becomes feed-ArticleSheet.
        updateBookmark(
          fragment.requireUserSession(),
          article.id,
          source,
          !article.isSavedForLater,
          "$sheetTag-ArticleSheet",
        ).enqueue(fragment)
        createNavigator(fragment).popBackStack(0, null)
      }
      else -> {
        // Unlike the bookmark path, the sheet is popped before the share image sheet opens.
        createNavigator(fragment).popBackStack(0, null)
        createNavigator(fragment).navigate(
          ShareArticleImageFragment.newInstance(article.id, source, sheetTag),
          BottomSheetArgs(true),
        )
      }
    }
  }
}
