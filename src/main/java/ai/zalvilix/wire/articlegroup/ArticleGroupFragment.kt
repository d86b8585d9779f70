/*
 * Shows an article group screen in Compose for the id read lazily under the key
 * "article_group_id". The id feeds an ArticleGroupModel built through a viewModels factory. When
 * the view is ready, the toolbar and content view are hidden. Content then renders
 * ArticleGroupContent inside WireTheme, passing the model, the current context and a coroutine
 * scope.
 */
package ai.zalvilix.wire.articlegroup

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.host.findToolbar as getToolbar
import app.usercontent.lazyFromKey
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import viewmodel.ArticleGroupModel
import app.host.getComposeView as getContentView

class ArticleGroupFragment : WireComposeFragment() {

    private val articleGroupId: String by lazyFromKey("article_group_id")

    private val viewModel: ArticleGroupModel by viewModels {
        // The initializer runs only when the model is first created, which is also the first point
        // that reads articleGroupId.
        viewModelFactory { initializer { ArticleGroupModel(articleGroupId) } }
    }

    override fun onViewReady() {
        // Both lookups may return null, in which case that view is simply left as it is.
        getToolbar()?.isVisible = false
        getContentView()?.isVisible = false
    }

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // This scope is tied to the composition and is cancelled when Content leaves it.
        val coroutineScope = rememberCoroutineScope()
        WireTheme {
            ArticleGroupContent(
                viewModel = viewModel,
                context = context,
                coroutineScope = coroutineScope,
            )
        }
    }
}
