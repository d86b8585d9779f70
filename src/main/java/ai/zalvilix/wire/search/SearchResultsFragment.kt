/*
 * Shows search results for one query, taken from the "filter" argument, in a feed list, and sends
 * taps on articles, clusters, publishers, writers and highlights to other screens. onCreate builds
 * the impression tracker and adapter, starts a snapshot collector and sends the first search.
 * onCreateView wires the adapter, scroll listeners and pull-to-refresh into the binding and
 * mirrors the refreshing flag through RefreshCollector. loadResults posts the query to the search
 * endpoint and hands the response to SearchResultsHandler and SearchResultsProvider callbacks
 * built on this fragment. Many listener overrides have empty bodies.
 */
package ai.zalvilix.wire.search

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.highlights.RateHighlightBottomSheet
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.CardSection
import ai.zalvilix.wire.models.responses.HeadlineCluster
import ai.zalvilix.wire.models.responses.SearchResponse
import ai.zalvilix.wire.models.responses.TopicTrainerSection
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.article.ArticleOpener
import app.article2.findToolbar
import app.callbacks3.BottomSheetArgs
import app.callbacks3.FunctionReferenceAdapter
import app.callbacks3.createNavigator
import app.comments.ArticleCommentsScreenArgs
import app.comments.CommentActionHandler
import coil.ImageLoader.Builder as DialogBuilder
import app.enums.FeedType
import app.executor.ApiClient
import app.factory.newArticleContextSheet
import app.feed.ArticleFeedAdapter
import app.feed.ArticleListFilter
import app.feed.CompositeStyle
import app.feed.FeedRefreshMode
import app.feed.ImpressionTracker
import feedcore.ImagePrefetchListener as ItemClickHandler
import app.feed.PublisherFilter
import app.feed3.FeedSurveyViewModel
import app.lambdas2.SessionResponseHandler
import androidx.compose.runtime.snapshots.SnapshotStateList as MutableSavedList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.feed3.ArticleViewState as ArticleItemState
import app.network.HttpMethod
import listeners.RefreshListener as OnRefreshAdapter
import app.search.FeedUpdateCollector
import app.search.RefreshCollector
import app.search.SearchResultsHandler
import app.search.SearchResultsProvider
import app.session2.UserSessionLookup
import app.host.getComposeView
import app.viewtracking.EndlessScrollListener
import databinding.FragmentFeedBinding as q_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchResultsFragment : WireFragment(), CompositeStyle {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding!! uses rely on being inside
     * that window.
     */
    internal var binding: q_2? = null
    /**
     * Set once in onCreate; reading it before then throws, since it is lateinit.
     */
    private lateinit var query: String
    /**
     * Pairs the SEARCH feed type with the query; openSource, saveSource and shareSource use it
     * when the caller passes a null source.
     */
    private lateinit var source: SourceMapping

    private lateinit var impressionTracker: ImpressionTracker

    internal lateinit var feedAdapter: ArticleFeedAdapter
    /**
     * A snapshot-state list, so Compose readers and snapshotFlow observers see its changes.
     */
    internal val paginator = MutableSavedList<String>()
    private val seenArticleIds = mutableMapOf<String, Boolean>()

    /**
     * Read by the snapshotFlow in onCreateView, so each write is passed to RefreshCollector while
     * the view exists.
     */
    internal val refreshing = mutableStateOf(false)
    /**
     * True while loadResults has a request out; a second call is turned away while it stays true.
     */
    internal val loading = mutableStateOf(false)

    /** Search highlight per article id, with <start>/<end> markers around the matched text. */
    internal val highlights = SnapshotStateMap<String, String>()
    /**
     * A plain HashMap, not snapshot state, so changes to it trigger no snapshotFlow emission.
     */
    internal val articleStates = HashMap<String, ArticleItemState>()

    private val pendingRequests = mutableMapOf<String, Any>()

    /**
     * The getter has no backing field and returns null on every read.
     */
    val state: CommentActionHandler?
        get() = null

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first read must not race with another
     * thread; saveSource is the only reader here.
     */
    private val articleSource: Lazy<ArticleOpener> =
        lazy(LazyThreadSafetyMode.NONE) {
         SearchResultsProvider(this, 0).invoke() as ArticleOpener
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty query, which is still sent to the search endpoint.
        query = arguments?.getString("filter") ?: ""
        source = SourceMapping(FeedType.SEARCH, query)
        // The session is looked up again for the adapter and in each loadResults call rather than
        // kept in a field.
        val cache = UserSessionLookup.requireUserSession(this).requestCache
        impressionTracker = ImpressionTracker(this, source, cache)

        feedAdapter = ArticleFeedAdapter(
            requireActivity(),
            lifecycle,
            this,
            this,
            impressionTracker,
            UserSessionLookup.requireUserSession(this)
        )

        // Collected in the fragment's lifecycleScope, not the view's, so this collector outlives
        // view recreation and runs until the fragment is destroyed.
        snapshotFlow(SearchResultsProvider(this, 1))
            .onEach(FeedUpdateCollector(this))
            .launchIn(lifecycleScope)

        // The first search starts here, before any view exists, and runs once per fragment
        // instance rather than once per view.
        loadResults()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = q_2.inflate(inflater, container, false)
        (binding!!.feedRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding!!.feedRecyclerView).adapter = feedAdapter

        // Add endless scroll listener
        (binding!!.feedRecyclerView).addOnScrollListener(
            EndlessScrollListener(binding!!.feedRecyclerView, FunctionReferenceAdapter(23, this))
        )

        (binding!!.feedRecyclerView).addOnScrollListener(
            ItemClickHandler(this, DialogBuilder(requireContext()).build(), 1)
        )

        // Add impression tracking
        (binding!!.feedRecyclerView).addOnScrollListener(impressionTracker.scrollListener)
        (binding!!.feedRecyclerView).itemAnimator = null

        // Set up pull to refresh
        (binding!!.feedSwipeRefresh).setOnRefreshListener(OnRefreshAdapter(7, this))

        // Collected in the view lifecycle scope so it stops at onDestroyView, before binding is
        // nulled.
        snapshotFlow<Boolean> { refreshing.value }
            .onEach(RefreshCollector(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        return binding!!.root
    }

    override fun onViewReady() {
        // The toolbar shows the raw query text, which is empty when no argument was given.
        findToolbar()?.title = query
        getComposeView()?.visibility = View.VISIBLE
    }

    /**
     * Issues one POST search for query with highlights requested. If a load is already running,
     * for example a pull-to-refresh during the first search, loading is true, so refreshing drops
     * back to false and no request is sent.
     */
    fun loadResults() {
        if (loading.value) {
            refreshing.value = false
            return
        }
        loading.value = true
        refreshing.value = true

        // Flush pending impressions
        impressionTracker.flush(false)

        val session = UserSessionLookup.requireUserSession(this)

        // Build and execute the request
        val builder = ApiClient.newRequest(session)
        builder.url("/articles/search")
        builder.method = HttpMethod.POST
        builder.stringParam("query", query)
        builder.booleanParam("include_highlights", true)
        builder.responseClass = SearchResponse::class.java
        val request = builder.build()
        // The session handler is registered before the result and completion callbacks.
        request.addCallbacks(onResult = SessionResponseHandler(session, 22))
        request.addCallbacks(onComplete = SearchResultsProvider(this, 3), onResult = SearchResultsHandler(this, 2))
        ApiClient.enqueue(this, request)
    }

    override fun run() {
    }

    override fun onCardSectionSelected(cardSection: CardSection) {
    }

    override fun onTopicTrainerSelected(section: TopicTrainerSection) {
    }

    override fun onClusterSelected(cluster: HeadlineCluster) {
    }

    /**
     * Opens the article context sheet as a bottom sheet, falling back to the search source.
     */
    override fun openSource(articleId: String, source: SourceMapping?) {
        val navigator = createNavigator(this)
        navigator.push(
            newArticleContextSheet(
                articleId,
                source ?: this.source
            ),
            BottomSheetArgs(false)
        )
    }

    /**
     * Opens ArticleCommentsFragment for the article, passing its arguments under "arg_args".
     */
    override fun select(articleId: String) {
        val navigator = createNavigator(this)
        navigator.animated = true
        val fragment = ArticleCommentsFragment()
        val bundle = Bundle(1)
        bundle.putParcelable(
            "arg_args",
            ArticleCommentsScreenArgs(
                articleId,
                false,
                false
            )
        )
        fragment.arguments = bundle
        navigator.push(fragment)
    }

    /**
     * Builds the same comments screen and arguments as select.
     */
    override fun submitQuery(articleId: String) {
        val navigator = createNavigator(this)
        navigator.animated = true
        val fragment = ArticleCommentsFragment()
        val bundle = Bundle(1)
        bundle.putParcelable(
            "arg_args",
            ArticleCommentsScreenArgs(
                articleId,
                false,
                false
            )
        )
        fragment.arguments = bundle
        navigator.push(fragment)
    }

    override fun onAction(newModel: FeedSurveyViewModel) {
    }

    override fun onResult(sectionMoreLink: String) {
    }

    /**
     * The first call here creates the ArticleOpener through the lazy articleSource.
     */
    override fun saveSource(articleId: String, source: SourceMapping?) {
        articleSource.value
            .openArticle(articleId, source ?: this.source, false, SearchResultsHandler(this, 0))
    }

    /**
     * Uses ArticleOpener's group call directly, so it does not create the lazy articleSource
     * instance.
     */
    override fun shareSource(articleGroupId: String, source: SourceMapping?) {
        ArticleOpener
            .openArticleGroup(
                articleGroupId,
                source ?: this.source,
                SearchResultsHandler(this, 1)
            )
    }

    /**
     * Opens a feed limited to one publisher, with the FORCE_REFRESH mode.
     */
    override fun onRemove(publisherId: String) {
        val navigator = createNavigator(this)
        val filter = PublisherFilter(publisherId)
        val autoRefreshMode = FeedRefreshMode.FORCE_REFRESH
        val fragment = FeedFragment()
        val bundle = Bundle(2)
        bundle.putParcelable("filter", filter)
        // The mode travels as its enum ordinal, so reordering FeedRefreshMode entries changes what
        // the receiving feed reads.
        bundle.putInt("auto_load_mode", autoRefreshMode.ordinal)
        fragment.arguments = bundle
        navigator.push(fragment)
    }

    /**
     * The writer profile opens as a bottom sheet, keyed by "writerId".
     */
    override fun onPin(writerId: String) {
        val navigator = createNavigator(this)
        val fragment = ProfileBottomSheet()
        val bundle = Bundle(1)
        bundle.putString("writerId", writerId)
        fragment.arguments = bundle
        navigator.push(fragment, BottomSheetArgs(false))
    }

    /**
     * Opens a feed of the cluster's articles titled with the related-articles string.
     */
    override fun onItems(articleIds: List<*>) {
        val navigator = createNavigator(this)
        val filter = ArticleListFilter(
            articleIds.map { it as String },
            "search_cluster_articles",
            getString(R.string.related_articles_title),
            R.drawable.share_2
        )
        val autoRefreshMode = FeedRefreshMode.FORCE_REFRESH
        val fragment = FeedFragment()
        val bundle = Bundle(2)
        bundle.putParcelable("filter", filter)
        bundle.putInt("auto_load_mode", autoRefreshMode.ordinal)
        fragment.arguments = bundle
        navigator.push(fragment)
    }

    override fun onToggle(articleId: String, isPinned: Boolean) {
    }

    /**
     * Only articleId goes into the rating sheet's arguments; highlightId is not placed in the
     * bundle.
     */
    override fun onRename(articleId: String, highlightId: String) {
        val navigator = createNavigator(this)
        val fragment = RateHighlightBottomSheet()
        val bundle = Bundle(1)
        bundle.putString("article_id", articleId)
        fragment.arguments = bundle
        navigator.push(fragment, BottomSheetArgs(false))
    }

    override fun dismiss() {
    }

    override fun onVisible(source: String) {
    }

    override fun onCopy(publisherId: String) {
    }

    override fun onWarn(publisherId: String) {
    }

    override fun onArticleShown(articleId: String) {
    }

    override fun onDestroyView() {
        // The adapter is created in onCreate and outlives the view, so it is detached here before
        // the binding reference is dropped.
        binding?.feedRecyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
