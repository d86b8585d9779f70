package app.gallery

import ai.zalvilix.wire.models.Article
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

/** Article callback that ignores the article. */
val IgnoreArticle: (Article) -> Unit = {}

/** Default LazyColumn content: a single item. */
val DefaultListContent: LazyListScope.() -> Unit = {
  item { Spacer(Modifier.navigationBarsPadding()) }
}
