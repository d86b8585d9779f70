package app.feed.sections

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.User
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.feed3.HScrollHolder
import app.feed3.LinkActions
import app.feed3.TrendingViewModel
import design.AppButton
import app.ui.widgets.AppTextStyles
import io.ktor.utils.io.E
import io.ktor.utils.io.V0
import theme.LocalAppColors

/**
 * Interests continue button: shows "Continue" once the user can go on,
 * otherwise the number of interests selected so far.
 */
@Composable
fun InterestsContinueButton(
    selectedCount: Int,
    canContinue: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val text = if (canContinue) {
        stringResource(R.string.generic_continue)
    } else {
        // selectedCount both picks the plural form and fills the number in the text.
        pluralStringResource(R.plurals.nux_interests_selected_n, selectedCount, selectedCount)
    }
    Box(modifier = modifier) {
        AppButton(
            text = text,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = canContinue,
            loading = isLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalAppColors.current.primary,
                contentColor = LocalAppColors.current.onPrimary,
                disabledContainerColor = LocalAppColors.current.disabled,
                disabledContentColor = LocalContentColor.current,
            ),
        )
    }
}

/**
 * Quoted text with a thin bar on its left. When collapsed it is cut to four
 * lines and offers a "show more" action if the text overflows.
 */
@Composable
fun ExpandableQuote(
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    expanded: Boolean = true,
    onShowMore: () -> Unit = {},
) {
    val textStyle = TextStyle(fontSize = fontSize, lineHeight = AppTextStyles.bodyLineHeight)
    val isOverflowing = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(bottom = 4.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(2.dp)
                .padding(top = 2.dp)
                .clip(RoundedCornerShape(1.dp))
                .background(colorResource(R.color.border_12)),
        )
        Spacer(modifier = Modifier.width(14.dp))
        Box {
            // The layout callback records whether the four-line cap actually cut the text. It is
            // remembered so the same lambda instance is reused across recompositions.
            Text(
                text = text,
                color = colorResource(R.color.text),
                maxLines = if (expanded) Int.MAX_VALUE else 4,
                onTextLayout = remember {
                    { result: TextLayoutResult -> isOverflowing.value = result.hasVisualOverflow }
                },
                style = textStyle,
            )
            // Show-more appears only when collapsed and the text really overflowed. When expanded
            // there is no line cap, so nothing is cut.
            if (!expanded && isOverflowing.value) {
                E(textStyle, onShowMore)
            }
        }
    }
}

/**
 * Titled horizontal carousel whose cards are sized from the screen width.
 */
@Composable
fun TrendingCarouselSection(
    model: TrendingViewModel,
    delegate: LinkActions,
    holder: HScrollHolder,
    listState: LazyListState,
) {
    val configuration = LocalConfiguration.current
    Column {
        Row(modifier = Modifier.padding(vertical = 10.dp)) {
            Text(
                text = model.title,
                color = colorResource(R.color.text),
                style = AppTextStyles.title(),
            )
        }
        // Cards scale with the screen width. A 400 dp screen gives cards 320 dp wide and 96 + 0.6
        // × 320 = 288 dp tall.
        val cardWidth = configuration.screenWidthDp * 0.8f
        val cardHeight = 96 + 0.6f * cardWidth
        val flingBehavior = V0(listState)
        // The row is 24 dp taller than a card, so 312 dp in the 400 dp example.
        LazyRow(
            modifier = Modifier.fillMaxWidth().height((24 + cardHeight).dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 8.dp),
            flingBehavior = flingBehavior,
        ) {
            carouselItems(model, cardHeight, cardWidth, delegate, holder)
        }
        // Keyed on Unit, so observation starts once when the section enters composition and is
        // cancelled when it leaves. It is not restarted if a different listState is passed later.
        LaunchedEffect(Unit) {
            holder.observe(listState)
        }
        Row(modifier = Modifier.padding(vertical = 0.dp)) {
            Divider(color = colorResource(R.color.feed_divider), thickness = Dp.Hairline)
        }
    }
}

/**
 * Profile header for a user or an author: the name falls back from the
 * social profile to the writer profile to the author's own name.
 */
@Composable
fun ProfileHeader(
    user: User?,
    author: Author?,
    isFollowing: Boolean,
    onClickFollowing: () -> Unit,
    onClickFollowers: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The name is null when none of the three sources is present.
    val name = user?.socialProfile?.displayName
        ?: author?.writerProfile?.displayName
        ?: author?.name
    // An author always takes precedence for the avatar, even when a user is also present. With no
    // author and no social profile, the header gets no avatar.
    val avatar: (@Composable () -> Unit)? = if (author != null) {
        { AuthorAvatar(user, author) }
    } else {
        user?.socialProfile?.let { profile -> @Composable { ProfileAvatar(profile, user) } }
    }
    SectionWithHeader(
        modifier = modifier,
        title = name,
        content = { FollowStats(user, author, isFollowing, onClickFollowing, onClickFollowers) },
        avatar = avatar,
    )
}
