package ai.zalvilix.wire.usercontent.links.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.PostInteractionContext
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.callbacks3.createNavigator
import app.feed3.ChallengeCallback
import app.feed4.ChallengePromoPrefs
import app.feed4.FeedActionLambda
import app.feed4.PostActionHandler
import app.links.actions.ChallengeActions
import app.session2.UserSessionLookup
import kotlinx.coroutines.launch
import app.threads.avatar.WireCallback

/** The links home: a tab per feed (titled by the feed), the selected feed's ideas tray and the titles of its posts; a tap opens the post. */
@Composable
fun LinksHomeScreen(fragment: LinksHomeFragment) {
    val feeds = fragment.feeds
    val selected = fragment.selectedTab.intValue
    // A tab requested through tabSelections (e.g. after a refresh) becomes the selected tab.
    LaunchedEffect(fragment) {
        for (tab in fragment.tabSelections) fragment.selectedTab.intValue = tab
    }
    // A post published from this tab or from "+" (the editor's "post_created" result) reloads every feed.
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(fragment, WireCallback(fragment, 7, { _: Any? ->
        fragment.lifecycleScope.launch { for (feed in fragment.feeds) feed.feedData.loadInitialPage() }
    }) as DisposableEffectScope.() -> DisposableEffectResult)
    Column {
        // The search action opens post search.
        Text(stringResource(R.string.post_search_title), Modifier.clickable { FeedActionLambda(fragment, 0).invoke() }.padding(16.dp, 8.dp))
        TabRow(selectedTabIndex = selected) {
            feeds.forEachIndexed { index, feed ->
                Tab(
                    selected = index == selected,
                    onClick = { fragment.selectedTab.intValue = index },
                    text = { Text(stringResource(feed.count)) },
                )
            }
        }
        val posts = UserSessionLookup.requireUserSession(fragment).holder.userPosts.stateStorage
        val filter = feeds[selected].filter
        val postActions = remember(fragment, filter) {
            PostActionHandler(
                fragment.lifecycleScope,
                UserSessionLookup.requireUserSession(fragment),
                fragment.requireContext(),
                createNavigator(fragment),
                PostInteractionContext(filter.sourceMapping),
                { Toast.makeText(fragment.requireContext(), R.string.generic_error_message, Toast.LENGTH_SHORT).show() },
                { fragment.view?.performHapticFeedback(it) },
                { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show() },
            )
        }
        // The feed's ideas tray (its header extras): a challenge's title starts a post for it, its hashtag opens its
        // discussion feed, its dismiss icon hides it for good (dismissals are read back from the prefs at each pass).
        val challengeActions = remember(fragment) { ChallengeActions(UserSessionLookup.requireUserSession(fragment), createNavigator(fragment)) }
        val dismissals = remember(fragment) { mutableIntStateOf(0) }
        val prefs = UserSessionLookup.requireUserSession(fragment).sharedPreferences
        feeds[selected].feedData.headerExtras.value?.ideasTray?.filter { dismissals.intValue >= 0 && !ChallengePromoPrefs(prefs, it.id).dismissed.value }?.forEach { challenge ->
            Row {
                Text(challenge.title, Modifier.weight(1f).clickable { ChallengeCallback(challengeActions, 4).invoke(challenge) }.padding(16.dp, 4.dp))
                Icon(Icons.Default.Close, stringResource(R.string.user_content_ideas_tray_dismiss_content_description),
                    Modifier.clickable { ChallengeCallback(challengeActions, 7).invoke(challenge); dismissals.intValue++ }.padding(8.dp))
            }
            TextButton(onClick = { ChallengeCallback(challengeActions, 5).invoke(challenge.hashtag) }) { Text("#" + challenge.hashtag) }
        }
        Column(Modifier.padding(16.dp)) {
            for (id in feeds[selected].feedData.getCurrentItems()) {
                posts[id as String]?.let { post ->
                    Text(post.title, Modifier.clickable { postActions.openPostDetail(post) }.padding(vertical = 8.dp))
                }
            }
        }
    }
}
