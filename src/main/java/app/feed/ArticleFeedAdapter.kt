/*
 * Backs a RecyclerView feed that mixes article rows with many kinds of section cards. Each item's
 * class is turned into an integer view type. onCreateViewHolder builds the holder for that number,
 * and onBindViewHolder casts the holder back to the matching class and fills it. Article rows are
 * filled through a view binding. Every other section gets Compose content or the holder's own bind
 * method. updateItems swaps in a new list through DiffUtil, and every bound row view is tagged and
 * handed to the shared visibilityTracker, which reports to the impression tracker.
 */
package app.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.SourceMapping

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.support.ViewabilityListener
import androidx.recyclerview.widget.RecyclerView

import app.lambdas2.ActionLambda
import app.callbacks.MultiCallback
import coil.load
import composeutils.uniqueId
import databinding.ViewArticleRowBinding
import app.enums.LayoutDensity as ArticleDisplayStyle
import app.enums.PostKind
import app.enums.FeedType as SourceType
import formatting.timeAgo
import formatting.toFooterText
import android.app.Activity as ActivityHost
import app.text.links.LinkTouchHandler
import app.feed3.ArticleImpressionView
import app.feed3.ArticleImpressionView2
import app.feed3.ArticleSeenTracker
import app.feed3.ArticleViewHolder
import app.feed3.ArticleViewModel
import app.feed3.AuthorClickableSpan
import app.feed3.BaseContentMarker
import app.feed3.ComposeSectionViewHolder as BlankComposeViewHolder
import app.feed3.CardSectionViewModel
import app.feed3.ChainingViewModel
import app.feed3.ClickDelegate
import app.feed3.ClickbaitHolder
import app.feed3.ColoredLinkSpan
import app.feed3.CommentsSectionViewModel
import app.feed3.ComposeHostView
import app.feed3.ComposeViewHolder
import app.feed3.ComposeViewHolder2
import app.feed3.ComposeViewHolder3
import app.feed3.ComposeViewHolder4
import app.feed3.ComposeSectionViewHolder as ComposeViewHolder5
import app.feed3.ComposeViewHolder6
import app.feed3.ComposeViewRoot
import app.feed3.ContactsImpressionTracker
import app.feed3.ContactsSectionModel
import app.feed3.ContentMarker
import app.feed3.DelegatingComposeViewHolder
import app.feed3.EmptyFeedViewModel
import app.feed3.FeedSurveyViewModel
import app.feed3.FollowWritersSectionViewModel
import app.feed3.FullSizeComposeHolder
import app.feed3.GameStatsSectionViewModel as GameStatsSectionItem
import app.feed3.HeadlineViewModel
import app.feed3.IdeasTraySectionViewModel
import app.feed3.IdeasTrayView
import app.feed3.ItemClickListener
import app.feed3.ItemLongClickListener
import app.feed3.NuxTraySectionHolder
import app.feed3.NuxTraySectionViewModel
import app.feed3.PlainLinkSpan
import app.feed3.PostUpsellAfterReadState
import app.feed3.PostViewTracker
import app.feed3.PostsYouMayLikeStaggeredSectionViewModel as PostsYouMayLikeItem
import app.feed3.PostsYouMayLikeSectionModel
import app.feed3.PriceTickerViewModel
import app.feed3.ProviderSingleton
import app.feed3.ReadLinksPromoTracker
import app.feed3.SectionFooterViewModel
import app.feed3.SectionHeaderModel
import app.feed3.SeenTrackedItemViewHolder
import app.feed3.SeenTrackingHolder
import app.feed3.SeenTrackingViewHolder
import app.feed3.SeenWithExtrasViewHolder
import rows.SimpleComposeViewHolder
import app.feed3.SportsTickerModel
import app.feed3.ToggleClick
import app.feed3.TopicCarouselTrainerViewModel
import app.feed3.TopicTrainerCardViewModel
import app.feed3.TrendingViewModel
import app.feed3.UserContentPostViewHolder
import app.feed3.WeatherSectionViewModel
import app.feed3.*
import app.feed.SectionViewHolder as FeedViewHolder
import app.session2.UserSession
import app.network.RuleSetRefreshTask
import ui.scroll.ScrollEscapeView
import app.viewtracking.ViewabilityTracker

/**
 * Holds the current item list and one ViewabilityTracker for its lifetime. activity and lifecycle
 * are used only during construction. fragment, delegate, impressionTracker and userSession are
 * handed on to holders, spans and composables during create and bind.
 */
class ArticleFeedAdapter(
    activity: ActivityHost,
    lifecycle: Lifecycle,
    private val fragment: WireFragment,
    private val delegate: FeedDelegate,
    private val impressionTracker: ImpressionTracker,
    private val userSession: UserSession
) :
    RecyclerView.Adapter<FeedViewHolder>() {

    /**
     * Starts empty, so the feed shows nothing until the first updateItems call. Only updateItems
     * replaces it, and adapter positions index straight into it.
     */
    private var dataSet: List<BaseContentMarker> = emptyList()
    /**
     * Built once from the activity, with a ViewabilityListener wrapping impressionTracker.
     * onBindViewHolder passes every bound item view to it, and the article branch leaves the
     * article data on the view's tag for it.
     */
    internal val visibilityTracker = ViewabilityTracker(
        activity,
        ViewabilityListener(impressionTracker)
    )

    init {
        // Registers the observer once at construction. Nothing in this class removes it.
        lifecycle.addObserver(LifecycleHook(0, this))
    }

    override fun getItemCount(): Int = dataSet.size

    /**
     * The numbers returned here must match the cases in onCreateViewHolder, and the class each
     * case builds must match the cast in onBindViewHolder. For example, ArticleViewModel gives 0,
     * which builds a ClickbaitHolder, which is what the article branch casts to. The `is` checks
     * run top to bottom, so if an item matched two branches, the earlier one would win.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position]
        return when (item) {
            is ArticleViewModel -> 0
            is PriceTickerViewModel -> 2
            is SportsTickerModel -> 4
            is FeedSurveyViewModel -> 8
            is ContentMarker -> 3
            is EmptyFeedViewModel -> 9
            is ProviderSingleton -> 10
            is SectionHeaderModel -> 13
            is SectionFooterViewModel -> 14
            is CardSectionViewModel -> 16
            is TrendingViewModel -> 17
            is ChainingViewModel -> 18
            is HeadlineViewModel -> 19
            is ContactsSectionModel -> 20
            is TopicTrainerCardViewModel -> 23
            is TopicCarouselTrainerViewModel -> 24
            is GameStatsSectionItem -> 25
            is FollowWritersSectionViewModel -> 26
            is CommentsSectionViewModel -> 27
            is WeatherSectionViewModel -> 28
            is PostsYouMayLikeSectionModel -> 29
            is PostsYouMayLikeItem -> 31
            is PostUpsellAfterReadState -> 30
            is IdeasTraySectionViewModel -> 32
            is NuxTraySectionViewModel -> 33
            // Has no holder in onCreateViewHolder, which then throws.
            else -> -1
        }
    }

    /**
     * Chooses the branch by the item's class, the same test getItemViewType used. Each cast then
     * relies on the holder that onCreateViewHolder made for that number; a mismatch throws
     * ClassCastException. After any branch, the row view is tagged and tracked.
     */
    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val item = dataSet[position]
        // A local copy that the spans, click listeners and composable lambdas below capture.
        val delegate = delegate
        when (item) {
            is ArticleViewModel -> {
                val articleModel = item
                // Safe only because view type 0 always creates a ClickbaitHolder.
                val holder = holder as ClickbaitHolder
                val itemBinding = holder.binding
                articleModel.run {
                    // Rows the user disliked, hid, snoozed or filtered are drawn faded
                    val isDimmed = hasDisliked ||
                        isPublisherHidden ||
                        isPublisherSnoozed ||
                        isFilteredByPhrase
                    // Counts are narrowed to Int for display. A null share count is treated as
                    // zero.
                    val readCount = readCount.toInt()
                    val shareCount = shareCount?.toInt() ?: 0
                    // Comments count only when the session's experiment flag is off and there is
                    // at least one comment. The footer text and the stats click below test the
                    // same flag.
                    val hasComments = !holder.userSession.isExperimentEnabled && (commentCount > 0L)
                    // A count of exactly 1 does not show. For example, readCount 1 and shareCount
                    // 0, with no cluster or comments, leaves hasFooter false and hides the stats
                    // text.
                    val hasReadCount = readCount > 1
                    val hasShareCount = shareCount > 1
                    val hasClusterArticles = clusterArticleIds != null && clusterArticleIds.isNotEmpty()
                    // hasFooter decides whether the stats text is built and shown. It also feeds
                    // the one-line collapse test in the sparse layouts.
                    val hasFooter = hasReadCount || hasShareCount || hasClusterArticles || hasComments
                    val hasBadge = articleBadge != null

                    // Already-read articles take secondary gray. That color is reused for the
                    // description, source, writers line and footer icons, so the whole row shifts
                    // together.
                    val titleColor = itemBinding.root.resources.getColor(
                        if (hasRead) R.color.secondary_gray else R.color.text,
                        null
                    )

                    // Reactions with a count of zero are dropped, and the rest are sorted with the
                    // largest first. Only this filtered list decides the heart's visibility, its
                    // filled state and the footer total.
                    val shownReactions = reactions.sortedByDescending { it.count }.filter { it.count > 0 }
                    val hasReaction = shownReactions.isNotEmpty()
                    // True if the viewer reacted to any reaction that has a positive count. A
                    // zero-count reaction the viewer touched does not fill the heart.
                    val reaction = shownReactions.any { it.viewerReacted }
                    // The color span covers only the original title, so the icon text appended
                    // later is not colored by it.
                    val titleAndMagicButton = SpannableStringBuilder(title)
                    titleAndMagicButton.setSpan(
                        ForegroundColorSpan(titleColor),
                        0,
                        title.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Only these titles become tappable. They need a movement method that routes
                    // touches to the link spans.
                    if (titleGeneratedByAI) {
                        // A single LinkTouchHandler is created lazily and shared by every row that
                        // binds this path.
                        if (LinkTouchHandler.instance == null) {
                            LinkTouchHandler.instance = LinkTouchHandler()
                        }
                        itemBinding.titleTextView.movementMethod = LinkTouchHandler.instance
                        itemBinding.titleTextView.isClickable = true
                        // Makes the whole title a link span. It carries the holder, the model, the
                        // delegate and the title color.
                        titleAndMagicButton.setSpan(
                            ColoredLinkSpan(
                                holder,
                                articleModel,
                                delegate,
                                titleColor
                            ),
                            0,
                            title.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // getDrawable can return null. In that case the title stays a link, but no
                        // icon or icon link is appended.
                        val icon = ContextCompat.getDrawable(
                            itemBinding.root.context,
                            R.drawable.magic_button
                        )
                        if (icon != null) {
                            // ImageSpan draws using the drawable's bounds, so a 17dp square is set
                            // before the span is attached.
                            icon.setBounds(
                                0,
                                0,
                                dpToPx(17).toInt(),
                                dpToPx(17).toInt()
                            )
                            icon.setTint(itemBinding.root.resources.getColor(R.color.gray_3, null))

                            // The placeholder text is replaced by the icon and made clickable
                            titleAndMagicButton.append(" <magic>")
                            // " <magic>" is 8 characters long. length - 7 therefore starts at the
                            // '<', so the image replaces "<magic>" and the leading space stays as
                            // a gap after the title. For a 20-character title, the image spans 21
                            // to 28.
                            titleAndMagicButton.setSpan(
                                ImageSpan(icon),
                                titleAndMagicButton.length - 7,
                                titleAndMagicButton.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Same range as the image, so tapping the icon goes to PlainLinkSpan
                            // rather than to the title's ColoredLinkSpan.
                            titleAndMagicButton.setSpan(
                                PlainLinkSpan(delegate, articleModel),
                                titleAndMagicButton.length - 7,
                                titleAndMagicButton.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        // Only clickability is turned off here; the movement method is left as it
                        // was.
                        itemBinding.titleTextView.isClickable = false
                    }
                    // The text has to be set before the sparse branch measures titleTextView,
                    // because that measure reads this text's line count.
                    itemBinding.titleTextView.text = titleAndMagicButton
                    itemBinding.titleTextView.setTextColor(titleColor)

                    val captionTopMargin: Int
                    val topPadding: Int
                    // Kotlin requires both vals to be assigned on every branch. Each branch picks
                    // a constraint set, images and spacing for one display style; a null style is
                    // treated like the sparse styles.
                    when (displayType) {
                        ArticleDisplayStyle.DENSE, ArticleDisplayStyle.DENSE_TITLE_ONLY -> {
                            // Dense styles always use the start constraint set and a hero image.
                            // The thumbnail is hidden.
                            holder.constraintSetStart.applyTo(itemBinding.root)

                            // With the flag set, the row has no top padding. Otherwise it gets
                            // 16dp.
                            topPadding = if (articleModel.removeSparseTopPadding) 0 else 16

                            itemBinding.ultraDenseImageView.visibility = View.GONE
                            itemBinding.heroImageView.visibility = View.VISIBLE
                            itemBinding.descriptionTextView.visibility =
                                if (description.isNotBlank()) View.VISIBLE else View.GONE

                            // Dense rows need at least one image URL, since first() throws on an
                            // empty list. Only the first URL is loaded.
                            holder.loadImage(itemBinding.heroImageView, imageUrls.first())

                            captionTopMargin = 12
                        }
                        null, ArticleDisplayStyle.SPARSE, ArticleDisplayStyle.ULTRA_DENSE,
                        ArticleDisplayStyle.SPARSE_NO_SNIPPET -> {
                            // When a thumbnail will be shown, 74dp more is taken from the width
                            // the title can use.
                            val horizontalPadding = if (imageUrls.isEmpty()) 0 else 74
                            // An estimate of the title's width: the screen width minus 32dp, minus
                            // the thumbnail allowance. It is built from the system display
                            // metrics, not from the RecyclerView's own width.
                            val width = Resources.getSystem().displayMetrics.widthPixels - dpToPx(32) -
                                dpToPx(horizontalPadding)
                            // A manual measure at that width fills lineCount now, before the row
                            // has been laid out, so the collapse test below can use it.
                            itemBinding.titleTextView.measure(
                                View.MeasureSpec.makeMeasureSpec(width.toInt(), View.MeasureSpec.AT_MOST),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            val hasDescription = description.isNotBlank()
                            // Collapse only for a one-line title with no comments, footer,
                            // description or badge. In that case nothing sits under the title, so
                            // the compact end constraint set is used.
                            val shouldCollapse = itemBinding.titleTextView.lineCount == 1 &&
                                !hasComments &&
                                !hasFooter &&
                                !hasDescription &&
                                !hasBadge
                            if (shouldCollapse) {
                                // The collapsed layout drops the caption margin to 0 and moves the
                                // spacing to 16dp of top padding.
                                holder.constraintSetEnd.applyTo(itemBinding.root)
                                captionTopMargin = 0
                                topPadding = 16
                            } else {
                                holder.constraintSetStart.applyTo(itemBinding.root)
                                captionTopMargin = 8
                                topPadding = 0
                            }
                            // The thumbnail shows only when there is at least one URL, and then
                            // only the first is loaded.
                            if (imageUrls.isEmpty()) {
                                itemBinding.ultraDenseImageView.visibility = View.GONE
                            } else {
                                itemBinding.ultraDenseImageView.visibility = View.VISIBLE
                                holder.loadImage(itemBinding.ultraDenseImageView, imageUrls.first())
                            }

                            itemBinding.heroImageView.visibility = View.GONE
                            itemBinding.descriptionTextView.visibility =
                                if (hasDescription) View.VISIBLE else View.GONE
                        }
                        else -> {
                            // Other styles set only the spacing. The constraint set and image
                            // visibility stay as they were before this bind.
                            captionTopMargin = 8
                            topPadding = 0
                        }
                    }

                    // Dimmed rows fade every direct child to 40% opacity. The divider and the
                    // publisher settings are skipped, so the snooze and hide buttons stay fully
                    // opaque.
                    for (child in itemBinding.root.children) {
                        if (child != itemBinding.bottomOfArticleDivider &&
                            child != itemBinding.publisherSettingsContainer
                        ) {
                            child.alpha = if (isDimmed) 0.4f else 1f
                        }
                    }

                    // The spacing values chosen by the display style are in dp and are converted
                    // here. The bottom divider's margin comes from the model's own
                    // bottomPaddingInDp.
                    itemBinding.sourceTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = dpToPx(captionTopMargin).toInt()
                    }
                    itemBinding.bottomOfArticleDivider.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = dpToPx(bottomPaddingInDp).toInt()
                    }
                    // Sets only top padding. Left, right and bottom are forced to 0.
                    itemBinding.root.setPadding(0, dpToPx(topPadding).toInt(), 0, 0)

                    itemBinding.descriptionTextView.text = description
                    itemBinding.descriptionTextView.setTextColor(titleColor)
                    itemBinding.sourceTextView.text = publisherName
                    itemBinding.sourceTextView.setTextColor(titleColor)

                    // With no writers, the view is hidden and its old text is left unchanged.
                    itemBinding.writerTextView.visibility =
                        if (featuredWriters.isEmpty()) View.GONE else View.VISIBLE
                    if (featuredWriters.isNotEmpty()) {
                        // MultiCallback is created with 7 and the delegate, then cast to a
                        // function type. It is handed to each writer's AuthorClickableSpan.
                        @Suppress("UNCHECKED_CAST") val onAuthorClick = MultiCallback(7, delegate) as (Any?) -> Any?
                        itemBinding.writerTextView.movementMethod = LinkMovementMethod.getInstance()
                        itemBinding.writerTextView.setTextColor(titleColor)
                        val writersText = SpannableStringBuilder()
                        writersText.append(holder.context.getString(R.string.feed_writer_attributon_by_prefix))
                        // Each writer adds its name with style spans, an optional bell badge, and
                        // a click span over both.
                        featuredWriters.forEachIndexed { index, author ->
                            val authorSpan = AuthorClickableSpan(onAuthorClick, author)
                            // authorStart, colorStart and appearanceStart hold the same offset.
                            // They are all taken before the name is appended.
                            val authorStart = writersText.length
                            val colorSpan = ForegroundColorSpan(titleColor)
                            val colorStart = writersText.length
                            val appearanceSpan = TextAppearanceSpan(holder.context, R.style.CaptionMedium)
                            val appearanceStart = writersText.length
                            writersText.append(author.name)
                            // INCLUSIVE_EXCLUSIVE spans grow if text is later inserted at their
                            // start, but not at their end.
                            writersText.setSpan(
                                appearanceSpan,
                                appearanceStart,
                                writersText.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            writersText.setSpan(
                                colorSpan,
                                colorStart,
                                writersText.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            val followStatus = author.followStatus
                            // A bell appears only for followed writers. notificationsEnabled
                            // chooses between the bell drawable and the bell-off drawable.
                            if (followStatus != null && followStatus.isFollowing) {
                                val bellSpan = if (followStatus.notificationsEnabled) {
                                    holder.createBadgeSpan(R.drawable.feed_bell, titleColor)
                                } else {
                                    holder.createBadgeSpan(R.drawable.feed_bell_off, titleColor)
                                }
                                val bellStart = writersText.length
                                // A single space is appended as the character that the badge span
                                // draws over.
                                writersText.append(" ")
                                writersText.setSpan(
                                    bellSpan,
                                    bellStart,
                                    writersText.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            // The author's click span is set last. It covers the name and the
                            // bell, so tapping the bell also counts as tapping that writer.
                            writersText.setSpan(
                                authorSpan,
                                authorStart,
                                writersText.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            // Writers are separated by ", ", with none after the last. For two
                            // writers the line reads prefix, first name, ", ", second name.
                            if (index < featuredWriters.lastIndex) {
                                writersText.append(", ")
                            }
                        }
                        // Wraps a copy of the builder in an immutable SpannedString for the view.
                        itemBinding.writerTextView.text = SpannedString(writersText)
                    }

                    itemBinding.paywallImageView.visibility =
                        if (isBehindPaywall) View.VISIBLE else View.GONE

                    // The publish time is shown as relative text through the timeAgo extension.
                    itemBinding.dateTextView.text = publishedAt.timeAgo()

                    // The publisher row overlay and the other controls below each pass their own
                    // code (0 to 4) to ClickDelegate along with the model, so the delegate can
                    // tell which control was tapped.
                    itemBinding.publisherRowClickableOverlay.setOnClickListener(
                        ClickDelegate(
                            delegate,
                            articleModel,
                            0
                        )
                    )

                    // The favicon is loaded only when a value is present. Otherwise the view is
                    // hidden.
                    if (publisherFavicon != null) {
                        itemBinding.faviconImageView.visibility = View.VISIBLE
                        itemBinding.faviconImageView.load(publisherFavicon)
                    } else {
                        itemBinding.faviconImageView.visibility = View.GONE
                    }
                    itemBinding.badgeIconView.visibility =
                        if (hasBadge) View.VISIBLE else View.GONE
                    itemBinding.badgeTextView.visibility =
                        if (hasBadge) View.VISIBLE else View.GONE
                    // The icon and text show only together. Only the icon name "star.fill" uses
                    // the filled star tinted brand red; any other badge uses the default drawable
                    // with its tint cleared.
                    if (hasBadge) {
                        itemBinding.badgeTextView.text =
                            articleBadge?.text
                        if (articleBadge?.icon == "star.fill") {
                            itemBinding.badgeIconView.setImageResource(
                                R.drawable.star_filled_rounded
                            )
                            itemBinding.badgeIconView.setColorFilter(
                                ContextCompat.getColor(
                                    holder.context,
                                    R.color.brand_red
                                )
                            )
                        } else {
                            itemBinding.badgeIconView.setImageResource(
                                R.drawable.article_badge
                            )
                            itemBinding.badgeIconView.clearColorFilter()
                        }
                    }

                    // The stats row shows if either the heart or the footer text does. The heart
                    // needs at least one positive-count reaction.
                    itemBinding.statsRowContainer.visibility =
                        if (hasReaction || hasFooter) View.VISIBLE else View.GONE
                    itemBinding.likeHeart.visibility =
                        if (hasReaction) View.VISIBLE else View.GONE
                    itemBinding.statsTextView.visibility =
                        if (hasFooter) View.VISIBLE else View.GONE
                    // ToggleClick gets the viewer's current reacted state, so the delegate can act
                    // on the toggle from that state.
                    itemBinding.likeHeart.setOnClickListener(
                        ToggleClick(
                            delegate,
                            articleModel,
                            reaction
                        )
                    )

                    if (reaction) {
                        itemBinding.likeHeart.setImageResource(R.drawable.chunky_heart_filled)
                        itemBinding.likeHeart.setColorFilter(
                            ContextCompat.getColor(
                                holder.context,
                                R.color.brand_red
                            )
                        )
                    } else {
                        itemBinding.likeHeart.setImageResource(R.drawable.chunky_heart)
                        itemBinding.likeHeart.setColorFilter(
                            ContextCompat.getColor(
                                holder.context,
                                R.color.gray_3
                            )
                        )
                    }

                    // Built only when hasFooter is true. Separators are added only when text
                    // already exists, so no line starts with " • ".
                    if (hasFooter) {
                        itemBinding.statsTextView.text =
                            StringBuilder().apply {
                                // The total of the shown reactions comes first and is omitted when
                                // zero.
                                val totalReactions = shownReactions.sumOf { it.count }
                                if (totalReactions > 0) {
                                    append(totalReactions)
                                }

                                // Repeats the experiment-flag test from hasComments. The plural
                                // string receives the count both as its quantity and as its format
                                // argument.
                                val comments = commentCount.toInt()
                                if (!holder.userSession.isExperimentEnabled && comments > 0) {
                                    if (isNotEmpty()) {
                                        append(" • ")
                                    }
                                    append(
                                        holder.context.resources.getQuantityString(
                                            R.plurals.article_comments_feed_comment_count,
                                            comments,
                                            comments
                                        )
                                    )
                                }
                                // Read and share counts are passed in with whether anything has
                                // been written so far.
                                append(
                                    holder.context.resources.toFooterText(
                                        readCount,
                                        shareCount,
                                        isNotEmpty()
                                    )
                                )
                                // Related-article count, followed by " ›". For example, 5
                                // reactions, 2 comments and 3 related articles read "5 • " then
                                // the comments string, the read/share text, then " • " and the
                                // related string.
                                if (hasClusterArticles) {
                                    if (isNotEmpty()) {
                                        append(" • ")
                                    }
                                    append(
                                        holder.context.resources.getQuantityString(
                                            R.plurals.feed_related_articles,
                                            clusterArticleIds!!.size,
                                            clusterArticleIds.size
                                        )
                                    )
                                    append(" ›")
                                }
                            }.toString()
                        // A related-articles link takes the tap over comments. With neither
                        // available, the stats text takes no tap of its own.
                        if (hasClusterArticles) {
                            // When related articles exist, the stats text gets code 1, and this
                            // takes priority over comments.
                            itemBinding.statsTextView.setOnClickListener(
                                ClickDelegate(
                                    delegate,
                                    articleModel,
                                    1
                                )
                            )
                        } else if (!holder.userSession.isExperimentEnabled) {
                            itemBinding.statsTextView.setOnClickListener(
                                ClickDelegate(
                                    delegate,
                                    articleModel,
                                    2
                                )
                            )
                        } else {
                            // Both the listener and clickability are cleared, so a recycled view
                            // keeps no tap from an earlier row.
                            itemBinding.statsTextView.setOnClickListener(null)
                            itemBinding.statsTextView.isClickable = false
                        }
                    }
                    // The Compose view shows only when the article has highlight IDs. Its content
                    // is set only in that case.
                    itemBinding.highlightsComposeView.visibility =
                        if (articleModel.highlightIds.isNotEmpty()) View.VISIBLE else View.GONE
                    if (articleModel.highlightIds.isEmpty().not()) {
                        val highlightedArticleId = articleModel.articleId
                        // The article ID is copied into a local before setContent, so the
                        // composable captures only the ID.
                        itemBinding.highlightsComposeView.setContent {
                            HighlightsComponent(holder, highlightedArticleId, delegate)
                        }
                    }
                    // The snooze and hide controls show only for articles that hit a paywall while
                    // reading. Each button's text switches to an undo string when that state is
                    // already active.
                    if (articleModel.hitPaywallWhenReading) {
                        itemBinding.publisherSettingsContainer.visibility = View.VISIBLE
                        if (articleModel.isPublisherSnoozed) {
                            itemBinding.publisherSnoozeButton.text = holder.context.getString(
                                R.string.undo_snooze_publisher
                            )
                        } else {
                            itemBinding.publisherSnoozeButton.text =
                                holder.context.getString(
                                    R.string.snooze_publisher_long,
                                    articleModel.publisherName
                                )
                        }
                        // Code 3 for snoozing, code 4 for hiding. Both are passed with the same
                        // model.
                        itemBinding.publisherSnoozeButton.setOnClickListener(
                            ClickDelegate(
                                delegate,
                                articleModel,
                                3
                            )
                        )
                        if (articleModel.isPublisherHidden) {
                            itemBinding.publisherHideButton.text = holder.context.getString(
                                R.string.undo_hide_publisher
                            )
                        } else {
                            itemBinding.publisherHideButton.text =
                                holder.context.getString(
                                    R.string.hide_publisher_long,
                                    articleModel.publisherName
                                )
                        }
                        itemBinding.publisherHideButton.setOnClickListener(
                            ClickDelegate(
                                delegate,
                                articleModel,
                                4
                            )
                        )
                    } else {
                        itemBinding.publisherSettingsContainer.setVisibility(View.GONE)
                    }

                    // Tapping the whole row goes through ItemClickListener, which gets the holder,
                    // the model and the delegate. A long press goes through ItemLongClickListener.
                    itemBinding.root.setOnClickListener(
                        ItemClickListener(holder, articleModel, delegate)
                    )
                    itemBinding.root.setOnLongClickListener(ItemLongClickListener(delegate, articleModel))
                    // Posting queues the task on the view's message queue, so it runs after this
                    // bind returns rather than inside it.
                    itemBinding.root.post(RuleSetRefreshTask(3, holder))

                    // INVISIBLE keeps the divider's space in the layout, so hiding it does not
                    // shift the row's height.
                    itemBinding.bottomOfArticleDivider.setVisibility(
                        if (articleModel.hideDivider) View.INVISIBLE else View.VISIBLE
                    )
                    // The holder records its current model, and the title animation state is reset
                    // to 0 on every bind.
                    holder.currentItem = articleModel
                    holder.titleAnimationState = 0

                    itemBinding.titleTextView.alpha = 1f
                    itemBinding.titleLottieView.alpha = 0f
                    // Any Lottie animation left running from the previous article is cancelled and
                    // hidden, and the plain title is shown at full opacity.
                    itemBinding.titleLottieView.cancelAnimation()
                    itemBinding.titleLottieView.visibility = View.INVISIBLE

                    // A recycled view still carries the impressions of the article it showed before
                    val seen = holder.itemView.getTag(R.id.feed_article_tag) as? List<Any>
                    // The earlier article's list goes in as the second argument, with an empty
                    // first list, using the article ID and headline selectors and the ARTICLE
                    // kind.
                    seen?.let { viewed ->
                        impressionTracker.updateViewability(
                            emptyList<Any>(),
                            viewed,
                            FieldSelector.articleId,
                            FieldSelector.articleHeadline,
                            PostKind.ARTICLE,
                            null
                        )
                    }
                    // Remembers this article, which the viewability pass reports and the next bind
                    // into this view clears first.
                    holder.itemView.setTag(R.id.feed_article_tag, listOf(articleModel.articleData))
                }
            }
            is PriceTickerViewModel -> {
                // The Compose-only sections below each replace the holder's composition on every
                // bind with content built from the current item.
                val holder = holder as ComposeViewRoot
                holder.composeView.setContent {
                    StockTickerSection(item)
                }
            }
            is SportsTickerModel -> {
                // Only the item's ticker is passed on, not the whole model.
                val holder = holder as ComposeViewHolder6
                holder.composeView.setContent {
                    SportsTicker(section = item.ticker)
                }
            }
            is FeedSurveyViewModel -> {
                val holder = holder as ComposeViewHolder3
                holder.view.setContent {
                    FeedSurvey(item, delegate)
                }
            }
            is ContentMarker -> {
                val holder = holder as BlankComposeViewHolder
                holder.composeView.setContent {
                    ContentMarkerRow(item)
                }
            }
            is EmptyFeedViewModel -> {
                val holder = holder as FullSizeComposeHolder
                holder.composeView.setContent {
                    EmptyFeed(
                        feedComponentType = item.state,
                        feedDelegate = delegate,
                    )
                }
            }
            is ProviderSingleton -> {
                val holder = holder as ComposeViewHolder5
                holder.composeView.setContent {
                    EmptySubscriptions(
                        feedDelegate = delegate
                    )
                }
            }
            is SectionHeaderModel -> {
                val holder = holder as ComposeViewHolder4
                holder.view.setContent {
                    SectionHeader(item)
                }
            }
            is SectionFooterViewModel -> {
                val holder = holder as DelegatingComposeViewHolder
                holder.view.setContent {
                    // The holder itself is passed as well; it was built with the delegate in
                    // onCreateViewHolder.
                    SectionFooter(item, holder)
                }
            }
            is CardSectionViewModel -> {
                // The tracking key is set from the card's logID before the content is composed.
                // The action lambda is built with code 5 and this item.
                val holder = holder as ArticleSeenTracker
                holder.trackingKey = item.cardSection.logID
                val onAction = ActionLambda(holder, 5, item)
                holder.composeView.setContent {
                    ContentPanel(item, onAction)
                }
            }
            is TrendingViewModel -> {
                // The holder is bound with the article IDs and the tracking data. The list content
                // is then set with the section's unitID.
                val holder = holder as ArticleImpressionView2
                holder.bind(
                    item.articles.map { it.articleId },
                    item.tracking
                )
                holder.articleView.setListContent(item.tracking.unitID) {
                    TrendingArticlesList(
                        section = item,
                        delegate = delegate,
                        seenItemViewHolder = holder
                    )
                }
            }
            is ChainingViewModel -> {
                // Same pattern as trending, but the IDs come from each article's id field.
                val holder = holder as ArticleImpressionView
                holder.bind(
                    item.articles.map { it.id },
                    item.tracking
                )
                holder.composeView.setContent {
                    ChainingSection(item, delegate, holder)
                }
            }
            is HeadlineViewModel -> {
                // Bound with the cluster IDs rather than article IDs.
                val holder = holder as ArticleViewHolder
                holder.bind(
                    item.clusters.map { it.id },
                    item.tracking
                )
                holder.view.setListContent(item.tracking.unitID) {
                    ArticlesCluster(
                        item,
                        delegate,
                        holder
                    )
                }
            }
            is ContactsSectionModel -> {
                // The holder keeps the whole section model, which it also receives as a composable
                // parameter.
                val holder = holder as ContactsImpressionTracker
                holder.contacts = item
                holder.composeView.setContent {
                    ImportContactsFeedSection(item, delegate, holder)
                }
            }
            is TopicTrainerCardViewModel -> {
                // Each tracking holder below gets its section's logID before composition. The game
                // stats holder also gets the log context.
                val holder = holder as SeenTrackingHolder
                holder.seenKey = item.section.logID
                holder.view.setContent {
                    MarketingCard(item, holder)
                }
            }
            is TopicCarouselTrainerViewModel -> {
                val holder = holder as SeenTrackingViewHolder
                holder.sectionId = item.section.logID
                holder.composeView.setContent {
                    TopicCarouselCard(item, holder)
                }
            }
            is GameStatsSectionItem -> {
                val holder = holder as SeenWithExtrasViewHolder
                val section = item.section
                holder.sectionId = section.logID
                holder.sectionTracking = section.logContext
                holder.composeView.setContent {
                    GameStatsSection(
                        item,
                        fragment,
                        holder
                    )
                }
            }
            is FollowWritersSectionViewModel -> {
                // Both an impression key and the writer IDs with tracking are given to the holder
                // before the carousel is set.
                val holder = holder as SeenTrackedItemViewHolder
                val section = item.section
                holder.impressionKey = section.logID
                holder.bind(
                    section.writers.map { it.id },
                    section.tracking
                )
                holder.view.setListContent(item.section.tracking.unitID) {
                    FollowWritersCarousel(
                        section,
                        fragment,
                        holder,
                    )
                }
            }
            is CommentsSectionViewModel -> {
                val holder = holder as ComposeViewHolder2
                holder.composeView.setContent {
                    CommentsSection(holder, item, fragment, delegate)
                }
            }
            is WeatherSectionViewModel -> {
                val holder = holder as ComposeViewHolder
                holder.view.setContent {
                    WeatherSection(fragment, holder, item)
                }
            }
            is PostsYouMayLikeSectionModel -> {
                val holder = holder as PostViewTracker
                val section = item.section
                // Falls back to a POSTS_YOU_MAY_LIKE mapping when the section's tracking has no
                // source.
                val sourceMapping = section.tracking.source
                    ?: SourceMapping(SourceType.POSTS_YOU_MAY_LIKE)
                holder.bind(
                    section.postIDs,
                    section.tracking
                )
                holder.seenTag = section.logID
                holder.view.setListContent(item.section.tracking.unitID) {
                    PostsYouMayLikeCarousel(
                        holder,
                        fragment,
                        sourceMapping,
                        section
                    )
                }
            }
            is PostsYouMayLikeItem -> {
                // These three holders draw themselves from the item and the fragment through their
                // own bind or render methods.
                val holder = holder as UserContentPostViewHolder
                holder.bind(item, fragment = fragment)
            }
            is PostUpsellAfterReadState -> {
                val holder = holder as ReadLinksPromoTracker
                holder.articleId = item.articleId
                holder.composeView.setContent {
                    PostsUpsellAfterReadStateUi(item, fragment, holder)
                }
            }
            is IdeasTraySectionViewModel -> {
                val holder = holder as IdeasTrayView
                holder.render(item, fragment)
            }
            is NuxTraySectionViewModel -> {
                val holder = holder as NuxTraySectionHolder
                holder.bindSection(item, fragment)
            }
        }
        // Every bound row keeps a reference to its holder under this tag, whatever its type.
        holder.itemView.setTag(R.id.feed_view_holder_tag, holder)
        // Every bind, for any item type, passes the row view to the viewability tracker.
        visibilityTracker.trackView(holder.itemView)
    }

    /**
     * Returns a fresh holder for each number that getItemViewType produces. Each holder's view is
     * built from the parent's context.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): FeedViewHolder {
        // Locals so that every case passes the same delegate, tracker and session instances.
        val delegate = delegate
        val impressionTracker = impressionTracker
        val currentUserSession = userSession
        when (viewType) {
            16 -> {
                return ArticleSeenTracker(
                    composeView = ComposeView(viewGroup.context),
                    userSession = currentUserSession,
                    feedDelegate = delegate
                )
            }
            0 -> {
                // Inflated with attachToParent false, since RecyclerView attaches the row itself.
                val binding =
                    ViewArticleRowBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                return ClickbaitHolder(
                    binding,
                    currentUserSession
                )
            }
            13 -> {
                // Types 13 and 14 both wrap a plain ComposeView. Only 14's holder gets the
                // delegate.
                return ComposeViewHolder4(ComposeView(viewGroup.context))
            }
            14 -> {
                return DelegatingComposeViewHolder(
                    ComposeView(viewGroup.context),
                    delegate
                )
            }
            15 -> {
                return SimpleComposeViewHolder(ComposeView(viewGroup.context))
            }
            26 -> {
                // The ScrollEscapeView and ComposeView roots below get a uniqueId of "ViewBinder"
                // plus their view type number.
                return SeenTrackedItemViewHolder(
                    view = ScrollEscapeView(viewGroup.context).apply {
                        uniqueId = "ViewBinder 26"
                    },
                    userSession = currentUserSession,
                    impressionTracker = impressionTracker
                )
            }
            4 -> {
                return ComposeViewHolder6(ComposeView(viewGroup.context))
            }
            3 -> {
                // Types 3 and 10 build the same class under two import aliases,
                // BlankComposeViewHolder and ComposeViewHolder5.
                return BlankComposeViewHolder(ComposeView(viewGroup.context))
            }
            2 -> {
                return ComposeViewRoot(ComposeView(viewGroup.context))
            }
            17 -> {
                return ArticleImpressionView2(
                    articleView = ScrollEscapeView(viewGroup.context).apply {
                        uniqueId = "ViewBinder 17"
                    },
                    userSession = currentUserSession,
                    impressionTracker = impressionTracker
                )
            }
            18 -> {
                return ArticleImpressionView(
                    ComposeView(viewGroup.context).apply {
                        uniqueId = "ViewBinder 18"
                    },
                    session = currentUserSession,
                    impressionTracker = impressionTracker
                )
            }
            19 -> {
                return ArticleViewHolder(
                    ScrollEscapeView(viewGroup.context).apply {
                        uniqueId = "ViewBinder 19"
                    },
                    currentUserSession,
                    impressionTracker
                )
            }
            9 -> {
                return FullSizeComposeHolder(ComposeView(viewGroup.context))
            }
            10 -> {
                return ComposeViewHolder5(ComposeView(viewGroup.context))
            }
            20 -> {
                return ContactsImpressionTracker(
                    ComposeView(viewGroup.context),
                    userSession = currentUserSession
                )
            }
            23 -> {
                return SeenTrackingHolder(
                    ComposeView(viewGroup.context),
                    session = currentUserSession,
                    delegate = delegate
                )
            }
            24 -> {
                return SeenTrackingViewHolder(
                    ComposeView(viewGroup.context),
                    userSession = currentUserSession
                )
            }
            28 -> {
                return ComposeViewHolder(
                    ComposeView(viewGroup.context),
                    userSession = currentUserSession
                )
            }
            8 -> {
                return ComposeViewHolder3(ComposeView(viewGroup.context))
            }
            25 -> {
                return SeenWithExtrasViewHolder(
                    ComposeView(viewGroup.context),
                    userSession = currentUserSession
                )
            }
            27 -> {
                return ComposeViewHolder2(
                    view = ComposeView(viewGroup.context),
                    userSession = currentUserSession
                )
            }
            32 -> {
                return IdeasTrayView(
                    view = ScrollEscapeView(viewGroup.context).apply {
                        uniqueId = "ViewBinder 32"
                    },
                    userSession = currentUserSession
                )
            }
            33 -> {
                return NuxTraySectionHolder(
                    view = ScrollEscapeView(viewGroup.context).apply {
                        uniqueId = "ViewBinder 33"
                    },
                    userSession = currentUserSession
                )
            }
            31 -> {
                // The only holder here that is built on a ComposeHostView rather than a
                // ComposeView or ScrollEscapeView.
                return UserContentPostViewHolder(
                    composeView = ComposeHostView(viewGroup.context).apply {
                        uniqueId = "ViewBinder 31"
                    },
                    userSession = currentUserSession,
                    impressionTracker = impressionTracker
                )
            }
            29 -> {
                return PostViewTracker(
                    view = ScrollEscapeView(viewGroup.context).apply {
                        uniqueId = "ViewBinder 29"
                    },
                    userSession3 = currentUserSession,
                    impressionTracker = impressionTracker
                )
            }
            30 -> {
                return ReadLinksPromoTracker(
                    ComposeView(viewGroup.context).apply {
                        uniqueId = "ViewBinder 30"
                    },
                    userSession = currentUserSession
                )
            }
        }
        TODO("not implemented")
    }

    /**
     * Replaces the whole list and lets DiffUtil send only the changed positions to the
     * RecyclerView.
     */
    fun updateItems(newItems: List<BaseContentMarker>) {
        // The diff compares the old dataSet with newItems using FeedDiffCallback. It runs
        // synchronously on the calling thread.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(FeedDiffCallback(dataSet, newItems))
        // The list has to be swapped before dispatching. RecyclerView may call getItemCount and
        // bind while the updates are applied, and those calls must see the new list.
        this.dataSet = newItems
        // AdapterListUpdateCallback turns the diff into notifyItem range calls on this adapter.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
