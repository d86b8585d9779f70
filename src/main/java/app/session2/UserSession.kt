package app.session2

import ai.zalvilix.wire.common.session.cache.ModelHolder
import ai.zalvilix.wire.login.ConfirmCodeLoginFragment
import ai.zalvilix.wire.models.Category
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.responses.FiltersResponse
import ai.zalvilix.wire.models.responses.MentionablesResponse
import android.content.SharedPreferences
import app.executor.ApiClient
import app.network.RequestBuilder
import app.network.ApiError
import app.feed.subscription.SubscriptionStore
import app.experiments.ExperimentParser
import app.feed.ImpressionCache
import app.lambdas2.ResponseCacheUpdater as FollowResponseHandler
import app.lambdas2.ResponseHandler2 as ResponseHandler
import app.lambdas2.SessionHolder
import app.network.RealtimeClient
import app.network.Success
import app.support.JsonStore
import app.upload.UploadImageContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import ai.zalvilix.wire.models.responses.InboxResponse
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.WeakHashMap

/**
 * Per-user state. Its coroutines run on the main dispatcher until scope is cancelled.
 */
class UserSession constructor(authToken: String, currentUser: SelfProfile) {
	var authToken: String = authToken
	/**
	 * With SupervisorJob, one failing child does not cancel the scope or its other children.
	 */
	val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
	@JvmField val holder: ModelHolder = ModelHolder(currentUser)
	/** The same holder, under the name other callers use. */
	val models: ModelHolder get() = holder
	val modelHolder: ModelHolder get() = holder
	/** The model cache ([holder]) under the other names callers use. */
	val store: ModelHolder get() = holder
	val client: ModelHolder get() = holder
	val config: ModelHolder get() = holder
	val appState: ModelHolder get() = holder
	/** The signed-in user's own profile. */
	val currentUser: SelfProfile get() = holder.currentUser

	val profileStore: ModelHolder get() = holder
	/** The user's publisher subscriptions ([lazyHandler]). */
	val subscriptionStore: SubscriptionStore get() = lazyHandler as SubscriptionStore

	/** Logs a failed request of this session. */
	fun reportError(error: ApiError) = ApiClient.reportApiError(error, this, "UserSession")

	/** A request builder for this session ([ApiClient.newRequest]). */
	fun newRequest(): RequestBuilder = ApiClient.newRequest(this)

	val instanceCache = mutableMapOf<Any, Any?>()
	@JvmField val requestCache = ImpressionCache(this)


	/**
	 * Each preference source is built on first access, not when the session is created.
	 */
	private val appPreferencesLazy = lazy(PreferenceSource(currentUser, 2))

	private val sharedPreferencesLazy = lazy(PreferenceSource(currentUser, 0))
	private val analyticsLazy = lazy(PreferenceSource(currentUser, 1))

	val lazyHandler by lazy(LazyInitializer(1, this))
	val pendingIds = mutableMapOf<String, Long>()
	val lazyTransport by lazy(LazyInitializer(0, this))
	val realtimeClient: RealtimeClient = RealtimeClient(this)
	/** The realtime websocket client; same as realtimeClient. */
	val socket: RealtimeClient get() = realtimeClient


	/**
	 * Reading this also sets UploadImageContinuation.enabled to true when enabled. It is never set
	 * back to false here.
	 */
	val isExperimentEnabled get(): Boolean {
		val enabled = ExperimentParser.isEnabledFor(
			holder.experiments.userContentCreation, // guess: the experiment that gates uploads
			this,
			false
		)
		if (enabled) {
			UploadImageContinuation.enabled = true
		}
		return enabled
	}


	/**
	 * Runs after the properties above, so realtimeClient exists. Every event-bus message goes
	 * through RealtimeAdapter for as long as scope is active.
	 */
	init {
		val sessionHolder = SessionHolder(this)
		RealtimeAdapter(0, sessionHolder).let { bus ->
			realtimeClient.eventBus
				.onEach { bus(it, null) }
				.launchIn(scope)
		}
	}


	suspend fun fetchConfigSuspend() {
		// The flag is set before the request, so a failed fetch is not retried by later calls of
		// either fetch method.
		if (!holder.hasFetchedConfig) {
			holder.hasFetchedConfig = true

			val response = ApiClient.userRequest(this).apply {
				this.path = "/config/filters"
				this.responseClass = FiltersResponse::class.java
			}.build().let { ApiClient.await(it) }


			if (response is Success) {
				// The raw response is stored before it is applied.
				analytics.write(response.value, "config_response_v3")

				applyFiltersResponse(response.value as FiltersResponse, false)

			}
		}
	}

	fun fetchConfig(onFinish: () -> Unit, fragment: ConfirmCodeLoginFragment?) {
		// If the other fetch path set the flag while its request is still in flight, onFinish runs
		// before that request completes.
		if (holder.hasFetchedConfig) {
			onFinish()
		} else {
			holder.hasFetchedConfig = true

			ApiClient.userRequest(this).apply {
				path = "/config/filters"
				responseClass = FiltersResponse::class.java

			}.build()
				.also {
					it.addCallbacks(
						listener = onFinish,
						interceptor = FollowResponseHandler(this, 5)
					)

				}
				.enqueue(fragment)

		}
	}

	val sharedPreferences: SharedPreferences get() = sharedPreferencesLazy.value as SharedPreferences

	val analytics: JsonStore get() = analyticsLazy.value as JsonStore

	/** This user's JSON file cache ([analytics]). */
	fun jsonStore(): JsonStore = analytics

	val appPreferences: SharedPreferences get() = appPreferencesLazy.value as SharedPreferences

	/** This user's preferences ([sharedPreferences]), as a property and as a call. */
	val preferences: SharedPreferences get() = sharedPreferences
	fun preferences(): SharedPreferences = sharedPreferences

	/** Stores the inbox's threads and unseen counts in the model cache. */
	fun saveInboxThreads(response: InboxResponse) {
		holder.threads.applyAll(response.threads)
		for ((group, count) in response.unseenThreadCountGroups) {
			holder.unseenThreadCountGroups[group] = count
		}
	}

	/** Stores the hidden threads in the model cache. */
	fun saveHiddenThreads(response: InboxResponse) {
		holder.threads.applyAll(response.threads)
	}

	/**
	 * Reloads the inbox threads into the model cache; both flags are cleared when the request
	 * finishes, whether it succeeded or not.
	 */
	fun refresh(refreshing: androidx.compose.runtime.MutableState<Boolean>, loading: androidx.compose.runtime.MutableState<Boolean>) {
		refreshing.value = true
		val builder = ApiClient.newRequest(this)
		builder.setPath("/threads/inbox")
		builder.setResponseClass(InboxResponse::class.java)
		val request = builder.build()
		request.addCallbacks(onSuccess = { response: InboxResponse -> saveInboxThreads(response) })
		request.addCallbacks(onFinish = {
			refreshing.value = false
			loading.value = false
		})
		request.enqueue(null)
	}

	/** Drops this user's stored preferences and ends the session's coroutines and socket. */
	fun clearSession() {
		sharedPreferences.edit().clear().apply()
		appPreferences.edit().clear().apply()
		scope.cancel()
	}

	/**
	 * Logs out on the server (POST /auth/logout, with this device's FCM token when it can be had);
	 * the answer posts the logged-out event, on which MainActivity clears the user's data.
	 */
	fun signOut(activity: android.app.Activity? = null) {
		com.google.firebase.messaging.FirebaseMessaging.getInstance().token
			.addOnCompleteListener(app.callbacks2.MultiCallback(this, 3, activity))
	}

	/** Takes the freshly loaded own profile (GET /user/current) into the models and the stored session. */
	fun onSelfLoaded(activity: android.app.Activity, self: ai.zalvilix.wire.models.responses.SelfResponse) {
		holder.currentUser = self.user
		holder.selfProfileCompletion = self.profileCompletion
		SessionStore.saveCurrentUser(activity, self.user)
	}

	/**
	 * Registers this device's FCM token for push with the server, with the same fields the logout
	 * call sends (device_token, app_platform, is_sandbox). The path is a guess: no caller names it.
	 */
	fun registerPushToken(token: String) {
		ApiClient.userRequest(this).apply {
			path = "/user/push/register"
			method = app.network.HttpMethod.POST
			addParam("device_token", token)
			addParam("app_platform", "ANDROID")
			addParam("is_sandbox", false)
		}.build().enqueue(null)
	}

	/**
	 * Drops the session's cached copies of [feed] (kept in [instanceCache] under the feed), so the
	 * next load fetches it again; with a [key] only that entry of the feed's cache is dropped.
	 */
	@Suppress("UNCHECKED_CAST")
	fun clearCache(feed: session.Feeds, key: Any?) {
		if (key == null) instanceCache.remove(feed) else (instanceCache[feed] as? MutableMap<Any?, Any?>)?.remove(key)
	}

	/** Fetches the headline clusters ahead of the Headlines tab; the session handler stores them. */
	fun preFetchFeeds() {
		ApiClient.newRequest(this)
			.setMethod(app.network.HttpMethod.POST)
			.setPath("/feed/headline_clusters")
			.setResponseClass(ai.zalvilix.wire.models.responses.HeadlineClusterResponse::class.java)
			.build()
			.also { it.addCallbacks(sessionHandler = app.lambdas2.ApiResponseHandler(this, 21)) }
			.enqueue(null)
	}

	/** Sends this device's data (POST /user/device_data/update) and waits for the answer. */
	suspend fun updateDeviceDetails(): app.network.ApiResult {
		val request = ApiClient.userRequest(this).apply {
			path = "/user/device_data/update"
			method = app.network.HttpMethod.POST
			body = ai.zalvilix.wire.models.responses.UpdateDeviceDataRequest(
				deviceData = app.support.AppGlobals.appContext.deviceSession.toDeviceData()
			)
		}.build()
		return ApiClient.await(request)
	}


	companion object {
		/**
		 * Entries disappear once their key is no longer strongly reachable.
		 */
		val instances = WeakHashMap<Any, Any>()

	}

	var mentionablesFetched = false

	fun requestMentionables() {
		// Same one-shot rule as the config fetch: a failed request is not retried.
		if (!mentionablesFetched) {
			mentionablesFetched = true
			ApiClient.userRequest(this).apply {
				path = "/user/mentionables"
				responseClass = MentionablesResponse::class.java
			}.build().also {
				it.addCallbacks(
					interceptor = ResponseHandler(this, 11)
				)
			}.enqueue(null)
		}
	}


	/**
	 * holder.experiments is assigned before the gates below read it, so this order matters. With
	 * skipAnnouncement true, the current announcement is kept.
	 */
	fun applyFiltersResponse(response: FiltersResponse, skipAnnouncement: Boolean) {
		this.holder.writers.applyAll(response.authorSuggestions)

		this.holder.experiments = response.experiments

		this.holder.publishers.applyAll(response.publishers)

		// Ids keep the response order. listedPublisherIds come only from publishers, and
		// suggestedPublisherIds only from topPublishers.
		val list = mutableListOf<String>()
		response.publishers.iterator().let { iterator ->
			while (iterator.hasNext()) {
				val it: Publisher = iterator.next()
				list.add(it.id)
			}
			this.holder.listedPublisherIds = list
		}
		this.holder.publishers.applyAll(response.topPublishers)

		val suggestedIds = mutableListOf<String>()
		response.topPublishers.iterator().let { iterator ->
			while (iterator.hasNext()) {
				val item: Publisher = iterator.next()
				suggestedIds.add(item.id)
			}
			this.holder.suggestedPublisherIds = suggestedIds


		}

		this.holder.categoryGroups.applyAll(response.categories)


		val subcategories = response.subcategories
		// Keeps each group key and maps it to its category ids in order, e.g. {g: [cat 3, cat 7]}
		// becomes {g: [3, 7]}.
		this.holder.categoryGroupIdsToCategoryIds = subcategories.mapValues { entry ->
			val categoryIds = mutableListOf<Long>()
			for (category: Category in entry.value) {
				categoryIds.add(category.id)
			}
			categoryIds
		}

		for (entry in subcategories) {
			this.holder.categories.applyAll(entry.value)

		}

		this.holder.suggestedCategoryIds = response.mostLikedSubcategoryIDs

		this.holder.tldrConfigs = response.tldrConfigs

		this.holder.isInSocialMainGate = ExperimentParser
			.isEnabled(holder.experiments.socialMainGate)
		this.holder.isInHighlightMainGate = ExperimentParser
			.isEnabled(holder.experiments.highlightsMainGate)
		if (!skipAnnouncement) {
			this.holder.announcement = response.announcement
		}

	}

}
