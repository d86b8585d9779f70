/*
 * Finishes a login by saving the auth token and profile, loading the cached session, and copying
 * onboarding steps and experiments into its model holder. The steps run in order: token and user
 * are saved before the session is fetched, and device details are refreshed last, with the current
 * time stamped into the device-stats preferences.
 */
package app.nux2

import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.SelfProfile
import app.experiments.findExperimentParam
import app.enums.OnboardingStep
import app.feed.sections.getSessionScoped
import app.stats.getDeviceStats
import app.ui3.saveAuthToken
import app.ui3.saveCurrentUser

object LoginStateUpdater {

    /**
     * Holds both forms, with and without the trailing slash, so a path can be matched either way.
     */
    @JvmField
    val emailConfirmationPaths = listOf("/email/confirmation", "/email/confirmation/")

    suspend fun completeLogin(
        activity: LoginActivity,
        authToken: String,
        profile: SelfProfile,
        needsNuxSteps: List<String>,
        experiments: Experiments?
    ) {
        saveAuthToken(activity, authToken)
        saveCurrentUser(activity, profile)
        activity.userSession = io.sentry.hints.AppNavigationFactory.getCachedAppInfo(activity)
        // The !! throws if getCachedAppInfo left userSession null.
        val userSession = activity.userSession!!
        val modelHolder = userSession.holder
        // Step strings with no matching OnboardingStep value are dropped, so ["x", a known value]
        // yields only the known step.
        modelHolder.needsNuxSteps = needsNuxSteps.mapNotNull { step -> OnboardingStep.values().firstOrNull { it.value == step } }
        if (experiments != null) {
            modelHolder.experiments = experiments
            val enabled = experiments.newUserSystemWebview
                ?.let { findExperimentParam(it, "enabled") }
                ?.boolValue
            // Any value of the parameter means the user took part in the experiment
            if (enabled != null) {
                val editor = getSessionScoped(userSession).preferences.edit()
                editor.putBoolean("key_was_in_new_user_system_browser_experiment_at_login", true)
                editor.apply()
            }
        }
        userSession.updateDeviceDetails()
        val deviceStats = getDeviceStats(userSession)
        val currentTimeMillis = System.currentTimeMillis()
        val editor = deviceStats.storage.preferences().edit()
        editor.putLong("app_stats_last_device_details_update_at", currentTimeMillis)
        editor.apply()
    }
}
