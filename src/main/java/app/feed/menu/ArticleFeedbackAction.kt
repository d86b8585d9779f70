package app.feed.menu

import ai.zalvilix.wire.feed.sheet.ArticleFeedbackSheet
import ai.zalvilix.wire.feed.sheet.UserReportSheet
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import android.os.Bundle
import app.article2.shareArticle
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import app.enums.EntityType
import app.feed5.FragmentViewModelLambda
import app.fragments.ExpandableHostFragment
import app.session2.requireUserSession

// kind 0 opens the feedback sheet, kind 1 the report sheet, any other kind shares the article.
class ArticleFeedbackAction(
  private val fragment: ExpandableHostFragment,
  private val article: Article,
  private val source: SourceMapping,
  private val kind: Int,
) : (String) -> Unit {

  /**
   * Kinds 0 and 1 push their sheet and then pop; the share branch never pops.
   */
  override fun invoke(option: String) {
    when (kind) {
      0 -> {
        val navigator = fragment.createNavigator()
        val sheet: ExpandableHostFragment = ArticleFeedbackSheet()
        // The capacity of 2 matches the two entries put below; a null articleId is stored as null.
        val bundle = Bundle(2)
        bundle.putString("article_id", article.articleId)
        bundle.putParcelable("source", source)
        sheet.arguments = bundle
        navigator.navigate(sheet, BottomSheetArgs(true))
        // Runs after navigate, on a new navigator from the same fragment.
        fragment.createNavigator().popBackStack(0, null)
      }
      1 -> {
        fragment.createNavigator().navigate(
          UserReportSheet.newInstance(article.articleId, EntityType.ARTICLE, source),
          BottomSheetArgs(true),
        )
        fragment.createNavigator().popBackStack(0, null)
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
