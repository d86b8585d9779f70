package app.reading.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.FollowSourceMapping
import ai.zalvilix.wire.models.ReadingStats
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.devsettings.ui.OpenUserListAction
import app.devsettings.ui.UserData
import unnamed.UserFilterAction
import app.enums.ReferrerScreen
import app.navigation.NavigatorAction
import app.reading.stats.ReadingStatsWindow
import app.reading.stats.SelfProfileAvatar
import app.executor.ApiClient
import app.session2.LocalUserSession
import app.ui.feedback.LocalFragmentNavigator
import app.ui.follow.DrawFollowButton
import app.ui.follow.FollowState
import app.ui.layout.fillRemaining
import app.ui.theme.LocalAppTextStyles
import app.ui.theme.LocalCardColors
import app.ui.widgets.AvatarSize
import app.ui.widgets.UserAvatar
import app.ui2.clickableWithoutEffect

/**
 * Person header: name, avatar, bio and engagement counts.
 * For other people a follow button is shown next to the counts.
 */
@Composable
fun UserProfileHeader(user: UserData) {
    val session = LocalUserSession.current
    val navigator = LocalFragmentNavigator.current
    val onNameNavigate = remember {
        UserFilterAction(user, session, navigator, 7)
    }
    val userDetails = user.user
    val selfProfile = user.selfProfile

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = fillRemaining(Modifier)) {
                // The first non-null value wins: the other person's display name, then username,
                // then the self profile's display name and username. A blank but non-null name
                // still beats the later fields.
                val name = userDetails?.displayName ?: userDetails?.username ?: selfProfile?.displayName ?: selfProfile?.username
                val nameText = name ?: stringResource(R.string.self_profile_name_placeholder)
                Text(
                    text = nameText,
                    modifier = Modifier.clickable(onClick = onNameNavigate),
                    color = if (name != null) Color.Unspecified else LocalCardColors.current.muted,
                    fontWeight = FontWeight.Bold,
                    style = LocalAppTextStyles.current.titleLarge,
                )
                Spacer(modifier = Modifier.height(4.dp))
                if (selfProfile != null) {
                    StatsHeader()
                }
            }
            if (selfProfile != null) {
                Row {
                    // Clickable only when avatarClickEnabled is exactly true. A null or false
                    // value passes a null onClick.
                    SelfProfileAvatar(
                        modifier = Modifier.size(64.dp),
                        onClick = if (selfProfile.avatarClickEnabled == true) onNameNavigate else null,
                    )
                }
            } else if (userDetails != null) {
                UserAvatar(userDetails.id, AvatarSize.Large, Modifier.size(64.dp))
            }
        }

        // The bio comes from the self profile first, then extras, then the mini and full social
        // profiles. Null or blank bios hide the text entirely.
        val bio = selfProfile?.bio ?: userDetails?.extras?.bio ?: userDetails?.miniSocialProfile?.bio ?: userDetails?.fullSocialProfile?.bio
        if (!bio.isNullOrBlank()) {
            Text(
                text = bio,
                modifier = Modifier.clickableWithoutEffect(onClick = onNameNavigate),
                style = LocalAppTextStyles.current.bodyMedium,
            )
        }

        // The whole counts row, including the follow button, is hidden while the experiment is
        // enabled.
        if (!session.isExperimentEnabled()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = fillRemaining(Modifier).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (selfProfile != null) {
                        // Reputation appears only on the self profile, and a null value displays
                        // as 0.
                        showCount(
                            count = user.reputation() ?: 0L,
                            label = stringResource(R.string.self_profile_game_stats_reputation),
                            onClick = NavigatorAction(navigator, 1),
                        )
                    }
                    showCount(
                        count = user.likeCount(),
                        label = stringResource(R.string.likes),
                    )
                    // Falls back to 0 when neither source has a follower count. The toInt() value
                    // only selects the plural form, while showCount still receives the Long.
                    val followers = userDetails?.extras?.followerCount ?: selfProfile?.followerCount ?: 0L
                    showCount(
                        count = followers,
                        label = pluralStringResource(R.plurals.followers, followers.toInt()),
                        onClick = OpenUserListAction(navigator, user, 0),
                    )
                    val following = user.followingCount()
                    showCount(
                        count = following,
                        label = stringResource(R.string.following),
                        onClick = OpenUserListAction(navigator, user, 1),
                    )
                }
                // Follow button only for other people's profiles.
                if (selfProfile == null && user.userId() != session.sharedPreferences.currentUser.id && !session.isExperimentEnabled()) {
                    Row {
                        // Keeps a 44dp gap between the counts and the follow button.
                        Spacer(modifier = Modifier.width(44.dp))
                        // Also hidden when the user id matches the signed-in user, so one's own
                        // account never gets a follow button.
                        DrawFollowButton(
                            user.userId(),
                            state = FollowState.Follow,
                            source = FollowSourceMapping(ReferrerScreen.USER_PROFILE, user.userId()),
                        )
                    }
                }
            }
        }
    }
}
