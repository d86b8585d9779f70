/*
 * Shows an onboarding topic picker in Compose, loads the topic groups and preselected ids, and on
 * skip or submit either starts an account or saves the user's topics. The fragment keeps Compose
 * state fields (topics, selection, limits and loading, error and saving flags) that loadTopics and
 * submitTopics write and Content reads, so the UI recomposes after each network step. forNewUser
 * chooses the path: device-session requests to the quicknux topics path and /auth/start, or
 * user-session requests to /user/topics and saveTopicsRequest. The first load starts in onCreate,
 * and the ComposeView's composition is disposed with the view tree lifecycle.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.responses.TopicGroup
import ai.zalvilix.wire.models.responses.GetStartedRequest
import ai.zalvilix.wire.models.responses.GetStartedResponse
import ai.zalvilix.wire.models.responses.TopicsResponse

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.nux2.InterestsShownTracker
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope

import app.analytics.analyticsFor as eventLogger

import app.network.Failure
import app.network.HttpMethod
import app.network.Success

import app.executor.ApiClient.deviceRequest
import client.errorProperties
import app.executor.await
import app.nux2.findNextFragment
import app.nux2.get
import app.nux2.finish
import app.executor.ApiClient
import app.executor.ApiClient.userRequest

import util.getDeviceSession as currentDeviceSession
import extensions.bottomBarView as findViewById
import util.getDeviceSession as requireDeviceSession

import app.nux2.saveTopicsRequest

import kotlin.math.max

import kotlinx.coroutines.launch

import auth.AuthStateHandler as LoginStateUpdater

import navigation.navigator as createNavigator

import nux.NuxInterestsContent

import app.session2.UserSession
import app.session2.requireUserSession

import app.ui3.showGenericErrorToastDefault as showGenericErrorToast

class InterestsPickerFragment : WireFragment() {

    companion object {
        /**
         * Argument keys; the same strings also label the argument values in the loading-error
         * properties map.
         */
        private const val KEY_IN_NUX = "in_nux"
        private const val KEY_FOR_NEW_USER = "arg_for_new_user"
        private const val KEY_SOURCE = "log_source"
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first read of each of these must
     * happen on one thread; requireArguments throws if the fragment was created without arguments.
     */
    private val inNux by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(KEY_IN_NUX)
    }
    private val source: String? by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(KEY_SOURCE)
    }
    private val forNewUser by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(KEY_FOR_NEW_USER)
    }

    /**
     * These state holders are fields of the fragment, not remembered in composition, so their
     * values outlive a recreated view for as long as this fragment instance lives.
     */
    private val topics = mutableStateOf<List<TopicGroup>>(emptyList())
    private val selectedTopics = mutableStateListOf<Long>()
    private val maxTopics = mutableLongStateOf(0L)
    /**
     * Starts at 5 and is replaced by numRequiredTopics after a successful load.
     */
    private val minTopics = mutableLongStateOf(5L)
    /**
     * Starts true so the content shows loading before the first loadTopics run finishes.
     */
    private val isLoading = mutableStateOf(true)
    private val hasError = mutableStateOf(false)
    private val isSaving = mutableStateOf(false)

    override fun onViewReady() {
        // Does nothing when findViewById(this) returns null.
        findViewById(this)?.visibility = View.GONE
    }

    @Composable
    private fun Content() {
        val scope = rememberCoroutineScope()
        // Runs the InterestsShownTracker block once, as a suspending call inside the effect's
        // coroutine scope, when Content enters composition.
        LaunchedEffect(Unit) { (InterestsShownTracker(this@InterestsPickerFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }

        // When inNux, topics are loaded again when Content first composes, in addition to the load
        // started in onCreate.
        if (inNux) {
            LaunchedEffect(Unit) {
                loadTopics()
            }
        }

        // Skip and submit both launch submitTopics in the composition scope, so a skip still sends
        // whatever is selected; those coroutines are cancelled if Content leaves composition.
        NuxInterestsContent(
                topicGroups = topics.value,
                selectedTopics = selectedTopics,
                minTopics = minTopics.longValue,
                isLoading = isLoading.value,
                hasError = hasError.value,
                isSaving = isSaving.value,
                onBack = {
                    requireActivity().onBackPressed()
                },
                onSkip = {
                    scope.launch { submitTopics() }
                },
                onSubmit = {
                    scope.launch { submitTopics() }
                }
        )
    }

    private suspend fun loadTopics() {
        isLoading.value = true

        // New users have their topics fetched with the device session from the quicknux path;
        // other users are fetched with their user session.
        val getTopics = if (!forNewUser) {
            val builder = userRequest(requireUserSession())
            builder.method = HttpMethod.GET
            builder.path("/user/topics")
            builder.responseClass = TopicsResponse::class.java
            builder.build().await()
        } else {
            val builder = deviceRequest(currentDeviceSession())
            builder.method = HttpMethod.GET
            builder.path("/user/topics/quicknux")
            builder.responseClass = TopicsResponse::class.java
            builder.build().await()
        }

        val resp = getTopics

        when (resp) {
            is Success -> {
                // The selection is cleared first so a repeated load replaces it instead of
                // appending to it.
                selectedTopics.clear()
                val response = resp.value as TopicsResponse
                // Interested ids come first, then favorites; an id present in both lists is added
                // twice.
                selectedTopics.addAll(response.interestedTopics + response.favoriteTopics)

                topics.value = response.topicGroups
                // The maximum is never below what is already selected: a server maximum of 10 with
                // 12 preselected ids gives 12.
                maxTopics.longValue = max(response.maxTopicsSelected, selectedTopics.size.toLong())
                minTopics.longValue = response.numRequiredTopics
            }
            is Failure -> {
                // Kotlin's toString on a nullable String yields "null" when no source argument was
                // given.
                val defaultValue = mapOf(
                        KEY_IN_NUX to inNux.toString(),
                        KEY_SOURCE to source.toString(),
                        KEY_FOR_NEW_USER to forNewUser.toString(),
                )
                // New users have no user session, so their error is logged through the device
                // session; otherwise the error is reported with the user session.
                if (forNewUser) {
                    currentDeviceSession().logEvent(
                            "nux_step.interests_picker.loading.error",
                            errorProperties(resp.error, defaultValue),
                    )
                } else {
                    ApiClient.reportApiError(resp.error, requireUserSession(), "nux_step.interests_picker.loading.error")
                }
            }
        }

        // Set after both branches, so a later successful load clears an error left by an earlier
        // one.
        hasError.value = resp.isError()
        isLoading.value = false
    }

    private suspend fun submitTopics() {
        isSaving.value = true

        if (forNewUser) {
            createAccount()
        } else {
            saveUserTopics(requireUserSession())
        }

        isSaving.value = false
    }

    private suspend fun createAccount() {
        // toList takes a copy, so the request body is unaffected if the selection changes while
        // the request is awaited.
        val selectedTopics = this.selectedTopics.toList()

        val deviceSession = currentDeviceSession()
        // When no referrer details are present, all four referrer fields are sent as null.
        val resolvedRef = deviceSession.referrerDetails.value
        val deviceData = deviceSession.toDeviceData()

        val builder = deviceRequest(deviceSession)
        builder.method = HttpMethod.POST
        builder.path("/auth/start")
        builder.body(
                GetStartedRequest(
                        playStoreReferrer = resolvedRef?.installReferrer,
                        playStoreInstallTimestamp = resolvedRef?.installBeginTimestampSeconds,
                        playStoreClickTimestamp = resolvedRef?.referrerClickTimestampSeconds,
                        playStoreInstallVersion = resolvedRef?.installVersion,
                        deviceData = deviceData,
                        testUserCreationSecret = null,
                        interestedTopics = selectedTopics,
                )
        )
        builder.responseClass = GetStartedResponse::class.java
        builder.errorClass = EmptyError::class.java
        val resp = builder.build().await()

        when (resp) {
            is Success -> {
                val authData = (resp.value as GetStartedResponse).authData
                // No auth data leads to phone-number login, which receives the chosen topic ids as
                // a long array under "selected_topics".
                if (authData == null) {
                    createNavigator().navigate(
                            fragment = PhoneNumberLoginFragment().apply {
                                arguments = Bundle().apply {
                                    if (selectedTopics != null) {
                                        putLongArray("selected_topics", selectedTopics.toLongArray())
                                    }
                                }
                            }
                    )
                } else {
                    // The hosting activity must be a LoginActivity, or this cast throws.
                    val loginActivity = requireActivity() as LoginActivity
                    LoginStateUpdater.applyLoginState(
                            loginActivity,
                            authData.token,
                            authData.user,
                            authData.nuxStepsNeeded,
                            authData.experiments,
                    )

                    // The next onboarding step is looked up only after the login state has been
                    // applied.
                    val next = requireUserSession().findNextFragment().get()
                    // A null next step means onboarding is done, so the main activity starts and
                    // this one finishes.
                    if (next == null) {
                        val activity = requireActivity()
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    } else {
                        createNavigator().popBackStack(0, null)
                        createNavigator().navigate(next)
                    }
                }
            }

            is Failure -> {
                // A failed account start is only logged; submitTopics still clears isSaving
                // afterwards.
                requireDeviceSession().logEvent(
                        "nux_step.interests_picker.create_account.error",
                        errorProperties(resp.error, emptyMap()),
                )
            }
        }
    }

    private suspend fun saveUserTopics(session: UserSession) {
        // The live selection list is passed directly, along with true.
        val resp = saveTopicsRequest(session, selectedTopics, true).await()

        if (resp is Success) {
            // On success the current onboarding step is finished through the user session's
            // next-step lookup.
            session.findNextFragment().finish(this)
        } else if (resp is Failure) {
            eventLogger(session).sendEvent(
                    errorProperties(resp.error, emptyMap()),
                    "nux_step.interests_picker.save.error",
            )
            // Only this path shows an error toast; a failed account start does not.
            showGenericErrorToast()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate, the load runs once per fragment instance rather than once per view,
        // and lifecycleScope cancels it when the fragment is destroyed.
        lifecycleScope.launch {
            loadTopics()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // This ties the composition, and the coroutine scope remembered in Content, to the
        // fragment's view lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            this@InterestsPickerFragment.Content()
        }
    }
}
