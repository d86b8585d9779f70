/*
 * Draws a horizontally scrolling feed section of user posts with Jetpack Compose. showPostList
 * places a title above a LazyRow, and each cell is a showPost. showPost looks up the post's author
 * in the session store and stacks an attachment line, the post text, and a user row with a like
 * toggle. Taps, likes and item visibility are passed out through callbacks, and no feed state is
 * kept here. showImage is a separate tappable box that draws its overlay inside showContent.
 */
package app.feed3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.TaggedPlace
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentImage
import ai.zalvilix.wire.models.UserContentPost
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.widgets.ButtonSize
import app.ui.widgets.UserAvatar
import io.ktor.utils.io.t0
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.session2.LocalUserSession
import app.post.actions.LikeToggle
import app.executor.displayName

/**
 * Fixed width of each post cell in showPostList. Together with thumbnailHeight it gives every cell
 * a 240 by 180 dp box.
 */
val thumbnailWidth = 240.dp

val thumbnailHeight = 180.dp

/**
 * Draws one line of secondary-coloured italic overline text. Text that does not fit is cut with an
 * ellipsis, so a long place name or link line never wraps.
 */
@Composable
fun showText(title: String) {
    Text(
        title,
        style = LocalAppTypography.current.overlineItalic,
        color = LocalAppColors.current.secondaryText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Draws the author's avatar and name, then the like toggle, then an optional like count. The
 * callback is passed straight to LikeToggle.
 */
@Composable
fun showUserRow(user: User, likeCount: Int, userLiked: Boolean, onLikeToggle: (Boolean) -> Unit) {
    Row(
        Modifier,
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        UserAvatar(user.avatarUrl, ButtonSize.Small, Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        // weight(1f, fill = false) lets a long name shrink and ellipsize so the toggle and count
        // keep their space. A short name still takes only its own width.
        Text(
            user.displayName(),
            Modifier.weight(1f, fill = false),
            style = LocalAppTypography.current.overlineItalic,
            color = LocalAppColors.current.tertiaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.width(4.dp))
        LikeToggle(userLiked, onLikeToggle)
        // The count is shown when someone other than the current user liked the post
        if (likeCount > 1 || (!userLiked && likeCount == 1)) {
            Spacer(Modifier.width(2.dp))
            Text(
                likeCount.toString(),
                style = LocalAppTypography.current.overlineItalic,
                color = LocalAppColors.current.tertiaryText
            )
        }
    }
}

/**
 * Runs content inside AppTheme called with true, so every composable passed in is styled by that
 * theme.
 */
@Composable
fun showContent(content: @Composable () -> Unit) {
    AppTheme(true) { content() }
}

@Composable
fun showPlace(place: TaggedPlace, modifier: Modifier = Modifier) {
    Row(
        modifier,
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.sf_mappin_and_ellipse),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = LocalAppColors.current.tertiaryText
        )
        Spacer(Modifier.width(4.dp))
        showText(place.name)
    }
}

/**
 * Shows at most one attachment line. A tagged place wins over a link, and a post with neither
 * shows nothing and adds no spacer.
 */
@Composable
fun showPostAttachment(post: UserContentPost) {
    // The place is copied to a local so the null check can smart-cast it for showPlace.
    val place = post.place
    if (place != null) {
        showPlace(place)
        Spacer(Modifier.height(2.dp))
    } else if (post.link != null) {
        showText(t0(post))
        Spacer(Modifier.height(2.dp))
    }
}

@Composable
fun showImage(
    img: UserContentImage,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    overlay: @Composable () -> Unit
) {
    // The background is picked from the system dark-theme setting, not from the theme that
    // showContent applies, so it follows the device.
    val backgroundColor = if (isSystemInDarkTheme()) {
        LocalAppColors.current.cardBackground
    } else {
        colorResource(R.color.background)
    }
    showContent {
        Box(
            modifier
                .clip(shape)
                .background(backgroundColor)
                .pointerInput(img) {
                    detectTapGestures(onTap = { onClick() }, onLongPress = { onLongClick() })
                }
        ) {
            overlay()
        }
    }
}

@Composable
fun showPost(
    post: UserContentPost,
    onLikeToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val session = LocalUserSession.current
    // Requires the author to be in session.store.users.byId. A missing id makes !! throw. The
    // lookup is remembered per post object, so it runs again only when a new post is passed.
    val user = remember(post) { session.store.users.byId[post.authorId]!! }

    Column(
        modifier.padding(start = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        showPostAttachment(post)
        Text(
            post.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            style = LocalAppTypography.current.captionBold
        )
        Spacer(Modifier.height(4.dp))
        showUserRow(user, post.likeCount.toInt(), post.isLiked, onLikeToggle)
    }
}

@Composable
fun showPostList(
    title: String,
    posts: List<UserContentPost>,
    currentUserId: String,
    onPostTapped: (UserContentPost, Int) -> Unit,
    onLikeToggled: (UserContentPost, Boolean) -> Unit,
    onPostShown: (UserContentPost, Int) -> Unit,
    onOwnPostTapped: (UserContentPost) -> Unit,
    onOtherPostTapped: (UserContentPost) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {
    val v = LocalView.current
    val scope = rememberCoroutineScope()

    Column(modifier) {
        Column(Modifier.padding(vertical = 0.dp)) {
            Text(title, style = LocalAppTypography.current.bodyLarge)
        }
        Spacer(Modifier.height(10.dp))

        LazyRow(
            Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each item receives its position in posts, and that index is passed to onPostShown
            // and onPostTapped.
            itemsIndexed(posts) { index, post ->
                LaunchedEffect(post, index) { onPostShown(post, index) }
                showPost(
                    post,
                    onLikeToggle = { liked ->
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        onLikeToggled(post, liked)
                    },
                    modifier = Modifier
                        .size(thumbnailWidth, thumbnailHeight)
                        .clickable {
                            // onPostTapped always runs first. Then exactly one of onOwnPostTapped
                            // or onOtherPostTapped runs, chosen by comparing authorId with
                            // currentUserId.
                            onPostTapped(post, index)
                            if (post.authorId == currentUserId) onOwnPostTapped(post) else onOtherPostTapped(post)
                        }
                )
            }
        }

        Spacer(Modifier.height(20.dp))
        Row(Modifier.padding(vertical = 0.dp)) {
            Divider(color = colorResource(R.color.feed_divider), thickness = 0.dp)
        }
    }
}
