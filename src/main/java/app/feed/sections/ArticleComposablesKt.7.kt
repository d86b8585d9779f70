package app.feed.sections

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.TextBuilder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article2.toStyledText
import app.main.LocalUserSession
import app.text.RichTextCallback
import app.ui.widgets.ButtonSize
import app.ui.content.DefaultAvatar
import app.ui.content.LetterAvatar
import app.ui.content.TextAvatar
import app.ui.content.TextButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppShapes
import app.ui.theme.LocalAppTypography
import app.ui.widgets.InputContainer

// Feed unit with a title and a button that leads to more posts.
@Composable
fun showUpsellPosts(
    onClickPost: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(LocalAppColors.current.surface, LocalAppShapes.current.card)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.main_feed_unit_upsell_posts_title),
            modifier = Modifier.weight(1f),
            style = LocalAppTypography.current.headlineMedium,
        )
        Spacer(modifier = Modifier.width(8.dp))
        TextButton(
            text = stringResource(R.string.main_feed_unit_upsell_posts_button),
            onClick = onClickPost,
            modifier = Modifier.padding(vertical = 4.dp),
        )
    }
}

// Shows the text variant if present, else the placeholder variant, else the default one.
@Composable
fun showOptionalText(
    modifier: Modifier = Modifier,
    text: String? = null,
    placeholder: String? = null,
) {
    // Order matters: text wins when both text and placeholder are set.
    when {
        text != null -> TextAvatar(
            text = text,
            size = ButtonSize.Large,
            modifier = modifier,
        )
        placeholder != null -> LetterAvatar(
            text = placeholder,
            modifier = modifier,
        )
        else -> DefaultAvatar(modifier = modifier)
    }
}

@Composable
fun showSectionWithHeader(
    headerSlot: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    content: (@Composable () -> Unit)? = null,
) {
    Column(modifier = modifier) {
        headerSlot()
        // This 16dp gap follows the header even when there is no subtitle or content.
        Spacer(modifier = Modifier.height(16.dp))
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = LocalAppTypography.current.captionRegular,
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        content?.invoke()
    }
}

@Composable
fun showSearchField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    label: String?,
) {
    Column {
        InputContainer {
            TextField(
                value = value,
                onValueChange = onValueChange,
                placeholder = { Text(text = placeholder) },
            )
        }
        // The spacer sits inside the check so a missing label leaves no trailing gap.
        if (label != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = label,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.titleMedium,
            )
        }
    }
}

@Composable
fun showReadLaterArticles(
    enabled: Boolean = true,
    onClickArticle: (String) -> Unit,
) {
    // The session is read once here and handed to every row.
    val session = LocalUserSession.current
    val articleIds = session.instances.articleIdsToReadLater

    // An empty list shows the empty state instead of an empty scrolling column.
    if (articleIds.isEmpty()) {
        ReadLaterEmptyState()
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // No item key is given, so rows are tracked by position and a removal shifts later
            // rows' state.
            items(articleIds) { articleId ->
                ReadLaterArticleItem(
                    articleId = articleId,
                    enabled = enabled,
                    onClickArticle = onClickArticle,
                    session = session,
                )
            }
        }
    }
}

@Composable
fun showRichText(
    text: String?,
    builder: TextBuilder?,
    content: RichTextCallback?,
) {
    // The styled text is rebuilt only when the builder changes.
    val styledText = remember(builder) {
        // Only builder is a key, so a change to text alone keeps the cached value; a null builder
        // yields null styled text.
        builder?.let { toStyledText(it, null) }
    }

    showStyledText(text, styledText, content)
}
