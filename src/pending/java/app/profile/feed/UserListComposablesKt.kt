/*
 * Compose UI for a profile's tabbed content. TabsContent starts loading each tab's source and
 * builds one shared CommentActions. It then lays out a tab row above a HorizontalPager whose pages
 * PagerContentRenderer draws, and a tab click launches a PagerPageLoader that animates the pager
 * to that tab. EmptyState wraps any content with an optional empty-state message and a
 * top-centered progress spinner.
 */
package app.profile.feed

import app.feed.ViewCallback
import a6.c_2
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.SourceMapping
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.feed3.FragmentCallback
import app.ui.widgets.PagerTabRow
import io.ktor.utils.io.o_2
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.host.LocalHostFragment
import kotlinx.coroutines.launch
import app.callbacks3.LocalNavigator
import app.session2.LocalAppState
import app.enums.SourceScreen
import app.comments.CommentActions
import app.ui3.EmptyStateMessage

/**
 * The bottom padding is 4dp larger than the other three sides.
 */
val contentPadding = PaddingValues(
    start = 16.dp,
    top = 16.dp,
    end = 16.dp,
    bottom = 20.dp,
)

@Composable
fun EmptyState(
    showIcon: Boolean,
    showDivider: Boolean,
    emptyStateIcon: c_2,
    emptyStateTitle: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier,
    ) {
        // The message shows only when showIcon is true and showDivider is false, so the message
        // and the spinner never appear together.
        if (showIcon && !showDivider) {
            EmptyStateMessage(
                emptyStateIcon,
                emptyStateTitle,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                titleStyle = LocalAppTypography.current.heading,
            )
        }
        // content is placed between the message and the spinner in the Box, so the spinner draws
        // on top of it.
        content()
        if (showDivider) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.TopCenter)
                    .padding(top = 16.dp),
                color = LocalAppColors.current.accent,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabsContent(
    tabs: List<TypedSourceHolder>,
    modifier: Modifier = Modifier,
) {
    // The host fragment must be a WireFragment; otherwise the cast throws.
    val fragment = LocalHostFragment.current as WireFragment
    val appState = LocalAppState.current
    val scope = rememberCoroutineScope()
    val articleOpener = o_2.T0()
    // The page count is read through a lambda, so it follows the current size of tabs.
    val pagerState = rememberPagerState { tabs.size }

    // Start loading every tab's source
    for (tab in tabs) {
        // The keys are the built source and the remembered loader. Each tab's first load runs when
        // the tab first composes, and runs again if buildSource returns a value not equal to the
        // previous one.
        LaunchedEffect(tab.buildSource(), remember(tab) { TabContentLoader(tab) })
    }

    val mapping = SourceMapping(SourceScreen.PROFILE)
    val onSnackbar = FragmentCallback(fragment, 7)
    val onApiError = FragmentCallback(fragment, 8)
    val commentScope = rememberCoroutineScope()
    val commentAppState = LocalAppState.current
    val navigator = LocalNavigator.current
    val view = LocalView.current
    val context = LocalContext.current
    // Remembered, so the same CommentActions survives recomposition until one of the listed inputs
    // changes; every kind 0 page receives this one instance.
    val commentActions = remember(commentScope, commentAppState, navigator, view, context, onSnackbar) {
        CommentActions(
            commentScope,
            commentAppState,
            context,
            navigator,
            mapping,
            onApiError,
            ViewCallback(view, 2),
            onSnackbar,
        )
    }

    Column(modifier = modifier) {
        // The tab strip shows only when there is more than one tab. Each Tab is selected when its
        // index equals pagerState.i().
        PagerTabRow(
            pagerState.i(),
            showTabs = tabs.size > 1,
            content = {
                tabs.forEachIndexed { index, _ ->
                    Tab(
                        selected = pagerState.i() == index,
                        onClick = { scope.launch(block = PagerPageLoader(pagerState, index)) },
                    )
                }
            },
        )
        val pageModifier = Modifier.fillMaxSize()
        // A new PagerContentRenderer is built on every page composition; it only holds the values
        // passed in, so no page state is lost by recreating it.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
        ) { page ->
            PagerContentRenderer(tabs, pageModifier, appState, commentActions, articleOpener, fragment, scope)
                .renderPage(this, page)
        }
    }
}
