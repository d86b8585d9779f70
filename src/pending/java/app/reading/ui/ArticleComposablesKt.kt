/*
 * Compose screens and widgets for the article feed, onboarding, profiles and sharing: a topic
 * trainer card, lazy entry lists, article and comment sections, a phone verification panel,
 * empty-feed states, a user profile header, search fields and a shareable article image. Callbacks
 * and view models come in as parameters. Session, navigator and theme values are read from
 * composition locals such as LocalUserSession, LocalFragmentNavigator and LocalThemeColors.
 * hostFragmentContent provides the RouterContext that rememberRouter in showBlockPublishers reads.
 * showArticleContent turns a share type into arguments for shareArticleImage, which reuses
 * articleItem; showOnboardingPromo reuses ContinueSkipButtons, and UserProfileHeader lays out its
 * counts with showCount.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package app.reading.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.responses.HeadlineCluster
import android.view.View
import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.feed3.TopicTrainerCardViewModel
import analytics.AnalyticsLogger
import analytics.ConfigSource
import app.callbacks.MultiCallback
import app.lambdas2.VoteResponseHandler
import app.callbacks3.FunctionReferenceAdapter
import app.network.ApiRequest
import app.session2.UserSession
import app.model2.CacheRef
import app.model2.CacheBatch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextStyle
import app.comments.CommentsDelegate
import app.feed3.CommentsSectionViewModel
import app.feed.article.ArticleCard
import app.feed.article.tappable
import app.lists.entryItems
import app.markdown.MarkdownText
import app.panels.ActionPanel
import app.search.ComposeFunction3
import app.session2.DeviceSession
import app.thread.CommentItem
import app.thread.CommentReplies
import app.thread.CommentText
import app.ui.compose.LoadMoreEffect
import app.ui.compose.feedPadding
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.verification.VerificationCodeContent
import app.verification.isVerificationCodeComplete
import app.verification.submitVerificationCode
import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.ui.content.AppText
import app.ui.widgets.ClickableText
import app.ui.follow.ClickableCard
import app.ui.theme.LocalAppTextStyles
import app.ui2.intToSp
import app.feed3.EmptyFeedViewModel
import app.commenteditor.ComposeUtils
import ai.zalvilix.wire.models.FollowSourceMapping
import ai.zalvilix.wire.models.ReadingStats
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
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
import app.ui.theme.LocalCardColors
import app.ui.widgets.AvatarSize
import app.ui.widgets.UserAvatar
import app.ui2.clickableWithoutEffect
import ai.zalvilix.wire.common.fragment.WireFragment
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.painter.Painter
import app.blockpublishers.BlockPublishersContent
import app.blockpublishers.BlockPublishersRoute
import app.ui.content.PrimaryButton
import app.ui.scaffold.BackScaffold
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import io.github.xxfast.decompose.router.LocalRouterContext
import io.github.xxfast.decompose.router.Router
import io.github.xxfast.decompose.router.RouterContext
import io.github.xxfast.decompose.router.rememberRouter
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import app.feed3.SheetLauncher
import app.invites2.FragmentTask
import app.callbacks3.FragmentNavigatorKt
import app.session2.UserSessionLookup
import app.share.SearchIconHolder
import app.share.SearchIconLayer
import app.share.SearchStatusContent
import app.ui.theme.ThemeColors2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import components.articleTimeText
import components.buttonRowStyle
import share.MentionShareImageType
import share.NoOpAction
import share.ShareImageType
import theme.LocalThemeColors
import theme.LocalTypography
import widgets.PromoDescription
import widgets.PromoHeading
import widgets.PromoHeadingText
import widgets.simpleClickable

/**
 * The page colour behind the card follows the system dark-theme setting. Modifiers apply in order:
 * the outer colour fills the full width, the 16dp padding insets everything after it, and the
 * rounded card colour is drawn only inside that inset.
 */
@Composable
fun TopicTrainerCard(card: TopicTrainerCardViewModel, onSelect: (TopicTrainerCardViewModel) -> Unit) {
    val backgroundColor: Color
    if (isSystemInDarkTheme()) {
        backgroundColor = colorResource(R.color.background)
    } else {
        backgroundColor = colorResource(R.color.wash_4)
    }
    Column(
        modifier = Modifier.fillMaxWidth().background(backgroundColor, RectangleShape).padding(16.dp).background(colorResource(R.color.elevated_card_background), RoundedCornerShape(12.dp))
    ) {
        val sectionTrainer = card.section
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(sectionTrainer.title, color = colorResource(R.color.text), fontSize = 18.sp, fontWeight = z6.d0_2.G)
            Text(sectionTrainer.description, color = colorResource(R.color.text), fontSize = 15.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.size(8.dp))
            // The click lambda is remembered per onSelect and card. It always passes this card
            // back and is rebuilt only when either of them changes.
            Button(
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.wire_red), contentColor = Color.White),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                onClick = remember(onSelect, card) { { onSelect(card) } }
            ) {
                Text(sectionTrainer.buttonTitle)
            }
            Spacer(Modifier.size(8.dp))
        }
        // The feature image sits below the text block, capped at 260dp tall, full width and
        // clipped to its bounds.
        androidx.lifecycle.u1_2.c(
            sectionTrainer.featureImage,
            null,
            androidx.compose.ui.layout.a_2.l(
                Modifier.heightIn(max = 260.dp).fillMaxWidth().clipToBounds(),
                c0.a6_2(0, 64)
            ),
            k6.k_2.a
        )
    }
}

/**
 * LoadMoreEffect gets the same listState the LazyColumn uses, so both refer to one scroll
 * position. entryItems then lays out the optional header, the entries, the loading state and the
 * related entries, with 20dp between items. Bottom padding defaults to 20dp.
 */
@Composable
fun entryList(
    entries: List<Any>,
    relatedEntries: List<Any>,
    listState: LazyListState,
    isLoading: Boolean,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    entryContent: ComposeFunction3,
    headerContent: (@Composable () -> Unit)? = null,
    padding: PaddingValues = PaddingValues(bottom = 20.dp),
) {
    LoadMoreEffect(listState, onLoadMore = onLoadMore)
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = padding,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        entryItems(headerContent, entries, isLoading, relatedEntries, entryContent)
    }
}

@Composable
fun articleItem(
    article: Article,
    modifier: Modifier = Modifier,
) {
    val labelLarge = LocalAppTypography.current.labelLarge
    // Title line height follows the font size
    val textStyle: TextStyle = remember(labelLarge) { labelLarge.copy(lineHeight = labelLarge.fontSize) }
    Column(modifier = modifier) {
        // The full-size card layout is used, and the title under it is capped at three lines.
        ArticleCard(article, isCompact = false)
        Spacer(Modifier.height(4.dp))
        Text(
            article.title,
            maxLines = 3,
            style = textStyle,
        )
    }
}

@Composable
fun phoneVerification(
    phoneNumber: String,
    deviceSession: DeviceSession,
    onFinish: () -> Unit,
    onClickReenterPhoneNumber: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    val userSession = LocalUserSession.current
    // All mutable state is remembered here and handed to both the panel's submit action and
    // VerificationCodeContent. The code typed in the content and the submitting and error flags
    // read by the panel are therefore the same state objects.
    val code = remember { mutableStateOf("") }
    val isSubmitting = remember { mutableStateOf(false) }
    // derivedStateOf re-evaluates completeness only when code changes, so the panel is recomposed
    // only when that Boolean flips.
    val isCodeComplete = remember { derivedStateOf { isVerificationCodeComplete(code.value) } }
    val error = remember { mutableStateOf<String?>(null) }
    // Resolved during composition because stringResource is composable; submitVerificationCode
    // runs outside composition and receives the finished string.
    val errorMessage: String = stringResource(R.string.generic_error_message)
    ActionPanel(
        null,
        error.value,
        isCodeComplete.value,
        isSubmitting.value,
        {
            submitVerificationCode(
                code, scope, deviceSession, userSession, phoneNumber, onFinish, errorMessage, isSubmitting, error,
            )
        },
        modifier,
    ) {
        VerificationCodeContent(
            onClickReenterPhoneNumber, focusRequester, code, scope, deviceSession, userSession, phoneNumber,
            onFinish, errorMessage, isSubmitting, error,
        )
    }
    // Keyed on Unit, so focus is requested once, after this first enters composition, and not
    // again on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun commentsSection(
    userSession: UserSession,
    model: CommentsSectionViewModel,
    delegate: CommentsDelegate,
) {
    // Draws nothing at all when the delegate provides no comment actions.
    val handler = delegate.commentActions() ?: return
    Column(
        modifier = Modifier.fillMaxWidth().feedPadding(inset = 0),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each comment gets its own column. Every action goes through the same handler, with
        // profile opening bound to the author and the rest bound to the comment.
        for (comment: ArticleComment in model.comments) {
            val users = userSession.store.users
            // Every comment's author must be in the store's usersById map; a missing id throws a
            // NullPointerException here.
            val user: User = users.usersById[comment.userId]!!
            val isCurrentUser = comment.userId == userSession.store.currentUser.id
            Column {
                CommentItem(
                    comment, user, isCurrentUser,
                    { handler.openProfile(user) },
                    { CommentText(comment) },
                    { CommentReplies(comment, handler, model) },
                    onLinkClick = handler::openLink,
                    onReply = { handler.reply(comment) },
                    onLike = { handler.like(comment) },
                    onEdit = { handler.edit(comment) },
                    onDelete = { handler.delete(comment) },
                    onReport = { handler.report(comment) },
                )
            }
        }
        // Link to the comments that are not shown in this section
        val remaining = model.totalCount - model.comments.size
        // For example, totalCount 12 with 3 comments loaded shows the view-all link with 9. When
        // every comment is loaded, or totalCount is smaller, no link is drawn.
        if (remaining > 0) {
            Column(modifier = Modifier.height(24.dp).padding(start = 44.dp)) {
                Text(
                    pluralStringResource(R.plurals.article_comments_feed_view_all, remaining, remaining),
                    modifier = Modifier.tappable(onClick = { delegate.viewAllComments(model) }),
                    color = LocalAppColors.current.linkColor,
                    style = LocalAppTypography.current.linkText,
                )
            }
        }
        // In Material's Divider, a thickness of 0.dp is the hairline value and is drawn as one
        // physical pixel.
        Divider(color = colorResource(R.color.feed_divider), thickness = 0.dp)
    }
}

/**
 * Continue button with a skip button below it.
 */
@Composable
fun ContinueSkipButtons(
    continueText: String,
    onClickContinue: () -> Unit,
    onClickSkip: () -> Unit,
    modifier: Modifier = Modifier,
    skipText: String = stringResource(R.string.social_onboarding_promo_later_button),
    continueEnabled: Boolean = false,
    skipEnabled: Boolean = true,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The continue control is enabled only when skipEnabled is true and continueEnabled is
        // false, and continueEnabled also sets its loading state. The skip card below has no
        // enabled flag and always takes clicks.
        ClickableText(
            text = continueText,
            onClick = onClickContinue,
            modifier = Modifier.fillMaxWidth(),
            enabled = skipEnabled && !continueEnabled,
            isLoading = continueEnabled,
        )
        ClickableCard(
            onClick = onClickSkip,
            modifier = Modifier.padding(vertical = 8.dp),
            contentPadding = PaddingValues(8.dp),
        ) {
            AppText(skipText)
        }
    }
}

@Composable
fun EmptyStateContent(model: EmptyFeedViewModel, delegate: EmptyFeedViewModel.Delegate) {
    val resources = LocalContext.current.resources
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 32.dp, vertical = 16.dp)
            .padding(bottom = 44.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The state picks the content. Any state not listed falls into the empty else branch and
        // draws nothing inside the centred box.
        when (val state = model.state) {
            // Only the load-failed state offers an action: the retry text calls
            // delegate.onClickedRetry.
            EmptyFeedViewModel.State.LoadFailed -> {
                Column {
                    AppText(
                        text = resources.getString(R.string.feed_empty_state_failed_to_load),
                        color = colorResource(R.color.secondary_gray),
                        fontSize = 16.intToSp,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    AppText(
                        text = resources.getString(R.string.retry),
                        color = colorResource(R.color.text),
                        fontSize = 17.intToSp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.clickable { delegate.onClickedRetry() },
                    )
                }
            }
            EmptyFeedViewModel.State.NoContent -> {
                AppText(
                    text = resources.getString(R.string.feed_empty_state_no_more_articles),
                    color = colorResource(R.color.secondary_gray),
                    fontSize = 16.intToSp,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
            EmptyFeedViewModel.State.SearchFailed -> {
                AppText(
                    text = resources.getString(R.string.search_empty_state),
                    color = colorResource(R.color.secondary_gray),
                    fontSize = 16.intToSp,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
            is EmptyFeedViewModel.State.Message -> {
                // Message states carry their own title and subtitle, coloured from LocalAppColors
                // instead of fixed colour resources.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    AppText(
                        text = state.title,
                        color = LocalAppColors.current.primaryText,
                        textAlign = TextAlign.Center,
                        style = LocalAppTextStyles.current.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    AppText(
                        text = state.subtitle,
                        color = LocalAppColors.current.secondaryText,
                        textAlign = TextAlign.Center,
                        style = LocalAppTextStyles.current.bodyRegular,
                    )
                }
            }
            else -> {}
        }
    }
}

/**
 * Person header: name, avatar, bio and engagement counts.
 * For other people a follow button is shown next to the counts.
 */
@Composable
fun UserProfileHeader(user: UserData) {
    val session = LocalUserSession.current
    val navigator = LocalFragmentNavigator.current
    // Built once per user, session and navigator, and shared by the name, the bio and (when
    // enabled) the self-profile avatar, so all of them run the same action.
    val onNameNavigate = remember(user, session, navigator) {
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
                // Name order: the user's display name, the user's username, then the self
                // profile's display name and username. If all are null, the placeholder is shown
                // in the muted card colour.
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
                // The level and streak header appears only when a self profile is present.
                if (selfProfile != null) {
                    StatsHeader()
                }
            }
            if (selfProfile != null) {
                Row {
                    // The avatar is clickable only when avatarClickEnabled is exactly true; null
                    // counts as off.
                    SelfProfileAvatar(
                        modifier = Modifier.size(64.dp),
                        onClick = if (selfProfile.avatarClickEnabled == true) onNameNavigate else null,
                    )
                }
            } else if (userDetails != null) {
                // Other people get a plain large avatar. With neither a user nor a self profile,
                // no avatar is drawn.
                UserAvatar(userDetails.id, AvatarSize.Large, Modifier.size(64.dp))
            }
        }

        // Bio order: self profile, then the user's extras, then the mini and then the full social
        // profile. A blank or missing bio draws nothing.
        val bio = selfProfile?.bio ?: userDetails?.extras?.bio ?: userDetails?.miniSocialProfile?.bio ?: userDetails?.fullSocialProfile?.bio
        if (!bio.isNullOrBlank()) {
            Text(
                text = bio,
                modifier = Modifier.clickableWithoutEffect(onClick = onNameNavigate),
                style = LocalAppTextStyles.current.bodyMedium,
            )
        }

        // The whole counts row, including the follow button, is left out when the session's
        // experiment is enabled.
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
                    // Reputation is shown only with a self profile and defaults to 0 when absent.
                    if (selfProfile != null) {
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
                    // Followers fall back from the user's extras to the self profile, then to 0.
                    // toInt only picks the plural form of the label, while showCount prints the
                    // full Long.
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
                    // Shown only when there is no self profile and the id differs from the current
                    // user's. So one's own profile, reached through user data, still gets no
                    // follow button.
                    Row {
                        Spacer(modifier = Modifier.width(44.dp))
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

// Provides a router context built from the fragment's lifecycle, saved state,
// view model store and the back dispatcher of its view tree.
@Composable
fun WireFragment.hostFragmentContent(content: @Composable () -> Unit) {
    // remember has no keys, so the context, with its lifecycle, state keeper and instance keeper
    // bindings, is created once for as long as this stays in composition. requireView throws
    // IllegalStateException if the fragment has no view at that moment.
    val componentContext = remember {
        // When no dispatcher owner is found in the view tree, backHandler is null and system back
        // presses are not passed to the component context.
        val backDispatcher = requireView().findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher
        DefaultComponentContext(
            lifecycle = essentyLifecycle(),
            stateKeeper = StateKeeper(savedStateRegistry),
            instanceKeeper = InstanceKeeper(viewModelStore),
            backHandler = backDispatcher?.let { BackHandler(it, this) },
        )
    }

    // Everything inside content can read this RouterContext, which is what rememberRouter in
    // showBlockPublishers relies on.
    CompositionLocalProvider(LocalRouterContext provides RouterContext(componentContext), content = content)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showBlockPublishers(modifier: Modifier = Modifier, onClickBack: () -> Unit) {
    // The stack starts with the Publishers page, and the router is remembered under the
    // BlockPublishersRoute class.
    val router: Router<BlockPublishersRoute> =
        rememberRouter(BlockPublishersRoute::class) { listOf(BlockPublishersRoute.Publishers) }
    // One scroll behaviour is passed to both the scaffold and the content, so the top bar and the
    // content share it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    BackScaffold(
        onClickBack = {
            // Leave the screen once the router has no page left to go back to
            router.pop { isSuccess -> if (!isSuccess) onClickBack() }
        },
        modifier = modifier,
        scrollBehavior = scrollBehavior,
        title = stringResource(R.string.block_publishers),
    ) {
        BlockPublishersContent(router = router, scrollBehavior = scrollBehavior, modifier = Modifier)
    }
}

@Composable
fun SearchBar(
    onSearchUpdated: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit = SearchIconHolder.SearchIconState,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The text value is held here, so callers only learn of changes through onSearchUpdated and
    // cannot set the text themselves.
    var searchValue by remember { mutableStateOf(TextFieldValue()) }
    val query = searchValue
    var hint = stringResource(R.string.search)
    val searchStyle = TextStyle(color = colorResource(R.color.secondary_gray))
    val normalStyle = TextStyle(color = colorResource(R.color.text))
    val secGray = colorResource(R.color.secondary_gray)

    // Local state is updated before the callback runs, and the lambda is rebuilt only when
    // onSearchUpdated changes.
    val onTextChange = remember(onSearchUpdated) {
        { newSearch: TextFieldValue ->
            searchValue = newSearch
            onSearchUpdated(newSearch)
        }
    }
    HintTextField(
        searchValue = query,
        onTextChange = onTextChange,
        hint = hint,
        modifier = modifier,
        textStyle = normalStyle,
        trailingColor = secGray,
        leadingIcon = searchStyle,
        leadingIconContent = leadingIcon,
        trailingContent = trailingIcon,
        singleLine = true,
        maxLines = 1,
    )
}

@Composable
fun SearchField(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    showControlsPlaceholder: Boolean,
    onClickClear: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    trailingColor: Color = if (textStyle.color == Color.Unspecified) LocalContentColor.current else textStyle.color,
    hint: String = stringResource(R.string.search),
    leadingIcon: Color = ThemeColors2.SmallLocalTextStyle.current.inactiveHintColor,
) {
    val density = LocalDensity.current
    // normalStyle uses trailingColor, which defaults to the text style's colour or, when that is
    // Unspecified, the current content colour. searchStyle uses the colour passed as leadingIcon.
    val normalStyle = remember(trailingColor, textStyle) {
        textStyle.copy(color = trailingColor)
    }
    val searchStyle = remember(leadingIcon, textStyle) {
        textStyle.copy(color = leadingIcon)
    }

    // Icon slots scale with the text's font size.
    val searchIconSize = remember(density, textStyle.fontSize) {
        // fontSize is converted with the current density and font scale, then multiplied by 1.2.
        // For example, 16.sp at font scale 1 becomes 16.dp and an icon size of 19.2.dp, used for
        // both the search icon and the status content.
        with(density) { textStyle.fontSize.toDp() } * 1.2f
    }

    // Unlike SearchBar, the caller owns the value: query is shown as passed, and changes are only
    // forwarded.
    HintTextField(
        searchValue = query,
        onTextChange = remember(onQueryChange) { { newQuery: TextFieldValue -> onQueryChange(newQuery) } },
        hint = hint,
        modifier = modifier,
        textStyle = normalStyle,
        trailingColor = normalStyle.color,
        leadingIcon = searchStyle,
        leadingIconContent = {
            SearchIconLayer(
                contentColor = 0,
                height = searchIconSize,
                contentTint = leadingIcon,
            )
        },
        trailingContent = {
            SearchStatusContent(
                onTextChange = showControlsPlaceholder,
                fontSize = searchIconSize,
                isBold = query,
                targetSize = onClickClear,
                outlineColor = trailingColor
            )
        },
        singleLine = true,
        maxLines = 1,
    )
}

@Composable
fun shareArticleImage(
    article: Article,
    message: String?,
    subtitle: String?,
    currentUser: String?,
    modifier: Modifier = Modifier,
) {
    // Card order: the optional image, the article card and title, the optional summary, the
    // optional mention, the time line, then the logo.
    Column(
        modifier =
            modifier
                .background(colorResource(R.color.background), RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 20.dp),
    ) {
        // message holds the image URL shown on top of the card
        if (message != null) {
            // Cropped to a fixed aspect ratio with rounded corners, showing the theme placeholder
            // colour until the image loads.
            AsyncImage(
                model = message,
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.5151515f)
                        .clip(RoundedCornerShape(8.dp)),
                placeholder = ColorPainter(LocalThemeColors.current.imagePlaceholder),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        articleItem(article)
        if (subtitle != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = LocalThemeColors.current.secondaryText,
                maxLines = 4,
            )
        }
        if (currentUser != null) {
            Spacer(modifier = Modifier.height(4.dp))
            MessageMention {
                Text(text = currentUser)
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        articleTimeText(
            article,
            NoOpAction.NOOP,
            false,
            true,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The logo carries a content description, while the image above has none.
        Icon(
            painter = painterResource(R.drawable.artifact_share_article_image_logo),
            contentDescription = stringResource(R.string.artifact_article_share_image_logo_content_description),
            modifier = Modifier.height(14.dp),
            tint = colorResource(R.color.black_or_white_foreground),
        )
    }
}

@Composable
fun showArticleContent(
    article: Article,
    type: ShareImageType,
    modifier: Modifier = Modifier,
) {
    // The image URL and summary are passed only when the share type asks for them. A null imageUrl
    // or summary on the article also leaves that section out.
    var message: String? = null
    if (type.showImage) {
        message = article.imageUrl
    }
    var subtitle: String? = null
    if (type.showSubtitle) {
        subtitle = article.summary
    }
    // Only MentionShareImageType carries a current user; other types get no mention line.
    val currentUser: String? = (type as? MentionShareImageType)?.currentUser
    shareArticleImage(
        article = article,
        message = message,
        subtitle = subtitle,
        currentUser = currentUser,
        modifier = modifier,
    )
}

@Composable
fun showOnboardingPromo(
    onClickContinue: () -> Unit,
    onClickSkip: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.social_onboarding_annoucement_decor_top),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Icon(
            painter = painterResource(R.drawable.quote_rectangle),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        PromoHeading {
            PromoHeadingText()
        }
        PromoDescription()
        Spacer(modifier = Modifier.height(16.dp))
        // continueEnabled keeps its false default and skipEnabled its true default, so the
        // continue control is enabled and not loading, and the skip card shows the default later
        // label.
        ContinueSkipButtons(
            stringResource(R.string.social_onboarding_promo_create_profile_button),
            onClickContinue,
            onClickSkip,
            Modifier.buttonRowStyle(),
        )
    }
}

@Composable
fun showCount(
    count: Long,
    label: String,
    onClick: () -> Unit = {},
) {
    // The default onClick does nothing, so counts without an action still carry the click
    // modifier. The count is printed in full with toString; for example, 12500 shows as 12500.
    Column(
        modifier = Modifier.simpleClickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = count.toString(),
            style = LocalTypography.current.headline,
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = label,
            color = LocalThemeColors.current.secondaryText,
            style = LocalTypography.current.caption,
        )
    }
}
