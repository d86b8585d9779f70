/*
 * Shows one feed tab and turns its server response into the list items the feed shows. onCreate
 * reads a FeedFilter from the arguments, derives the endpoint and source mapping, builds the
 * adapter and impression tracker, and calls refresh to fetch sectioned articles. applyResponse
 * stores sections in feedState and one card state per article in articleStates; appendArticleItems
 * and buildArticleItem turn those stores into items, adding chaining, post-read upsell and comment
 * preview items after each article. A response held in pendingResponse is applied by
 * applyPendingResponse, which defers while the list scrolls. Item tap callbacks mostly log an
 * event and push another screen through the navigator, and EventBus events either update paywall
 * state or fetch again.
 */
package ai.zalvilix.wire.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.highlights.RateHighlightBottomSheet
import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.CardSection
import ai.zalvilix.wire.models.responses.HeadlineCluster
import ai.zalvilix.wire.models.responses.SectionedArticlesResponse
import ai.zalvilix.wire.models.responses.SurveyRatingBody
import ai.zalvilix.wire.models.responses.TopicTrainerSection
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.velrera.PopupVelreRaFragment
import analytics.ScreenTracking
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.lambdas2.WireApi.Companion.fetchFeed
import app.lambdas2.WireApi.Companion.setPublisherPreference as setPublisherBlocked
import app.lambdas2.WireApi.Companion.snoozePublisher as setPublisherFollowed
import app.appServices
import app.findBottomNavigation
import app.visibleArticleIds
import app.factory.newArticleContextSheet as articleFragment
import client.accountState
import app.executor.ApiClient.newRequest
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import databinding.FragmentFeedBinding as q_2
import app.comments.ArticleCommentsScreenArgs as ArticleCommentsArgs
import app.comments.CommentActionHandler as CommentInteractionHandler
import app.callbacks.SessionCallback
import contacts.ContactsPermissionHelper
import app.reading.ui.obtainStateHolder
import feedcore.log
import events.UserLocationChangedEvent
import app.feed.ArticleListFilter as ArticleIdsFilter
import feedcore.ArticleToggleTask
import app.feed.FeedRefreshMode as AutoLoadMode
import feedcore.CardState
import app.feed.CategoryFilter
import feedcore.CommentHandlerAction
import feedcore.FeedActionListener
import feedcore.FeedDelegateAdapter
import app.feed.ArticleFeedAdapter as FeedAdapter
import app.feed.FeedFilter
import feedcore.FeedFragmentAction
import feedcore.FeedFragmentHandler
import feedcore.FeedItemListener
import app.feed.AutoRefreshTick as FeedLifecycleObserver
import feedcore.FeedSnapshotCollector
import feedcore.HistoryFilter
import feedcore.ImagePrefetchListener
import app.feed.ImpressionTracker
import feedcore.LocalNewsFilter
import feedcore.OpenProfileTabTask
import app.feed.PublisherFilter
import feedcore.ResponseAppliedTask
import feedcore.SavedFilter
import feedcore.UserHitPaywallEvent
import bindings.ViewAction
import feedcore.ViewSnapshotCollector
import app.feed3.ArticleViewState as ArticleCardState
import app.feed3.ArticleViewModel as ArticleItem
import app.feed3.CardSectionViewModel as CardItem
import app.feed3.ChainingViewModel as ChainingItem
import app.feed3.CommentsSectionViewModel as CommentsPreviewItem
import app.feed3.HeadlineViewModel as HeadlineClusterItem
import app.feed3.ContactsSectionModel as InviteItem
import app.feed3.PostUpsellAfterReadState as PostReadUpsell
import app.feed3.TrendingViewModel as PublisherCarouselItem
import app.feed3.SectionFooterViewModel as SectionFooterItem
import app.feed3.SectionHeaderViewModel as SectionHeaderItem
import app.feed3.FeedSurveyViewModel as SurveyItem
import app.feed3.TopicTrainerCardViewModel as TopicTrainerItem
import app.feed3.ProviderSingleton as UpsellItem
import feedstate.FeedState
import feedui.FeedScreen
import coil.ImageLoader.Builder as ImageLoaderBuilder
import invites.InviteVariant
import app.enums.FeedSectionType as SectionKind
import app.enums.RiverType as SectionType
import app.enums.FeedType as SourceType
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listeners.RefreshListener
import menus.MenuClickListener
import messages.showMessage
import navigation.BackHandler
import navigation.FeedPagingCallback
import app.callbacks3.ModalOptions
import app.callbacks3.createNavigator as navigatorFor
import app.network.HttpMethod
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.article.ArticleOpener
import app.wire.util.WireUtils.Companion.newFeedFragment as feedFragment
import app.wire.util.WireUtils.Companion.newInvitesFragment as inviteFragment
import scrolling.PaginationScrollListener
import scrolling.ScrollTracker
import app.session2.requireUserSession as userSession
import sync.preloadUserData
import app.host.findToolbar

class FeedFragment : WireFragment(), BackHandler, FeedItemListener, FeedActionListener, ScreenTracking {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the many binding!! uses throw if
     * reached outside that window.
     */
    @JvmField
    var binding: q_2? = null
    /**
     * Set by applyPendingResponse when it is called mid-scroll, in which case the pending response
     * is left untouched.
     */
    @JvmField
    var applyPendingWhenIdle = false
    /**
     * Assigned in onCreate from the filter argument, so reading these before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var endpoint: String
    lateinit var source: SourceMapping
    lateinit var impressionTracker: ImpressionTracker
    lateinit var feedAdapter: FeedAdapter
    lateinit var autoLoadMode: AutoLoadMode
    /**
     * Assigned in onViewCreated and replaced on every new view, because it captures the view
     * lifecycle scope and the view itself.
     */
    override lateinit var commentInteractionHandler: CommentInteractionHandler
    override lateinit var filter: FeedFilter

    /**
     * Holds the section list, card tap states, tickers and survey model; applyResponse appends to
     * it or replaces it.
     */
    @JvmField
    val feedState = FeedState()
    /**
     * Compose snapshot state, so composition and snapshotFlow readers see each change; refresh
     * sets it true and clears it when a refresh is requested while a load is running.
     */
    @JvmField
    val isRefreshing = mutableStateOf(false)
    /**
     * Guards refresh so that only one feed request is started while it is true.
     */
    @JvmField
    val isLoading = mutableStateOf(false)
    /**
     * Reset to false at the start of every refresh.
     */
    @JvmField
    val endReached = mutableStateOf(false)
    /**
     * Checked by applyPendingResponse to decide whether a pending response can be applied now.
     */
    @JvmField
    val isScrolling = mutableStateOf(false)
    /**
     * Per-article card state keyed by article id; applyResponse fills it, a full refresh clears it
     * first, and the paywall event replaces single entries with copies.
     */
    @JvmField
    val articleStates = SnapshotStateMap<String, ArticleCardState>()
    /**
     * Added to the process lifecycle in onCreate and removed in onDestroy, so it observes the app
     * process only while this fragment exists.
     */
    @JvmField
    val processLifecycleObserver = FeedLifecycleObserver(this, 0)
    @JvmField
    val contactsPermissionHelper = ContactsPermissionHelper(this)
    /**
     * A fetched response not yet shown; refresh clears it and applyPendingResponse consumes it.
     */
    @JvmField
    val pendingResponse = mutableStateOf<SectionedArticlesResponse?>(null)
    /**
     * Recomputed only when pendingResponse.value changes; onBackPressed reads it to decide whether
     * back should apply the response.
     */
    @JvmField
    val hasPendingResponse = derivedStateOf { pendingResponse.value != null }
    /**
     * Built on first article or group tap; it calls requireContext, so the first access must
     * happen while the fragment is attached.
     */
    private val articleOpener by lazy(LazyThreadSafetyMode.NONE) { ArticleOpener(userSession(), requireContext()) }

    /**
     * Appends the items for one section to items in place, reading articles from the session store
     * and the card states from articleStates. Ids missing from the store are dropped. A CATEGORY
     * section gets a header when a title is given and a footer only when both title and moreLink
     * are given, so title "Sports" with a null moreLink gives a header and no footer. Each article
     * then yields an ArticleItem followed, in order, by optional chaining, post-read upsell and
     * comment preview items, and the footer comes last.
     */
    fun appendArticleItems(
        feedState: FeedState,
        items: ArrayList<Any>,
        sectionIndex: Int,
        articleIds: List<String>,
        sectionType: SectionType,
        title: String? = null,
        moreLink: String? = null,
        labels: ArrayList<String>? = null
    ) {
        // labels and index refer to positions in this filtered list, not in articleIds.
        val articles = articleIds.mapNotNull { userSession().store.articles.stateStorage[it] }
        val footer: SectionFooterItem?
        if (sectionType == SectionType.CATEGORY) {
            if (title != null) {
                items.add(SectionHeaderItem(title))
            }
            footer = if (title != null && moreLink != null) SectionFooterItem(title, moreLink) else null
        } else {
            footer = null
        }

        // A new visual group starts at the top of the list, or after one of these items when no
        // article river section came before this one.
        val startsNewGroup = items.isEmpty() ||
            (listOf(
                CardItem::class,
                TopicTrainerItem::class,
                HeadlineClusterItem::class,
                UpsellItem::class,
                InviteItem::class,
                PublisherCarouselItem::class
            ).any { it.isInstance(items.last()) } &&
                feedState.sections.take(sectionIndex)
                    .none { it.articleSection?.sectionDisplay == SectionType.ARTICLE_RIVER })

        // index is the position among the resolved articles and drives the first-in-group and
        // last-article rules below.
        articles.forEachIndexed { index, article ->
            val chaining: ChainingItem?
            val postReadUpsell: PostReadUpsell?
            if (filter !is HistoryFilter && filter !is SavedFilter) {
                val unit = userSession().store.chainingUnits[article.id]
                if (unit != null) {
                    // Chained ids are resolved through the store, and a ChainingItem is only built
                    // if at least one resolves; a unit listing three ids with one stored article
                    // gives a chain of one.
                    val chainedIds = unit.articles.map { it.id }
                    val chainedItems = chainedIds.mapNotNull { chainedId ->
                        val chainedArticle = userSession().store.articles.stateStorage[chainedId]
                        // Called with default flags only to obtain articleData for the chain.
                        if (chainedArticle != null) buildArticleItem(chainedArticle) else null
                    }
                    chaining = if (chainedItems.isNotEmpty()) {
                        ChainingItem(article, unit.tracking, chainedItems.map { it.articleData }, unit.isExpanded)
                    } else {
                        null
                    }
                } else {
                    chaining = null
                }
                // With no chaining, chaining?.target?.id is null and never equals article.id, so
                // the stored upsell is used whenever its articleId matches this article.
                postReadUpsell = if (chaining?.target?.id != article.id) {
                    userSession().store.postUpsellAfterRead?.takeIf { it.articleId == article.id }
                } else {
                    null
                }
            } else {
                chaining = null
                postReadUpsell = null
            }

            val state = articleStates[article.id]
            // Comment ids come from the article's card state, and ids absent from the comment
            // store are skipped.
            val comments = state?.commentIds?.mapNotNull { userSession().store.articleComments.stateStorage[it] }
                ?: emptyList()
            // A preview needs a card state, at least one resolved comment and a positive
            // commentCount, which is narrowed to Int here.
            val commentsPreview = if (state != null && comments.isNotEmpty() && article.commentCount > 0L) {
                CommentsPreviewItem(article.commentCount.toInt(), article.id, comments)
            } else {
                null
            }

            val hasAttachment = chaining != null || postReadUpsell != null
            val hasComments = commentsPreview != null
            // The divider is hidden when something follows the article directly, or when the last
            // article is followed by a section that draws its own separation.
            val hideDivider = if (!hasAttachment && !hasComments) {
                // Example: with no attachments, the last article before a CARD section hides its
                // divider, and before an ARTICLE_RIVER section it keeps it; any chain, upsell or
                // preview always hides it.
                if (index == articles.lastIndex) {
                    when (feedState.sections.getOrNull(sectionIndex + 1)?.feedSectionType) {
                        SectionKind.CARD, SectionKind.SURVEY, SectionKind.HEADLINE_CLUSTERS, SectionKind.TOPIC_TRAINER -> true
                        else -> false
                    }
                } else {
                    false
                }
            } else {
                true
            }
            // Only the first article can start a group. A preceding CARD, HEADLINE_CLUSTERS or
            // TOPIC_TRAINER section forces true, but SURVEY does not, unlike the divider rule. For
            // sectionIndex 0, getOrNull(-1) is null, so startsNewGroup decides.
            val isFirstInGroup = if (index == 0) {
                when (feedState.sections.getOrNull(sectionIndex - 1)?.feedSectionType) {
                    SectionKind.CARD, SectionKind.HEADLINE_CLUSTERS, SectionKind.TOPIC_TRAINER -> true
                    else -> startsNewGroup
                }
            } else {
                false
            }

            // Bottom padding is 16 dp, highlights are enabled only when the store's gate flag is
            // set outside the saved feed, and the label is taken by position.
            items.add(
                buildArticleItem(
                    article,
                    hasComments,
                    isFirstInGroup,
                    hideDivider,
                    16,
                    userSession().store.isInHighlightMainGate && filter !is SavedFilter,
                    labels?.getOrNull(index)
                )
            )
            // Attachments follow their article in a fixed order: chain, upsell, comment preview.
            if (chaining != null) {
                items.add(chaining)
            }
            if (postReadUpsell != null) {
                items.add(postReadUpsell)
            }
            if (commentsPreview != null) {
                items.add(commentsPreview)
            }
        }
        if (footer != null) {
            items.add(footer)
        }
    }

    /**
     * Logs "<logID>_tapped" and opens the popup fragment with the same logID as its only argument.
     */
    override fun onTopicTrainerTapped(section: TopicTrainerSection) {
        userSession().obtainStateHolder().log(event = section.logID + "_tapped")
        val navigator = navigatorFor(this)
        val logId = section.logID
        val fragment = PopupVelreRaFragment()
        val bundle = Bundle(1)
        bundle.putString("logID", logId)
        fragment.arguments = bundle
        navigator.push(fragment, ModalOptions(true))
    }

    /**
     * Clears the toolbar title. Only a publisher feed wires and inflates the overflow menu,
     * passing its filter to the click listener, and the bottom navigation is made visible in every
     * case.
     */
    override fun onViewReady() {
        findToolbar(this)?.title = ""
        val currentFilter = filter
        if (currentFilter is PublisherFilter) {
            val toolbar = findToolbar(this)
            if (toolbar != null) {
                toolbar.setOnMenuItemClickListener(MenuClickListener(this, 2, currentFilter))
                toolbar.inflateMenu(R.menu.overflow_menu)
            }
        }
        findBottomNavigation(this)?.visibility = View.VISIBLE
    }

    override fun onRefreshRequested() {
        refresh()
    }

    /**
     * While scrolling, this only raises applyPendingWhenIdle. Otherwise it applies the pending
     * response as a full replacement (append = false), launches ResponseAppliedTask, and clears
     * pendingResponse even when it was already null.
     */
    fun applyPendingResponse() {
        val scrolling = isScrolling.value
        val pending = pendingResponse
        if (scrolling) {
            applyPendingWhenIdle = true
        } else {
            val response = pending.value
            if (response != null) {
                lifecycleScope.launchWhenCreated(ResponseAppliedTask(this, null))
                applyResponse(response, false)
            }
            pending.value = null
        }
    }

    /**
     * Back is consumed in stages: away from the top it scrolls to position 0, at the top it
     * applies a pending response, and only then does it return false to let the host handle back.
     */
    override fun onBackPressed(): Boolean {
        if ((binding!!.feedRecyclerView).canScrollVertically(-1)) {
            (binding!!.feedRecyclerView).smoothScrollToPosition(0)
            return true
        }
        if (hasPendingResponse.value) {
            applyPendingResponse()
            return true
        }
        return false
    }

    /**
     * Combines an article with its publisher, card state and the session's experiments. Highlight
     * ids are looked up only when showHighlights is true, otherwise an empty list is passed.
     * hasComments is passed as resetReadCount and isFirstInGroup as removeSparseTopPadding.
     */
    fun buildArticleItem(
        article: Article,
        hasComments: Boolean = false,
        isFirstInGroup: Boolean = false,
        hideDivider: Boolean = false,
        bottomPadding: Int = 16,
        showHighlights: Boolean = false,
        label: String? = null
    ): ArticleItem {
        val publishers = userSession().store.publishers
        val publisher = publishers.stateStorage[article.publisherID]
        val articleId = article.id
        val highlightIds = if (showHighlights) {
            userSession().store.highlightIdsByArticleId[articleId]
        } else {
            emptyList()
        }
        val state = articleStates[articleId]
        val experiments = userSession().store.experiments
        return ArticleItem(
            article = article,
            publisher = publisher,
            articleViewState = state,
            activeExperiments = experiments,
            articleGroupId = label,
            highlightIds = highlightIds,
            removeSparseTopPadding = isFirstInGroup,
            hideDivider = hideDivider,
            resetReadCount = hasComments,
            bottomPaddingInDp = bottomPadding
        )
    }

    override fun onArticleSummaryTapped(articleId: String, mapping: SourceMapping?) {
        val navigator = navigatorFor(this)
        // Falls back to this feed's own source mapping when the item supplies none.
        val resolvedMapping = mapping ?: source
        navigator.push(articleFragment(articleId, resolvedMapping), ModalOptions(false))
    }

    /**
     * Merges a response into articleStates and feedState. With append true, it only adds card
     * states for unseen articles and appends sections. With append false, it first clears the
     * states, then replaces sections, card states and tickers and handles session extras.
     */
    fun applyResponse(response: SectionedArticlesResponse, append: Boolean) {
        val states = articleStates
        if (!append) {
            states.clear()
        }
        val comments = response.articleComments
        for (article in response.articles) {
            val articleId = article.id
            // Existing entries are kept, so in append mode the first state seen for an article
            // wins.
            if (states[articleId] == null) {
                // Only top-level comments of this article are previewed
                val topLevelComments = comments.filter { it.subjectID == article.id && it.rootCommentID == null }
                states[articleId] = ArticleCardState(article, topLevelComments.map { it.id })
            }
        }
        val state = feedState
        val sections = response.sections
        // Returning here means tickers, card states, onboarding steps and popups only change on a
        // full replacement.
        if (append) {
            state.sections.addAll(sections)
            return
        }
        state.sections.clear()
        state.sections.addAll(sections)
        state.cardStates.clear()
        val categoryExtras = response.categoryFeedExtras
        state.priceTicker.value = categoryExtras?.priceTicker
        state.sportsTicker.value = categoryExtras?.sportsTicker
        val mainExtras = response.mainFeedExtras
        val nuxSteps = mainExtras?.needsNuxPages
        // A non-empty step list is saved to the store; if an account is current, the host activity
        // is replaced by LoginActivity. An empty list is treated like null, and the session-start
        // popup is stored only when there are no steps.
        if (nuxSteps != null && nuxSteps.isNotEmpty()) {
            userSession().store.needsNuxSteps = nuxSteps
            if (accountState(userSession()).currentAccount() != null) {
                val hostActivity = activity
                if (hostActivity != null) {
                    startActivity(Intent(hostActivity, LoginActivity::class.java))
                    hostActivity.finish()
                }
            }
        } else {
            val popup = mainExtras?.sessionStartPopup
            if (popup != null) {
                userSession().store.feedPopUp = popup
            }
        }
    }

    /**
     * A call while loading only clears the refreshing indicator. Otherwise it marks loading, drops
     * any pending response, resets endReached and flushes impressions before fetching. Article ids
     * are sent only for an ArticleIdsFilter. The result is handled by the attached callbacks, and
     * enqueue(this) ties the request to this fragment.
     */
    fun refresh() {
        val loading = isLoading.value
        if (loading) {
            isRefreshing.value = false
            return
        }
        setLoading(true)
        isRefreshing.value = true
        pendingResponse.value = null
        endReached.value = false
        impressionTracker.flush(false)
        val articleIds = (filter as? ArticleIdsFilter)?.articleIds
        val request = fetchFeed(userSession(), endpoint, articleIds = articleIds)
        request.addCallbacks(
            onComplete = FeedFragmentAction(this, 6),
            onSuccess = FeedFragmentHandler(this, 6),
            onError = FeedFragmentHandler(this, 7)
        )
        request.enqueue(this)
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    /**
     * Opens the comments screen for the article, animated from the bottom.
     */
    override fun onCommentsTapped(articleId: String) {
        val navigator = navigatorFor(this)
        navigator.animateFromBottom = true
        val fragment = ArticleCommentsFragment()
        val bundle = Bundle(1)
        bundle.putParcelable("arg_args", ArticleCommentsArgs(articleId, false, false))
        fragment.arguments = bundle
        navigator.push(fragment)
    }

    /**
     * Pushes the same comments screen with the same arguments as onCommentsTapped.
     */
    override fun onCommentCountTapped(articleId: String) {
        val navigator = navigatorFor(this)
        navigator.animateFromBottom = true
        val fragment = ArticleCommentsFragment()
        val bundle = Bundle(1)
        bundle.putParcelable("arg_args", ArticleCommentsArgs(articleId, false, false))
        fragment.arguments = bundle
        navigator.push(fragment)
    }

    /**
     * Order matters here: filter must be set before endpoint and source, and the impression
     * tracker before the adapter that receives it. A missing "filter" argument throws at the !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        val filterArgument = if (args != null) {
            BundleCompat.getParcelable(args, "filter", FeedFilter::class.java)
        } else {
            null
        }
        filter = filterArgument!!
        endpoint = filter.tabId
        source = filter.sourceMapping
        // getInt returns 0 for a missing key, so the first mode is the default; a value at or
        // beyond the number of modes throws.
        autoLoadMode = AutoLoadMode.values()[arguments?.getInt("auto_load_mode") ?: 0]
        impressionTracker = ImpressionTracker(this, source, userSession().requestCache)
        feedAdapter = FeedAdapter(requireActivity(), lifecycle, this, FeedDelegateAdapter(this), impressionTracker, userSession())
        preloadUserData(userSession())
        // Changes arriving within 20 ms of each other collapse into one collected value, and
        // collection runs in the fragment scope until the fragment is destroyed.
        snapshotFlow(FeedFragmentAction(this, 3))
            .debounce(20L)
            .onEach(FeedSnapshotCollector(this, null))
            .launchIn(lifecycleScope)
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)
        // The first fetch starts here, before any view exists, and the EventBus registration below
        // is undone in onDestroy.
        refresh()
        EventBus.getDefault().register(this)
    }

    /**
     * Inflates the layout and wires the RecyclerView to the adapter built in onCreate. Four scroll
     * listeners are attached: paging, scroll tracking, image prefetch and impressions. Item
     * animations are turned off, pull-to-refresh is hooked up, and the Compose view hosts
     * FeedScreen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = q_2.inflate(inflater, container, false)
        (binding!!.feedRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding!!.feedRecyclerView).adapter = feedAdapter
        val recyclerView = binding!!.feedRecyclerView
        recyclerView.addOnScrollListener(
            PaginationScrollListener(binding!!.feedRecyclerView, FeedPagingCallback(3, this))
        )
        (binding!!.feedRecyclerView).addOnScrollListener(ScrollTracker(this))
        // A new image loader is built each time the view is created and is used only by the
        // prefetch listener.
        val imageLoader = ImageLoaderBuilder(requireContext()).build()
        (binding!!.feedRecyclerView).addOnScrollListener(ImagePrefetchListener(this, imageLoader, 0))
        (binding!!.feedRecyclerView).addOnScrollListener(impressionTracker.scrollListener)
        (binding!!.feedRecyclerView).itemAnimator = null
        (binding!!.feedSwipeRefresh).setOnRefreshListener(RefreshListener(2, this))
        (binding!!.feedComposeView).setContent {
            FeedScreen(this)
        }
        return binding!!.root
    }

    override fun onArticleTapped(articleId: String, mapping: SourceMapping?) {
        // Pending impressions are sent before leaving the feed for the article.
        impressionTracker.flush(false)
        val opener = articleOpener
        val resolvedMapping = mapping ?: source
        opener.openArticle(articleId, resolvedMapping, false, FeedFragmentHandler(this, 1))
    }

    /**
     * Undoes the process lifecycle and EventBus registrations made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processLifecycleObserver)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Pushes a new feed restricted to the given ids with a titled filter, and that feed always
     * fetches fresh data.
     */
    override fun onRelatedArticlesTapped(articleIds: List<String>) {
        navigatorFor(this).push(
            feedFragment(
                ArticleIdsFilter(
                    articleIds,
                    "feed_cluster_articles",
                    getString(R.string.related_articles_title),
                    R.drawable.share_2
                ),
                AutoLoadMode.FORCE_REFRESH
            )
        )
    }

    /**
     * feedAdapter lives as long as the fragment while views come and go, so it is detached from
     * the old RecyclerView before the binding is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.feedRecyclerView?.adapter = null
        binding = null
    }

    /**
     * The first tap on a card records TAPPED and acts on its button URL; any later tap on the same
     * card marks it DISMISSED. Only the "wire" scheme hosts below are handled, and each returns
     * early. Any other URL, such as an https link, is logged as not handled.
     */
    override fun onCardSectionTapped(cardSection: CardSection) {
        val logger = userSession().obtainStateHolder()
        val event = cardSection.logID + "_tapped"
        logger.log(cardSection.logContext ?: emptyMap(), event)
        val state = feedState
        val cardId = cardSection.logID
        if (!state.cardStates.containsKey(cardId)) {
            state.cardStates[cardId] = CardState.TAPPED
            val url = cardSection.buttonURL
            val uri = Uri.parse(url)
            if (uri.scheme == "wire") {
                when (uri.host) {
                    "profile_tab" -> {
                        lifecycleScope.launchWhenCreated(OpenProfileTabTask(this, null))
                        return
                    }
                    "create_invite_link" -> {
                        navigatorFor(this).push(inviteFragment(source = "create_invite_link"), ModalOptions(false))
                        return
                    }
                    "connect_contacts_no_ui" -> {
                        // If contacts access is already granted, this logs and calls
                        // onPermissionGranted directly; otherwise it asks for READ_CONTACTS
                        // through the helper's launcher.
                        val helper = contactsPermissionHelper
                        val helperFragment = helper.fragment
                        val context = helperFragment.requireContext()
                        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            helperFragment.userSession().obtainStateHolder().log(
                                mapOf("source" to "deep_link.connect_contacts_no_ui"),
                                "contact_permission_result.already_granted"
                            )
                            helper.onPermissionGranted()
                            return
                        }
                        helper.permissionLauncher.launch("android.permission.READ_CONTACTS")
                        return
                    }
                }
            }
            userSession().obtainStateHolder().log(mapOf("url" to url), "card_section_button_click_not_handled")
        } else {
            state.cardStates[cardId] = CardState.DISMISSED
        }
    }

    override fun onSectionMoreLinkTapped(sectionMoreLink: String) {
        userSession().obtainStateHolder().log(mapOf("url" to sectionMoreLink), "section_more_link_clicked")
        val homeFragment = parentFragment as HomeFragment
        val uri = Uri.parse(sectionMoreLink)
        val tabIndex: Int? = if (uri.host == "category") {
            val categoryId = uri.pathSegments[0].toLong()
            homeFragment.tabs.indexOfFirst { tab ->
                val tabFilter = tab.filter
                tabFilter is CategoryFilter && tabFilter.categoryId == categoryId
            }.takeIf { it >= 0 }
        } else {
            null
        }
        if (tabIndex != null) {
            homeFragment.selectTab(tabIndex)
        } else {
            homeFragment.userSession().obtainStateHolder().log(mapOf("uri" to uri.toString()), "invalid_tab_uri")
        }
    }

    /**
     * Starts the Play Core immediate update flow only when an update is known. The stored update
     * is cleared whether or not the flow started.
     */
    override fun onUpgradeUpsellTapped() {
        userSession().obtainStateHolder().log(event = "section_upgrade_upsell_clicked")
        val updateInfo = appServices().appUpdates.availableUpdate.value
        if (updateInfo != null) {
            val updateManager = AppUpdateManagerFactory.create(requireContext())
            updateManager.startUpdateFlowForResult(
                updateInfo,
                requireActivity(),
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                303
            )
        }
        appServices().appUpdates.availableUpdate.value = null
    }

    override fun onHeadlineClusterTapped(cluster: HeadlineCluster) {
        // Opens a feed limited to the cluster's article ids, always fetched fresh.
        navigatorFor(this).push(
            feedFragment(ArticleIdsFilter(cluster.articleIDs, "feed_headlines_unit"), AutoLoadMode.FORCE_REFRESH)
        )
    }

    override fun onRateHighlightTapped(articleId: String, highlightId: String) {
        val navigator = navigatorFor(this)
        val fragment = RateHighlightBottomSheet()
        val bundle = Bundle(1)
        bundle.putString("article_id", articleId)
        fragment.arguments = bundle
        navigator.push(fragment, ModalOptions(false))
    }

    override fun onPublisherTapped(publisherId: String) {
        navigatorFor(this).push(feedFragment(PublisherFilter(publisherId), AutoLoadMode.FORCE_REFRESH))
    }

    override fun screenName(): String {
        return "feed_fragment"
    }

    /**
     * Marks the article's card state as having hit the paywall, but only when the article is
     * visible in this feed and its publisher is in the store; the state is replaced by a copy so
     * observers see the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserHitPaywallEvent(event: UserHitPaywallEvent) {
        if (visibleArticleIds(feedState).contains(event.articleId) &&
            userSession().store.publishers.stateStorage.containsKey(event.publisherId)
        ) {
            val states = articleStates
            val articleId = event.articleId
            val state = states[articleId]!!
            states[articleId] = state.copy(hitPaywallWhenReading = true)
        }
    }

    /**
     * Only a local news feed fetches again when the user's location changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLocationChange(event: UserLocationChangedEvent) {
        if (filter is LocalNewsFilter) {
            refresh()
        }
    }

    override fun onWriterTapped(writerId: String) {
        val navigator = navigatorFor(this)
        val fragment = ProfileBottomSheet()
        val bundle = Bundle(1)
        bundle.putString("writerId", writerId)
        fragment.arguments = bundle
        navigator.push(fragment, ModalOptions(false))
    }

    /**
     * The handler is bound to the view lifecycle scope, so its work is cancelled when this view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val scope = viewLifecycleOwner.lifecycleScope
        commentInteractionHandler = CommentInteractionHandler(
            scope,
            userSession(),
            requireContext(),
            navigatorFor(this),
            SourceMapping(SourceType.COMMENT_THREAD),
            CommentHandlerAction(0, this),
            ViewAction(view, 0),
            FeedFragmentHandler(this, 3)
        )
    }

    /**
     * Updates the survey model first so the answer shows without waiting for the network. It then
     * POSTs to "/surveys/rate/<id>" with the rating (0 when null), the options joined with ", "
     * (["a", "b"] becomes "a, b"), the feed session and the impression payload.
     */
    override fun onSurveyAnswered(newModel: SurveyItem) {
        feedState.surveyModel.value = newModel
        val session = userSession()
        val feedSession = newModel.feedSession
        val answeredAt = newModel.rating ?: 0L
        val surveyId = newModel.id
        val selectedOptions = newModel.selectedOptions
        val payload = session.requestCache.articleImpressionPayload()
        val builder = newRequest(session)
        builder.method = HttpMethod.POST
        builder.body(SurveyRatingBody(answeredAt, feedSession, selectedOptions.joinToString(", "), payload))
        builder.path("/surveys/rate/" + surveyId)
        val request = builder.build()
        request.addCallbacks(onSuccess = SessionCallback(session, 4, payload))
        request.enqueue(this)
    }

    /**
     * Starts a snapshot collector for each restored view; it runs in the view scope and stops with
     * that view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val flow = snapshotFlow(FeedFragmentAction(this, 4)).onEach(ViewSnapshotCollector(this, null))
        flow.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun screenProperties(): Map<String, Any>? {
        return null
    }

    override fun onInviteTapped(source: String) {
        navigatorFor(this).push(inviteFragment(InviteVariant.INVITE_FRIENDS, source), ModalOptions(false))
    }

    /**
     * Flushes impressions like onArticleTapped, then opens the whole group through
     * ArticleOpener.openArticleGroup.
     */
    override fun onArticleGroupTapped(articleGroupId: String, mapping: SourceMapping?) {
        impressionTracker.flush(false)
        val opener = articleOpener
        val resolvedMapping = mapping ?: source
        ArticleOpener.openArticleGroup(articleGroupId, resolvedMapping, FeedFragmentHandler(this, 2))
    }

    /**
     * Requests the opposite of the publisher's current hiddenByUser value; unknown publishers are
     * ignored.
     */
    override fun onPublisherBlockToggled(publisherId: String) {
        val publisher = userSession().store.publishers.stateStorage[publisherId]
        if (publisher != null) {
            setPublisherBlocked(userSession(), publisherId, !publisher.hiddenByUser).enqueue(this)
        }
    }

    /**
     * A null snoozedByUser counts as not snoozed, so the request sends true.
     */
    override fun onPublisherFollowToggled(publisherId: String) {
        val publisher = userSession().store.publishers.stateStorage[publisherId]
        if (publisher != null) {
            setPublisherFollowed(userSession(), publisherId, publisher.snoozedByUser != true).enqueue(this)
        }
    }

    /**
     * Only shows a fixed toast message.
     */
    override fun onMagicButtonTapped(articleId: String) {
        val message = getString(R.string.feed_article_title_magic_button_toast)
        showMessage(-1, this, message)
    }

    /**
     * Runs in the fragment scope rather than the view scope, so the toggle keeps running until the
     * fragment itself is destroyed.
     */
    override fun onArticleSaveToggled(articleId: String, saved: Boolean) {
        lifecycleScope.launch(block = ArticleToggleTask(this, articleId, saved, null))
    }
}
