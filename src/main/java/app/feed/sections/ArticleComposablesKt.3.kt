package app.feed.sections

import app.article2.VoteButtons
import app.feed.WireLambda
import app.feed.menu.ArticleFeedbackAction
import app.feed.menu.ArticleMenuAction
import app.feed.menu.ArticleMenuItem
import app.feed.menu.ArticleSheetAction
import app.feed.menu.CopyLinkAction
import app.feed.menu.FeedbackActionHandler
import app.reading.ui.TextBlock
import app.reading.ui.obtainStateHolder
import shared.GlobalRegistry
import app.reporting.ReportStore
import app.ui.layout.rowItemModifier
import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.SourceMapping
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.session2.DeviceStats
import app.session2.UserSession
import app.main.SwitchLambda
import app.feed3.ArticleViewModel
import io.sentry.f2_2
import app.ui3.ExpandableHostFragment
import java.util.ArrayList
import java.util.Date

@Composable
fun HighlightItem(
    highlight: Highlight,
    isHelpful: Boolean,
    voteState: Boolean?,
    onVote: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        TextBlock(text = highlight.text)
        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HighlightAddedBy(highlight.user, isHelpful, rowItemModifier(Modifier))

            // Vote buttons appear only for highlights that are not marked helpful.
            if (!isHelpful) {
                // The bubble colour follows the system theme: gray 5 in dark mode and gray 6 in
                // light mode.
                val bubbleColor = colorResource(
                    if (isSystemInDarkTheme()) R.color.ios_system_gray_5 else R.color.ios_system_gray_6
                )

                VoteButtons(
                    voteState = voteState,
                    onVote = onVote,
                    backgroundColor = bubbleColor
                )
            }
        }
    }
}

@Composable
fun ReadCount(viewModel: ArticleViewModel) {
    val count = viewModel.readCount.toInt()
    // The count is used both to pick the plural form and as the number shown in the text.
    Text(text = pluralStringResource(R.plurals.read_count, count, count))
}

@Composable
fun UserStats(reputation: Long, joinedDate: Date?) {
    Row {
        val star = painterResource(id = R.drawable.star_filled_rounded)
        val stringResource = stringResource(id = R.string.user_profile_reputation)

        showIconCountLabel(star, reputation, stringResource)

        // The gap is added even when joinedDate is null, leaving trailing space after the
        // reputation.
        Spacer(modifier = Modifier.width(16.dp))

        if (joinedDate != null) {
            JoinedDateRow(joinedDate)
        }
    }
}

@Composable
fun WriterStats(reputation: Long?, views: Long?) {
    Row {
        if (reputation != null) {
            val star = painterResource(id = R.drawable.star_filled_rounded)
            val stringResource = stringResource(id = R.string.user_profile_reputation)

            showIconCountLabel(star, reputation, stringResource)
        }

        // The gap is added only when both stats are shown, so a single stat has no trailing space.
        if (reputation != null && views != null) {
            Spacer(modifier = Modifier.width(16.dp))
        }

        if (views != null) {
            val book = painterResource(id = R.drawable.book_filled)
            val stringResource = stringResource(id = R.string.writer_profile_reads)

            showIconCountLabel(book, views, stringResource)
        }
    }
}

fun authorsLabel(viewModel: ArticleViewModel): String {
    val shortDisplayName = viewModel.displayName
    val secondaryAuthors = viewModel.secondaryAuthors

    // The author count is appended only for 10 or more secondary authors. With 12 the label is
    // "Name + 12 others", while with 9 or none it is the display name alone.
    return if (secondaryAuthors != null && secondaryAuthors.count() >= 10) {
        shortDisplayName + " + " + secondaryAuthors?.count() + " others"
    } else {
        shortDisplayName
    }
}

fun showComposeInFragment(fragment: ExpandableHostFragment, composable: @Composable () -> Unit) {
    // The message is empty because the snackbar's own views are replaced below. The 4000 duration
    // still controls how long the composable stays up.
    val snackbar = showFragmentSnackbar(
        duration = 4000,
        fragment = fragment,
        message = ""
    )

    val content: @Composable () -> Unit = {
        DefaultComposableTheme {
            composable()
        }
    }

    // Swap the snackbar's own views for a ComposeView hosting the content
    val container = snackbar.view as? ViewGroup
    // If the snackbar view is not a ViewGroup, nothing is swapped and the snackbar shows its empty
    // message.
    if (container != null) {
        container.removeAllViews()
        // Zero padding lets the ComposeView fill the snackbar container edge to edge.
        container.setPadding(0, 0, 0, 0)
        val context: Context = container.context
        val view = ComposeView(context)
        view.setContent { content() }
        container.addView(view)
    }

    // Show is called last so the snackbar appears with the Compose content already attached.
    snackbar.show()
}

fun buildArticleActions(
    host: ExpandableHostFragment,
    article: Article,
    source: SourceMapping,
    triggeredBy: String,
    showReadLater: Boolean,
    showReaderSettings: Boolean,
    showShare: Boolean,
    coachMarkReactionName: String?
): ArrayList<ArticleMenuItem> {
    val context: Context = host.requireContext()
    val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
    val profile = host.requireUserSession().profileStore.currentUser
    // Items are added in menu display order, so reordering these calls reorders the menu.
    val items = arrayListOf<ArticleMenuItem>()

    if (showReadLater) {
        items.add(
            ArticleMenuItem(
                if (article.isSavedForLater) R.drawable.wire_bookmark_filled
                else R.drawable.bookmark_large,

                if (article.isSavedForLater) R.string.undo_read_later
                else R.string.read_later,
                ArticleSheetAction(
                    host, article, triggeredBy, source
                )
            )
        )
    }
    // A null reactions list counts as not liked, so the plain heart and like label are used.
    items.add(
        ArticleMenuItem(
            if (article.reactions?.any { it.viewerReacted } == true) R.drawable.chunky_heart_filled
            else R.drawable.chunky_heart,

            if (article.reactions?.any { it.viewerReacted } == true) R.string.remove_like
            else R.string.like,

            WireLambda(
                host, article, article.reactions?.any { it.viewerReacted } == true, source
            )
        )
    )

    items.add(
        ArticleMenuItem(
            if (article.hasDisliked) R.drawable.thumbs_up
            else R.drawable.thumbs_down,

            if (article.hasDisliked) R.string.remove_dislike
            else R.string.dislike,

            ArticleFeedbackAction(
                host, article, source, 0
            )
        )
    )
    items.add(
        ArticleMenuItem(
            R.drawable.flag,
            R.string.report,
            ArticleFeedbackAction(
                host, article, source, 1
            )
        )
    )
    items.add(
        ArticleMenuItem(
            R.drawable.mouse_pointer,
            R.string.mark_as_clickbait,
            ArticleMenuAction(host, article)
        )
    )

    if (showShare) {
        items.add(
            ArticleMenuItem(
                R.drawable.share_2,
                R.string.share,
                ArticleFeedbackAction(
                    host, article, source, 2
                )
            )
        )
    }

    items.add(
        ArticleMenuItem(
            R.drawable.image,
            R.string.share_with_image,
            ArticleSheetAction(
                host, article, source, coachMarkReactionName
            )
        )
    )
    items.add(
        ArticleMenuItem(
            R.drawable.wire_link,
            R.string.copy_link,
            CopyLinkAction(
                host, article, source, triggeredBy, clipboardManager, 1
            )
        )
    )

    if (showReaderSettings) {
        val readerPreferences = host.requireUserSession().readerPreferences

        // The auto dark mode toggle appears only when reader settings are shown and the
        // "ALGORITHMIC_DARKENING" check passes.
        if (androidx.lifecycle.u1_2.T("ALGORITHMIC_DARKENING")) {
            items.add(
                ArticleMenuItem(

                    if (readerPreferences.isAutoDarkModeEnabled) R.drawable.sun
                    else R.drawable.moon,
                    if (readerPreferences.isAutoDarkModeEnabled) R.string.auto_dark_mode_disable
                    else R.string.auto_dark_mode_enable,

                    FeedbackActionHandler(
                        2, host
                    )
                )
            )
        }
        items.add(
            ArticleMenuItem(
                R.drawable.text_increase_rounded,
                R.string.webview_settings_increase_text_size,
                FeedbackActionHandler(
                    0, host
                )
            )
        )
        items.add(
            ArticleMenuItem(
                R.drawable.text_decrease_rounded,
                R.string.webview_settings_decrease_text_size,
                FeedbackActionHandler(
                    1, host
                )
            )
        )
    }

    items.add(
        ArticleMenuItem(
            R.drawable.chrome,
            R.string.open_in_external_browser,
            SwitchLambda(
                host, article, triggeredBy, 12, 0
            )
        )
    )
    // This entry appears only for test users and admins.
    if (profile.isTestUser || profile.isAdmin) {
        items.add(
            ArticleMenuItem(
            R.drawable.chrome,
            R.string.open_in_admin,
            ArticleMenuAction(article, host)
            )
        )
    }

    return items
}

fun ReportStore.initErrorReporting() {
    GlobalRegistry.register(this)

    // Registration always happens, but Sentry is set up only when it is not disabled.
    if (!ReportStore.sentryDisabled) {
        f2_2.a(this)
    }
}

/** Index of the first line break after [from], or the length if there is none. */
fun CharSequence.nextLineBreak(from: Int): Int {
    // The scan starts one past from, so a line break at from itself is skipped. In "ab\ncd", from
    // = 1 gives 2, while from = 2 gives 5 (the length). When from is the last index or beyond, the
    // loop is empty and the length is returned.
    for (index in from + 1 until length) {
        if (this[index] == '\n') {
            return index
        }
    }
    return length
}

fun getSessionScoped(session: UserSession): DeviceStats {
    // The instance cache is keyed by class, so each session builds at most one DeviceStats and
    // later calls reuse it.
    return session.instanceCache.getOrPut(DeviceStats::class) {
        DeviceStats(session)
    } as DeviceStats
}

fun trackShareEvent(userSession: UserSession, articleId: String, source: SourceMapping, type: String, userInterface: String) {
    // Every share is logged under the "share" event with these four fields.
    obtainStateHolder(userSession).log(
        mapOf(
            "article_id" to articleId,
            "share_type" to type,
            "source" to source.source.toAnalyticsValue(),
            "user_interface" to userInterface
        ),
        "share"
    )
}
