/*
 * Wraps a receiver object and an integer selector into a no-argument callback, so one class stands
 * in for several bound actions. invoke hands off to dispatch, which picks a branch by arity, casts
 * the receiver to the type that branch expects and runs its action. The actions are applying a
 * cache batch, moving a cached value out of its cache's state storage, opening the notification
 * center, popping the back stack, resetting onboarding and returning to login, or sending
 * feedback. Nothing checks at construction that the arity matches the receiver's type.
 */
package app.callbacks3

import ai.zalvilix.wire.feed.HomeFragment
import ai.zalvilix.wire.login.EmailConfirmFragment
import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment
import ai.zalvilix.wire.search.SearchResultsFragment
import ai.zalvilix.wire.settings.SettingsScreenFragment
import app.enums.OnboardingStep
import app.session2.UserSessionLookup
import app.model2.CacheBatch
import app.model2.CacheRef
import android.content.Intent
import android.os.Build
import android.os.Bundle
import feedback.FeedbackReporter

/** Bound method reference on [receiver]; [arity] selects which target method runs. */
class FunctionReferenceAdapter(
    @JvmField val arity: Int,
    @JvmField val receiver: Any,
) : () -> Unit {

    override fun invoke() {
        dispatch()
    }

    /**
     * An arity with no branch throws IllegalArgumentException, and the message includes that
     * arity.
     */
    fun dispatch() {
        // Each branch casts receiver to its own type, so an arity paired with the wrong receiver
        // throws ClassCastException. Arities that no built file creates (screen callbacks whose
        // creators wait in src/pending or are gone) are in commit 70e549c.
        when (arity) {
            1 -> {
                (receiver as CacheBatch<*, *>).applyUpdates()
            }
            2 -> {
                // The ref's value is read from the storage before the entry is removed, so the
                // value moves from the map to the ref and is not left in both. If the key is
                // absent, ref.value gets whatever get returns for a missing key.
                val ref = receiver as CacheRef
                val cache = ref.cache
                @Suppress("UNCHECKED_CAST")
                val storage = cache.stateStorage as MutableMap<Any?, Any?>
                ref.value = storage.get(ref.key)
                val key = ref.key
                storage.remove(key)
            }
            5 -> {
                val fragment = receiver as HomeFragment
                HomeFragment.HOME_TAB_INDEX
                val navigator = createNavigator(fragment)
                navigator.animated = true
                // The arguments bundle is filled and attached before the fragment is handed to
                // navigate, so the source tag travels with it.
                val notificationCenterFragment = NotificationCenterFragment()
                val bundle = Bundle(1)
                bundle.putString("source", "main_feed_header_icon")
                notificationCenterFragment.arguments = bundle
                FragmentNavigator.navigate(navigator, notificationCenterFragment, null, 6)
            }
            9 -> {
                val fragment = receiver as EmailConfirmFragment
                createNavigator(fragment).popBackStack(0, null)
            }
            23 -> {
                val fragment = receiver as SearchResultsFragment
                SearchResultsFragment.DEFAULT_INDEX
                // Only switches loading from false to true. If loading is already true, the value
                // is left as it is.
                if (!fragment.loading.value) {
                    fragment.loading.value = true
                }
            }
            24 -> {
                val fragment = receiver as SettingsScreenFragment
                val session = UserSessionLookup.requireUserSession(fragment)
                val holder = session.holder
                // Rebuilds the required onboarding steps as INTERESTS, SUBSCRIBED_PUBLISHERS,
                // PUSH, in that order. All three slots are filled, so listOfNotNull keeps all
                // three.
                val step = arrayOfNulls<OnboardingStep>(3)
                step[0] = OnboardingStep.INTERESTS
                step[1] = OnboardingStep.SUBSCRIBED_PUBLISHERS
                val element = OnboardingStep.PUSH
                step[2] = element
                holder.needsNuxSteps = listOfNotNull(*step)
                // Clearing the finished steps makes every step required again. Only on API levels
                // below 0x21 is PUSH marked as already finished.
                val steps = UserSessionLookup.requireUserSession(fragment).holder.finishedNuxSteps
                steps.clear()
                if (Build.VERSION.SDK_INT < 0x21) {
                    steps.add(element)
                }
                // Starts LoginActivity and then finishes the current activity, so it does not stay
                // on the back stack beneath login.
                val requireActivity = fragment.requireActivity()
                val intent = Intent(requireActivity, LoginActivity::class.java)
                fragment.startActivity(intent)
                requireActivity.finish()
            }
            25 -> {
                val fragment = receiver as SettingsScreenFragment
                // Pops the back stack before sending feedback. The session and hosting activity
                // are passed along, and the last two arguments are null.
                val navigator = createNavigator(fragment)
                navigator.popBackStack(0, null)
                val feedbackReporter = FeedbackReporter(fragment.requireActivity().application)
                val session = UserSessionLookup.requireUserSession(fragment)
                val activity = fragment.requireActivity()
                feedbackReporter.sendFeedback(session, activity, null, null)
            }
            else -> throw IllegalArgumentException("Unknown FunctionReferenceAdapter arity " + arity)
        }
    }
}
