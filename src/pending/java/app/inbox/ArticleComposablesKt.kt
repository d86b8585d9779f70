/*
 * Builds the Compose UI for article messages in an inbox thread. It covers cards showing an
 * article's image, title and source, a row that sets a card beside a share button, and a header
 * with avatar, message body, reactions and read label. It also draws reply previews, action lists
 * and section titles. Almost every piece branches on model.viewerIsAuthor to mirror its layout:
 * the viewer's own messages hug the end edge, while others hug the start edge and get an avatar.
 * Reactions, likes and the message menu go through the session from UserSessionLookup.current and
 * the state from LocalMessageMenuState.current, both read during composition.
 */
package app.inbox

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.MessageAction
import ai.zalvilix.wire.models.MessageReply
import app.menu.LocalMessageMenuState
import app.messages.MessageBody
import app.session2.UserSessionLookup
import app.ui.content.PopupMenuForMessage
import app.ui.content.ReplyCard
import app.ui.widgets.ButtonSize
import app.ui.widgets.DefaultLineHeight
import app.ui.widgets.TabWithText
import app.ui.widgets.UserAvatar
import app.ui.widgets.sectionTitleTextStyle
import app.ui2.rippleClickable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage

/**
 * Float dp amount used both as the share button's square size and as its gap from the card, turned
 * into Dp with .dp where it is used.
 */
private val Spacing: Float = 20f
/**
 * Width in dp of the empty margin kept on the side a message does not hug.
 */
private val EdgeInset: Float = 60f
/**
 * Matches the 24 dp avatar plus the 8 dp spacer in ArticleHeader, so rows indented by it line up
 * with the message body rather than the avatar.
 */
private val AvatarSize: Float = 32f

/**
 * Wraps PopupMenuForMessage with four callbacks: the first toggles a reaction through the session
 * and needs the current View, the second opens the menu on a reaction's details, and the last two
 * only open the menu.
 */
@Composable
private fun ArticleContextMenu(
    model: MessageRowModel,
    modifier: Modifier = Modifier,
) {
    val session = UserSessionLookup.current
    val view = LocalView.current
    val toggleReaction: (String) -> Unit = { reaction -> session.toggleReaction(view, model, reaction) }
    val menuState = LocalMessageMenuState.current
    val showReactionDetails: (String) -> Unit = { reaction -> menuState.showReactionDetails(model, reaction) }
    val showMenu: () -> Unit = { menuState.show(model) }
    // The author of a message cannot react to it.
    val callbacks = if (model.viewerIsAuthor) {
        null
    } else {
        ReactionMenuCallbacks(
            { reaction -> toggleReaction(reaction) },
            { reaction ->
                showReactionDetails(reaction)
                // The reaction's details are recorded before show is called, the same show call
                // that the other two callbacks make.
                showMenu()
            },
            { showMenu() },
            { showMenu() },
        )
    }
    // For the viewer's own message, null is passed in place of the callbacks.
    PopupMenuForMessage(model.reactions, modifier, model.viewerReactions, callbacks)
}

/**
 * Tall card for a shared article: an optional image on top, then the title and source, with click,
 * double-click and long-click forwarded to rippleClickable.
 */
@Composable
fun ArticleCard(
    article: Article,
    onClick: () -> Unit,
    onDoubleClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // Clip comes first so the ripple and the gray fill both stay inside the rounded corners. The
    // Int argument means each corner is 6 percent of the smaller side, not 6 dp.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6))
            .rippleClickable(onClick = onClick, onDoubleClick = onDoubleClick, onLongClick = onLongClick)
            .background(colorResource(R.color.ios_system_gray_6))
    ) {
        Column {
            // With a null imageUrl no 150 dp image area is drawn, and the card starts with the
            // title.
            article.imageUrl?.let { imageUrl ->
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "Article image",
                    modifier = Modifier.height(150.dp),
                    contentScale = ContentScale.Crop,
                )
            }
            // The title takes the top 12 dp and a 4 dp gap, and the source below adds the bottom
            // 12 dp, so the text is padded 12 dp all round.
            Text(
                text = article.title,
                modifier = Modifier.padding(horizontal = 12.dp).padding(top = 12.dp, bottom = 4.dp),
                color = colorResource(R.color.text),
                fontSize = 13.sp,
                lineHeight = DefaultLineHeight,
            )
            Text(
                text = article.source,
                modifier = Modifier.padding(horizontal = 12.dp).padding(bottom = 12.dp),
                color = colorResource(R.color.secondary_gray),
                fontSize = 13.sp,
            )
        }
    }
}

/**
 * Compact horizontal version of the article card. Every handler is optional, and maxLines caps the
 * title with an ellipsis; the default Int.MAX_VALUE leaves it uncapped.
 */
@Composable
fun ArticleSummaryCard(
    article: Article,
    onClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    val clipped = Modifier.clip(RoundedCornerShape(6))
    // Only clickable when a click handler is given.
    val clickable = if (onClick != null) {
        clipped.rippleClickable(onClick = onClick, onDoubleClick = onDoubleClick, onLongClick = onLongClick)
    } else {
        clipped
    }
    Row(
        modifier = clickable.background(colorResource(R.color.ios_system_gray_6)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text whatever width the spacer and the 56 dp thumbnail leave, so a
        // long title wraps instead of pushing the image out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = article.title,
                modifier = Modifier.padding(bottom = 4.dp),
                color = colorResource(R.color.text),
                fontSize = 13.sp,
                lineHeight = DefaultLineHeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
            )
            Text(
                text = article.source,
                color = colorResource(R.color.secondary_gray),
                fontSize = 13.sp,
            )
        }
        // The thumbnail falls back from the article image to the publisher favicon. With neither,
        // only this 12 dp spacer is left at the end.
        Spacer(modifier = Modifier.width(12.dp))
        (article.imageUrl ?: article.publisherFaviconUrl)?.let { imageUrl ->
            AsyncImage(
                model = imageUrl,
                contentDescription = "Article image",
                modifier = Modifier.clip(RoundedCornerShape(4.dp)).size(56.dp),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Wraps message content and puts the reaction popup under it. For messages by others, it also adds
 * double-tap to like and long-press to open the menu. The spacing value is added to a 12 dp side
 * padding: spacing 4f gives 16 dp.
 */
@Composable
fun ActionBarLayout(
    model: MessageRowModel,
    spacing: Float = 0f,
    content: @Composable () -> Unit,
) {
    val session = UserSessionLookup.current
    val menuState = LocalMessageMenuState.current
    val view = LocalView.current
    // The press position is ignored; long-press always opens the menu for the whole message.
    val showMenu: (Offset) -> Unit = { menuState.show(model) }
    val onDoubleTap: (Offset) -> Unit = { session.likeMessage(view, model) }
    // Gestures are only handled on messages written by others.
    val modifier = if (model.viewerIsAuthor) {
        Modifier
    } else {
        // Keyed on model, the detector restarts when model changes.
        Modifier.pointerInput(model) {
            detectTapGestures(onDoubleTap = onDoubleTap, onLongPress = showMenu)
        }
    }
    Box(modifier = modifier) {
        Column {
            val viewerIsAuthor = model.viewerIsAuthor
            Box(
                modifier = if (viewerIsAuthor) {
                    // The viewer's content hugs the end edge with its padding on the start side,
                    // and others' content does the reverse. With spacing 0f either side gets 12
                    // dp.
                    Modifier.align(Alignment.End).padding(start = (12 + spacing).dp)
                } else {
                    Modifier.align(Alignment.Start).padding(end = (12 + spacing).dp)
                }
            ) {
                content()
            }
            // The popup is drawn only when there is at least one reaction. It sits on the side
            // opposite the content and is lifted 4 dp so it tucks against the content's bottom
            // edge.
            if (model.reactions.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .align(if (viewerIsAuthor) Alignment.Start else Alignment.End)
                        .offset(y = (-4).dp)
                ) {
                    ArticleContextMenu(model)
                }
            }
        }
    }
}

/**
 * Shows each action as a full-width bordered tab that passes its own action to onClick. The row is
 * indented 32 dp from the start, with the 60 dp margin at the end.
 */
@Composable
fun MessageActionList(
    actions: List<MessageAction>,
    onClick: (MessageAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .withEdgeInset(false)
            .padding(start = AvatarSize.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // An empty list leaves a column holding only its 8 dp of vertical padding.
        for (action in actions) {
            TabWithText(
                text = action.text,
                onClick = { onClick(action) },
                modifier = Modifier.fillMaxWidth(),
                textColor = colorResource(R.color.text),
                backgroundColor = colorResource(R.color.background),
                border = BorderStroke(1.dp, colorResource(R.color.stroke_light)),
                padding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            )
        }
    }
}

/**
 * Lays out an article message: the card pinned to the message's edge, a share button 20 dp beyond
 * the card's inner side, and a read label below. onClickUserAvatar is accepted but not passed on.
 */
@Composable
fun ArticleItem(
    model: MessageRowModel,
    onClick: () -> Unit,
    onDoubleClick: () -> Unit,
    onLongClick: () -> Unit,
    onShareClicked: () -> Unit,
    onClickUserAvatar: () -> Unit,
) {
    val horizontalAlignment = if (!model.viewerIsAuthor) Alignment.Start else Alignment.End
    // Leaves room beside the card for the share button.
    val inset = EdgeInset - Spacing
    val viewerIsAuthor = model.viewerIsAuthor
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .padding(start = if (viewerIsAuthor) inset.dp else 0.dp, end = if (viewerIsAuthor) 0.dp else inset.dp),
        horizontalAlignment = horizontalAlignment,
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // ConstraintLayout lets the share button be placed relative to the card itself,
            // whatever the card's width.
            val (card, shareButton) = createRefs()
            Box(
                modifier = Modifier.constrainAs(card) {
                    if (viewerIsAuthor) end.linkTo(parent.end) else start.linkTo(parent.start)
                }
            ) {
                ArticleCard(model.article, onClick, onDoubleClick, onLongClick)
            }
            ActionButton(
                onClick = onShareClicked,
                modifier = Modifier.constrainAs(shareButton) {
                    centerVerticallyTo(card)
                    // The viewer's own message gets the button to the card's left, and others get
                    // it to the right. In both cases the button is vertically centred on the card.
                    if (viewerIsAuthor) end.linkTo(card.start, Spacing.dp) else start.linkTo(card.end, Spacing.dp)
                },
            )
        }
        ReadStatusLabel(model, Modifier.align(Alignment.End))
    }
}

/**
 * Section heading indented the same way as MessageActionList and MessageReplyItem, 32 dp in from
 * the start with 60 dp kept free at the end, plus 6 dp above.
 */
@Composable
fun SectionTitle(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 0.dp)
            .withEdgeInset(false)
            .padding(start = AvatarSize.dp, top = 6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(bottom = 2.dp),
            style = sectionTitleTextStyle(),
        )
    }
}

/**
 * Shows a reply as a clickable ReplyCard holding a compact article summary. The summary gets no
 * handlers of its own, so taps reach the outer ripple and call onClick with the reply.
 */
@Composable
fun MessageReplyItem(reply: MessageReply, threadId: String?, onClick: (MessageReply) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 0.dp)
            .withEdgeInset(false)
            .padding(start = AvatarSize.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Prefer the cached copy of the article, caching the reply's one when there is none yet.
        val article = reply.article?.let {
            with(UserSessionLookup.current.cache.articles) {
                // On a cache hit the stored article is used. On a miss the reply's article is
                // passed to apply and that same object is shown. A reply with no article leaves
                // the card content empty.
                keyFor(it).let { key -> stateStorage[key] ?: it.also { apply(it) } }
            }
        }
        ReplyCard(
            modifier = Modifier.rippleClickable(onClick = { onClick(reply) }),
            spacing = 4f,
            content = {
                article?.let { ArticleSummaryCard(it) }
            }
        )
    }
}

/**
 * Row for a message by the viewer or by others, with an avatar only on others' messages. A
 * remembered interaction source and null indication make the row react to double-click with no
 * ripple. Its empty onClick gives a single tap no action.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArticleHeader(
    model: MessageRowModel,
    onDoubleClick: () -> Unit,
    onClickUserAvatar: () -> Unit,
    fragment: Fragment,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current
    val arrangement = if (!model.viewerIsAuthor) Arrangement.Start else Arrangement.End
    val viewerIsAuthor = model.viewerIsAuthor
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onDoubleClick = onDoubleClick,
                onClick = {},
            )
            .withEdgeInset(viewerIsAuthor),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.Bottom,
    ) {
        if (!viewerIsAuthor) {
            UserAvatar(
                name = model.authorId,
                size = ButtonSize.Medium,
                modifier = Modifier.size(24.dp),
                onClick = { onClickUserAvatar() },
                showBadge = false,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Column {
            // ActionBarLayout adds the reaction popup and, for others' messages, double-tap and
            // long-press gestures around the body.
            ActionBarLayout(model) {
                MessageBody(model, context, fragment)
            }
            ReadStatusLabel(model, Modifier.align(Alignment.End))
        }
    }
}

/**
 * Emits its spacer and text straight into the caller's column. The modifier applies only to the
 * text, so a caller's alignment does not move the spacer.
 */
@Composable
fun ReadStatusLabel(model: MessageRowModel, modifier: Modifier = Modifier) {
    // Read receipts are only shown on the viewer's own messages.
    if (!model.viewerIsAuthor) return
    val isRead = model.isRead
    // Nothing is shown until the message is at least seen. When isRead is true, article_opened
    // wins whatever isSeen holds.
    if (!isRead && !model.isSeen) return
    // Gives a 4 dp vertical gap in the Column callers above.
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = stringResource(if (isRead) R.string.article_opened else R.string.seen),
        modifier = modifier,
        color = colorResource(R.color.secondary_gray),
        fontSize = 12.sp,
    )
}

/**
 * Share icon button, 20 dp square from Spacing. The caller's modifier, which carries the layout
 * constraints, is applied before the size.
 */
@Composable
private fun ActionButton(onClick: () -> Unit, modifier: Modifier) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(Spacing.dp),
    ) {
        Icon(Icons.Filled.Share, contentDescription = null)
    }
}

/**
 * Caption in a gray outlined pill. The border is drawn before the padding, so the outline wraps
 * the padded area rather than hugging the text.
 */
@Composable
private fun CaptionText(text: String) {
    Box(
        modifier = Modifier
            .border(1.dp, colorResource(R.color.secondary_gray), CircleShape)
            .padding(horizontal = 16.dp, vertical = 6.dp),
    ) {
        Text(
            text = text,
            color = colorResource(R.color.secondary_gray),
            fontSize = 13.sp,
        )
    }
}

// Keeps messages away from the opposite edge: the viewer's own on the right, others on the left.
private fun Modifier.withEdgeInset(viewerIsAuthor: Boolean): Modifier =
    padding(start = if (viewerIsAuthor) EdgeInset.dp else 0.dp, end = if (viewerIsAuthor) 0.dp else EdgeInset.dp)
