package ai.zalvilix.wire.sharing.image

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import app.article2.shareArticle
import app.callbacks3.createNavigator
import app.session2.requireUserSession

/**
 * The "share with image" sheet for an article already in the session's cache: shows the article's
 * card and shares it (link and text) through the system share sheet. The image carousel pieces
 * (app/share/image) still wait in src/pending.
 */
class ShareArticleImageFragment : WireComposeFragment() {

    /** The article id argument; required. */
    val articleId: Lazy<String> = lazy { requireArguments().getString("article_id")!! }

    /** The source argument; required ("source must be provided"). */
    val source: Lazy<SourceMapping> = lazy {
        BundleCompat.getParcelable(requireArguments(), "source", SourceMapping::class.java)
            ?: throw IllegalStateException("source must be provided")
    }

    private val article: Article
        get() = requireUserSession().holder.articles[articleId.value]
            ?: throw IllegalStateException("article must be in cache already")

    @Composable
    override fun Content() {
        val article = article
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(article.title, style = MaterialTheme.typography.titleLarge)
            Text(article.snippet, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(vertical = 8.dp))
            Button(onClick = {
                val triggeredBy = requireArguments().getString("triggered_by").orEmpty()
                shareArticle(requireUserSession(), article, source.value, this@ShareArticleImageFragment, "$triggeredBy-ShareArticleImage") {
                    createNavigator(this@ShareArticleImageFragment).popBackStack(0, null)
                }
            }) {
                Text(stringResource(R.string.share))
            }
        }
    }

    companion object {
        /** The sheet for [articleId] from [source]; [triggeredBy] names the screen that opened it. */
        @JvmStatic
        fun newInstance(articleId: String, source: SourceMapping, triggeredBy: String?): ShareArticleImageFragment {
            val fragment = ShareArticleImageFragment()
            fragment.arguments = Bundle(3).apply {
                putString("article_id", articleId)
                putParcelable("source", source)
                putString("triggered_by", triggeredBy)
            }
            return fragment
        }
    }
}
