/*
 * Acts on a choice in an article's menu by opening a feedback bottom sheet, opening a report
 * bottom sheet, or sharing the article. The option string given to invoke is ignored, so only the
 * kind fixed at construction picks the path.
 */
package app.feed.menu

import ai.zalvilix.wire.feed.sheet.ArticleFeedbackSheet
import app.factory.newUserReportSheet
import ai.zalvilix.wire.feed.sheet.UserReportSheet
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import android.os.Bundle
import app.article2.shareArticle
import app.callbacks3.BottomSheetMode as BottomSheetArgs
import app.callbacks3.createNavigator
import app.enums.EntityType
import app.feed5.FragmentViewModelLambda
import androidx.fragment.app.Fragment
import app.session2.requireUserSession

// kind 0 opens the feedback sheet, kind 1 the report sheet, any other kind shares the article.
class ArticleFeedbackAction(
  private val fragment: Fragment,
  private val article: Article,
  private val source: SourceMapping,
  private val kind: Int,
) : (String) -> Unit {

  override fun invoke(option: String) {
    when (kind) {
      0 -> {
        val navigator = createNavigator(fragment)
        val sheet: Fragment = ArticleFeedbackSheet()
        // Sized for the two entries put into it below, the article id and the source mapping.
        val bundle = Bundle(2)
        bundle.putString("article_id", article.id)
        bundle.putParcelable("source", source)
        sheet.arguments = bundle
        // The sheet is opened first and the back stack popped after, each call on a fresh
        // navigator for the same fragment.
        navigator.navigate(sheet, BottomSheetArgs(true))
        createNavigator(fragment).popBackStack(0, null)
      }
      1 -> {
        createNavigator(fragment).navigate(
          newUserReportSheet(article.id, EntityType.ARTICLE, source),
          BottomSheetArgs(true),
        )
        // Same order as kind 0: the report sheet is shown, then the back stack is popped.
        createNavigator(fragment).popBackStack(0, null)
      }
      else -> shareArticle(
        fragment.requireUserSession(),
        article,
        source,
        fragment,
        "article_menu",
        FragmentViewModelLambda(1, fragment),
      )
    }
  }
}
