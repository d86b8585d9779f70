/*
 * Turns an article menu choice into either opening the article's admin page through a view intent
 * or filing a clickbait report. The two public constructors differ only in argument order, which
 * sets the kind: (article, fragment) gives 0, (fragment, article) gives 1.
 */
package app.feed.menu

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.feed.sheet.UserReportSheet
import ai.zalvilix.wire.models.Article
import android.content.Intent
import android.net.Uri
import app.callbacks3.createNavigator
import app.enums.EntityType
import app.enums.ReportReason
import androidx.fragment.app.Fragment
import app.session2.requireUserSession
import app.factory.submitUserReport
import app.feed.menu.ReportReasons.reportReasonConfigs as reportOptions

// kind 0 opens the article in the admin site, kind 1 reports the article as clickbait.
class ArticleMenuAction private constructor(
  private val kind: Int,
  private val article: Article,
  private val fragment: Fragment,
) : (String) -> Unit {

  constructor(article: Article, fragment: Fragment) : this(0, article, fragment)

  constructor(fragment: Fragment, article: Article) : this(1, article, fragment)

  override fun invoke(option: String) {
    when (kind) {
      0 -> {
        val intent = Intent(
          Intent.ACTION_VIEW,
          Uri.parse("https://admin.internal.example/articles/${article.id}"),
        ).apply {
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        fragment.startActivity(intent)
      }
      else -> {
        submitUserReport(
          fragment.requireActivity() as MainActivity,
          fragment.requireUserSession(),
          article.id,
          EntityType.ARTICLE,
          reportOptions.first { it.reason == ReportReason.CLICKBAIT },
          null,
        )
        // Only the report path closes the menu; kind 0 leaves it open.
        createNavigator(fragment).popBackStack(0, null)
      }
    }
  }
}
