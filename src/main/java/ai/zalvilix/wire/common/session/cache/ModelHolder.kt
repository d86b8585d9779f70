/*
 * Holds the in-memory model of one session, which the UI reads as Compose snapshot state: keyed
 * StateCache stores for entities, snapshot lists and maps, and mutableStateOf properties that
 * cause recomposition when replaced. The article, thread, user and writer caches are built with
 * reducers that merge an incoming object with the cached one. A field the update leaves null
 * therefore keeps the value already known. The user reducer also passes every merged result to the
 * private usersByUsername cache, so lookups by id and by name see the same object. The
 * derivedStateOf values recompute from the state they read.
 */
package ai.zalvilix.wire.common.session.cache

import ai.zalvilix.wire.emoji.EmojiDefinition
import ai.zalvilix.wire.models.Announcement
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.ArticleGroup
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Category
import ai.zalvilix.wire.models.CategoryGroup
import ai.zalvilix.wire.models.ChainingUnit
import ai.zalvilix.wire.models.DiffusionJob
import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.FeedTab
import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.MainFeedPopup
import ai.zalvilix.wire.models.Message
import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.Post
import ai.zalvilix.wire.models.ProfileCompletion
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.SelfWriterProfile
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.WeatherCard
import ai.zalvilix.wire.models.responses.BadgesResponse
import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.models.responses.CurrentInvitesResponse
import ai.zalvilix.wire.models.responses.HeadlineCluster
import ai.zalvilix.wire.models.responses.PushSettingEntry

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

import app.feed3.PostUpsellAfterReadState
import app.experiments.ExperimentParser

import java.util.Date

import app.enums.OnboardingStep

import app.model2.KeyExtractors
import app.model2.ReadingStatsHolder
import app.model2.StateCache
import app.model2.ThreeStateHolder

/**
 * Only the current user's profile must be supplied, and it seeds currentUser; every other store
 * defaults to an empty cache, list or map.
 */
class ModelHolder(
  currentUserProfile: SelfProfile,
  val activityFeedEntriesByTab: SnapshotStateMap<Any?, List<Any?>> = SnapshotStateMap(),
  val articles: StateCache<String, Article> = StateCache(
    keyExtractor = KeyExtractors.ARTICLE_KEY,
    reducer = { old: Article?, new: Article ->
      val clusterArticleIds: List<String>?
      // A null or empty cluster list in the update keeps the previous list.
      val clusterCascade = when {
        // A list present in the update replaces the cached one. The flag is false because nothing
        // needs restoring, e.g. new ["a","b"] over old ["c"] gives ["a","b"].
        new.clusterArticleIDs?.isNotEmpty() == true -> {
          clusterArticleIds = new.clusterArticleIDs
          false
        }
        else -> {
          // On a first insert old is null, so the merged list is null as well; the true flag
          // forces the copy below so the old list is restored.
          clusterArticleIds = old?.clusterArticleIDs
          true
        }
      }
      val oldIsFiltered = old?.isKeywordFiltered
      val newIsFiltered = new.isKeywordFiltered
      when {
        // The object is copied only when a field may need restoring. E.g. old filtered true and
        // new filtered null differ, so the copy sets null ?: true = true. When the flags match and
        // the update carries its own clusters, the update is stored as it is.
        newIsFiltered != oldIsFiltered || clusterCascade -> {
          new.copy(
            clusterArticleIDs = clusterArticleIds,
            isKeywordFiltered = newIsFiltered ?: old?.isKeywordFiltered,
          )
        }
        else -> new
      }
    },
  ),
  val articleIdsToReadLater: SnapshotStateList<String> = SnapshotStateList(),
  val articleComments: StateCache<String, ArticleComment> = StateCache(KeyExtractors.ARTICLE_COMMENT_KEY),
  val categories: StateCache<Long, Category> = StateCache(KeyExtractors.CATEGORY_KEY),
  val categoryGroups: StateCache<String, CategoryGroup> = StateCache(KeyExtractors.CATEGORY_GROUP_KEY),
  val diffusionJobs: StateCache<String, DiffusionJob> = StateCache(KeyExtractors.DIFFUSION_JOB_KEY),
  val excludedContacts: SnapshotStateList<String> = SnapshotStateList(),
  val articleGroups: StateCache<String, ArticleGroup> = StateCache(KeyExtractors.ARTICLE_GROUP_KEY),
  val highlights: StateCache<String, Highlight> = StateCache(KeyExtractors.HIGHLIGHT_KEY),
  val mentionableUsers: SnapshotStateList<String> = SnapshotStateList(),
  val messages: StateCache<String, Message> = StateCache(KeyExtractors.MESSAGE_KEY),
  val postChallenges: StateCache<String, PostChallenge> = StateCache(KeyExtractors.POST_CHALLENGE_KEY),
  val publishers: StateCache<String, Publisher> = StateCache(KeyExtractors.PUBLISHER_KEY),
  val threads: StateCache<String, Thread> = StateCache(
    keyExtractor = KeyExtractors.THREAD_KEY,
    reducer = { old: Thread?, new: Thread ->
      val score = new.score ?: old?.score
      new.copy(score = score)
    },
  ),
  val unseenThreadCountGroups: SnapshotStateMap<String, Long> = SnapshotStateMap(),
  private val usersByUsername: StateCache<String, User> = StateCache(KeyExtractors.USER_NAME_KEY),
  val users: StateCache<String, User> = StateCache(
    keyExtractor = KeyExtractors.USER_ID_KEY,
    reducer = { old: User?, new: User ->
      val actualNewExtras = new.extras
      val extras = if (actualNewExtras == null) {
        // An update with no extras keeps the whole cached extras object instead of clearing it.
        old?.extras
      } else {
        // With new extras, every field comes from the update except a missing invitedByID, which
        // falls back to the cached one.
        actualNewExtras.copy(invitedByID = actualNewExtras.invitedByID ?: old?.extras?.invitedByID)
      }
      val score = new.score ?: old?.score
      val level = new.level ?: old?.level
      val profileLargeUrl = new.profileLargeUrl ?: old?.profileLargeUrl
      val profileMediumUrl = new.profileMediumUrl ?: old?.profileMediumUrl
      val profileSmallUrl = new.profileSmallUrl ?: old?.profileSmallUrl
      val isActive = new.isActive ?: old?.isActive
      val miniSocialProfile = new.miniSocialProfile ?: old?.miniSocialProfile
      val fullSocialProfile = new.fullSocialProfile ?: old?.fullSocialProfile
      val result = new.copy(
        extras = extras,
        score = score,
        level = level,
        profileLargeUrl = profileLargeUrl,
        profileMediumUrl = profileMediumUrl,
        profileSmallUrl = profileSmallUrl,
        isActive = isActive,
        miniSocialProfile = miniSocialProfile,
        fullSocialProfile = fullSocialProfile,
      )
      // Keep usersByUsername in sync with the merged user.
      usersByUsername.apply(result)
      result
    },
  ),
  val userPosts: StateCache<String, UserContentPost> = StateCache(KeyExtractors.USER_SLUG_KEY),
  /** The older social posts by id (a user's posts list and their edits). */
  val posts: StateCache<String, Post> = StateCache({ it.id }),
  val gameManager: ReadingStatsHolder = ReadingStatsHolder(),
  val stats: ThreeStateHolder = ThreeStateHolder(),
  val writers: StateCache<String, Author> = StateCache(
    keyExtractor = KeyExtractors.AUTHOR_KEY,
    reducer = { old: Author?, new: Author ->
      // A newer follow status wins; otherwise the previous one is kept.
      val followStatus = if (new.followStatus != null) {
        // A missing timestamp counts as 0, so a status with a date always beats an undated one.
        val newUpdatedAt = new.followStatus.updatedAt?.time ?: 0
        val oldUpdatedAt = old?.followStatus?.updatedAt?.time ?: 0
        // Only a strictly newer status wins. With new 500 and old 500, or new 400 and old 500,
        // this yields null and the elvis below keeps the cached status.
        if (newUpdatedAt > oldUpdatedAt) new.followStatus else null
      } else {
        // No follow status in the update also falls through to the cached status, which is itself
        // null on a first insert.
        null
      } ?: old?.followStatus
      val profile = new.profile ?: old?.profile
      new.copy(followStatus = followStatus, profile = profile)
    },
  ),
) {
  // The cursor and badge data are replaced together by callers.
  var activityBadgeCursor: Date? by mutableStateOf(null)
  var activityBadgeData: BadgesResponse? by mutableStateOf(null)
  /** The activity screen's rows, newest first. */
  val activityFeedEntries = SnapshotStateList<app.activityfeed.ActivityFeedItem>()
  /** Unseen activity counts by group, cleared while a mark-viewed request runs. */
  val unseenActivityCountGroups = SnapshotStateMap<String, Long>()
  var announcement: Announcement? by mutableStateOf(null)
  val blockedPhrases = SnapshotStateList<String>()
  // This map is replaced as a whole, so readers recompose on each reassignment but not on changes
  // inside the map.
  var categoryGroupIdsToCategoryIds: Map<String, List<Long>> by mutableStateOf(emptyMap())
  val chainingUnits = SnapshotStateMap<String, ChainingUnit>()
  var postUpsellAfterRead: PostUpsellAfterReadState? by mutableStateOf(null)
  val commentRootIdsBySubjectId = SnapshotStateMap<String, String>()
  // Starts as the constructor's profile and can be reassigned later.
  var currentUser: SelfProfile by mutableStateOf(currentUserProfile)
  var selfProfileCompletion: ProfileCompletion? by mutableStateOf(null)
  val headlineClusters = SnapshotStateList<HeadlineCluster>()
  val highlightIdsByArticleId = SnapshotStateMap<String, List<String>>()
  // Flattens every section into one lookup by emoji string; an emoji listed in two sections maps
  // to its last occurrence. The lambda runs on first read, after emojisBySection below has been
  // initialised.
  val emojisByEmoji: Map<String, EmojiDefinition> by derivedStateOf {
    emojisBySection.values.flatten().associateBy { emoji -> emoji.emoji }
  }
  var emojisBySection: Map<String, List<EmojiDefinition>> by mutableStateOf(emptyMap())
  // The map object is itself snapshot state, so changing its entries triggers recomposition
  // without reassigning the property.
  var emojiMostUsed = SnapshotStateMap<String, Int>()
  var experiments: Experiments by mutableStateOf(Experiments())
  var feedPopUp: MainFeedPopup? by mutableStateOf(null)
  var feedTabs: List<FeedTab> by mutableStateOf(emptyList())
  val finishedNuxSteps = SnapshotStateList<OnboardingStep>()
  var hasUnseenPosts: Boolean by mutableStateOf(false)
  var hasFetchedConfig: Boolean by mutableStateOf(false)
  var headlineTabBadgeCount: Long? by mutableStateOf(null)
  var invites: CurrentInvitesResponse? by mutableStateOf(null)
  var inviteLink: String? by mutableStateOf(null)
  var listedPublisherIds: List<String> by mutableStateOf(emptyList())
  var needsNuxSteps: List<OnboardingStep> by mutableStateOf(emptyList())
  // As with emojiMostUsed, entry changes are observed through the snapshot map itself.
  var pushSettingsById = SnapshotStateMap<String, PushSettingEntry>()
  var suggestedPublisherIds: List<String> by mutableStateOf(emptyList())
  var suggestedCategoryIds: List<Long> by mutableStateOf(emptyList())
  var tldrConfigs: List<TLDRConfig> by mutableStateOf(emptyList())
  var isInSocialMainGate: Boolean by mutableStateOf(false)
  var isInHighlightMainGate: Boolean by mutableStateOf(false)
  // Recomputes only when experiments is replaced with a new object.
  val isInCommentsTabGate: Boolean by derivedStateOf {
    ExperimentParser.isEnabled(experiments.articleCommentsTab)
  }
  val unusedInviteCount: Long? by derivedStateOf {
    // Remaining invites are total minus used, e.g. 10 and 3 give 7; the value is null until
    // invites is set.
    invites?.let { it.totalInvites - it.invitesUsed }
  }
  var weatherCard: WeatherCard? by mutableStateOf(null)

  // This is a plain map, not snapshot state, so writes here never cause recomposition.
  val exposureLoggedAt = mutableMapOf<String, Long>()

  // Like exposureLoggedAt, this is a plain map that Compose does not observe.
  val articleIdToShareLink = mutableMapOf<String, String>()
  var currentWriter: SelfWriterProfile? by mutableStateOf(null)
  var activePostChallengeId: String? by mutableStateOf(null)
  // Null when no id is set or when the id has no cached challenge.
  val activePostChallenge: PostChallenge? by derivedStateOf {
    // Rereads the postChallenges cache by the current id whenever activePostChallengeId changes.
    activePostChallengeId?.let { postChallenges[it] }
  }
  var postChallengeIdForPostId = SnapshotStateMap<String, String>()

  /** Caches the article of an article response, when it has one. */
  fun saveArticle(response: ArticleResponse) {
    // A response without an article caches nothing. Otherwise the article goes through the
    // articles reducer, so cluster ids and the keyword-filter flag the response omits are kept.
    response.article?.let { articles.apply(it) }
  }
}
