/*
 * Renders the user's own profile tab in Compose. A header shows either user actions or a progress
 * title with a progress card, followed by overview, followers and following stats sections, all
 * inside a scrolling column wrapped in swipe-to-refresh. fetchProfileData enqueues three requests
 * whose success handlers save invites, profile and stats, and only the profile request drives the
 * refresh indicator. Scroll state and the composition's coroutine scope are kept as fields so
 * onTabTapped, which runs outside composition, can animate back to the top. configureNavigation
 * sets up the toolbar and keeps its title in step with the current user's anonymous flag while
 * started.
 */
package ai.zalvilix.wire.profile.self

import account.session
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.responses.CurrentInvitesResponse
import ai.zalvilix.wire.models.responses.ProfileResponse
import ai.zalvilix.wire.models.responses.StatsResponse
import ai.zalvilix.wire.userlist.UserListFragment
import android.os.Bundle
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import api.newRequest
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import handlers.SaveCurrentInvites
import handlers.SaveProfile
import handlers.SaveStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import menu.MenuItemClickListener
import navigation.ScreenAnalytics
import navigation.SlideTransitionOptions
import navigation.router
import nux.progressSummary
import profileui.FollowersStatsClickHandler
import profileui.FollowersStatsSelector
import profileui.FollowingStatsClickHandler
import profileui.FollowingStatsSelector
import profileui.OverviewStatsClickHandler
import profileui.OverviewStatsSelector
import profileui.ProgressCardClickHandler
import profileui.SelfActions
import profileui.renderProgressCard
import routes.TabRoute
import stats.FollowersStatsSection
import stats.FollowingStatsSection
import stats.OverviewStatsSection
import tabs.TabTapListener
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.WireTheme
import toolbar.getToolbar
import ui.WireSpacing
import ui.wirePageHorizontalPadding
import ui.wirePageViewPadding

class SelfProfileFragment : WireComposeFragment(), ScreenAnalytics, TabTapListener {

    /**
     * Read in renderContent so the swipe indicator recomposes. It is set true by the profile
     * request's onFetch and false by its onFinish.
     */
    private val isRefreshing = mutableStateOf(false)
    /**
     * Replaced wholesale with the items of each successful profile response.
     */
    private val profileItems = mutableStateOf(emptyList<Any>())
    override fun getAnalyticsProperties(): Map<String, String>? = null
    /**
     * Holds the scope remembered during composition. It is null before the first composition and
     * after disposal, so onTabTapped's launch is skipped then.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * Created once per fragment rather than remembered, so the same instance is shared by the
     * scrolling column and onTabTapped.
     */
    private val scrollState = ScrollState(0)

    @Composable
    override fun renderContent() {
        coroutineScope = rememberCoroutineScope()
        // With a Unit key, this effect runs once per entry into composition, and onDispose drops
        // the scope so no launch targets a cancelled scope.
        DisposableEffect(Unit) {
            onDispose { coroutineScope = null }
        }
        WireTheme {
            // Pulling to refresh calls fetchProfileData, which re-requests all three endpoints,
            // not only the profile.
            SwipeRefresh(
                state = rememberSwipeRefreshState(isRefreshing.value),
                onRefresh = { fetchProfileData() },
            ) {
                Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
                    renderHeader()
                    renderStats()
                }
            }
        }
    }

    // Tapping the already selected tab scrolls the profile back to the top.
    override fun onTabTapped(): Boolean {
        // At offset 0 the tap is not consumed and false is returned. At 350 px it scrolls by -350f
        // to reach 0 and returns true, even if the scope is null and nothing animates.
        if (scrollState.value > 0) {
            coroutineScope?.launch {
                scrollState.animateScrollBy((0 - scrollState.value).toFloat())
            }
            return true
        }
        return false
    }

    @Composable
    private fun renderHeader() {
        Column(modifier = Modifier.wirePageHorizontalPadding()) {
            val nux = session().userStore.nuxProgress

            // The social gate wins. Inside it, the actions show and no progress title does.
            // Outside it, the title shows only when nux exists and its summary title is non-empty.
            if (session().userStore.isInSocialMainGate) {
                renderUserActions()
                Spacer(modifier = Modifier.height(20.dp))
            } else if (nux != null && progressSummary(nux).title.isNotEmpty()) {
                Text(
                    text = progressSummary(nux).title,
                    fontWeight = FontWeight.Bold,
                    style = LocalAppTypography.current.h5
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            val streak = session().userStore.streak
            // Either value alone is enough, so a streak with null nux still renders the card.
            if (nux != null || streak != null) {
                renderProgressCard(
                    nux,
                    streak,
                    session().userStore.isInSocialMainGate,
                    ProgressCardClickHandler(this@SelfProfileFragment)
                )
            }
        }
    }

    @Composable
    private fun renderStats() {
        // remember keeps each derived state across recompositions, and each recomputes when the
        // snapshot state it reads changes.
        val followersState = remember { derivedStateOf(FollowersStatsSelector(this)) }
        val followingState = remember { derivedStateOf(FollowingStatsSelector(this)) }
        val overviewState = remember { derivedStateOf(OverviewStatsSelector(this)) }

        Column(modifier = Modifier.wirePageViewPadding()) {
            Text(
                text = stringResource(R.string.profile_stats_section_title),
                style = LocalAppTypography.current.h6
            )
            val description = buildString {
                append(stringResource(R.string.profile_stats_section_description))
                // The unlock hint is appended when either followers or following is empty, so both
                // must be non-empty to show the plain description.
                if (followersState.value.isEmpty() || followingState.value.isEmpty()) {
                    append(" ")
                    append(stringResource(R.string.profile_stats_section_description_read_more_to_unlock))
                }
            }
            Text(
                text = description,
                color = LocalAppColors.current.darkGrey
            )

            Spacer(modifier = Modifier.height(WireSpacing.medium))

            OverviewStatsSection(overviewState.value, OverviewStatsClickHandler(this@SelfProfileFragment))

            Spacer(modifier = Modifier.height(WireSpacing.medium))

            FollowersStatsSection(followersState.value, FollowersStatsClickHandler(this@SelfProfileFragment))

            Spacer(modifier = Modifier.height(WireSpacing.medium))

            FollowingStatsSection(followingState.value, FollowingStatsClickHandler(this@SelfProfileFragment))
        }
    }

    @Composable
    fun renderUserActions(modifier: Modifier = Modifier) {
        val currentUser = session().userStore.currentUser
        // currentUser is read at composition, and the navigation lambdas use that instance's id.
        SelfActions(
            selfUser = currentUser,
            onFollowers = { router().push(UserListFragment.followersOf(currentUser.id)) },
            onFollowing = { router().push(UserListFragment.followingOf(currentUser.id)) },
            onEdit = {
                router().push(
                    fragment = EditProfileFragment().apply {
                        // Passes the field name the edit screen should focus on.
                        arguments = Bundle().apply {
                            putString("focusField", "bio")
                        }
                    },
                    options = SlideTransitionOptions(false),
                )
            },
            modifier = modifier
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data is fetched only on first creation. A fragment restored from saved state waits for a
        // swipe refresh.
        if (savedInstanceState == null) {
            fetchProfileData()
        }
    }

    fun fetchProfileData() {
        // Each request reads session() separately and hands that same session to its save handler.
        val invitesSession = session()
        val invitesRequest = newRequest(invitesSession).apply {
            mode = 2
            path("/invites/current")
            responseClass = CurrentInvitesResponse::class.java
        }.build()
        invitesRequest.addCallbacks(onSuccess = SaveCurrentInvites(invitesSession))
        invitesRequest.enqueue(null)

        val profileSession = session()
        val profileRequest = newRequest(profileSession).apply {
            mode = 2
            path("/user/profile")
            responseClass = ProfileResponse::class.java
        }.build()
        profileRequest.addCallbacks(onSuccess = SaveProfile(profileSession))
        // These callbacks are added alongside SaveProfile, so the refresh indicator follows this
        // request alone and ignores the invites and stats requests.
        profileRequest.addCallbacks(
            onFetch = { isRefreshing.value = true },
            onFinish = { isRefreshing.value = false },
            onSuccess = { response: ProfileResponse -> profileItems.value = response.items }
        )
        profileRequest.enqueue(null)

        val statsSession = session()
        // Unlike the other two, this request sets no mode and declares EmptyError as its error
        // type.
        val statsRequest = newRequest(statsSession).apply {
            path("/user/stats")
            responseClass = StatsResponse::class.java
            errorClass = EmptyError::class.java
        }.build()
        statsRequest.addCallbacks(onSuccess = SaveStats(statsSession))
        statsRequest.enqueue(null)
    }

    override fun getTabName() = TabRoute.PROFILE_TAB.key()

    override fun configureNavigation() {
        getToolbar()?.apply {
            setTitleCentered(true)
            setOnMenuItemClickListener(MenuItemClickListener(2, this@SelfProfileFragment))
            inflateMenu(R.menu.profile_menu)
        }

        // The == true comparison turns a null isAnonymous into false. A true value shows the
        // generic tab title, and otherwise the username is shown. Values are collected only while
        // at least STARTED and stop with lifecycleScope.
        snapshotFlow { session().userStore.currentUser.isAnonymous == true }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { isProfile ->
                getToolbar()?.title =
                    if (isProfile) getString(R.string.tab_title_profile)
                    else session().userStore.currentUser.username
            }
            .launchIn(lifecycleScope)
    }
}
