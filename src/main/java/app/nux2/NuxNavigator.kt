/*
 * Runs onboarding from a list of required steps kept in the user session's store, showing the
 * first step not yet marked finished. When a step fragment is done, completeStep records that step
 * and asks nextFragment for the following screen. It then either navigates to that screen or, when
 * nothing is left, leaves onboarding for MainActivity. Both methods read the store's needsNuxSteps
 * and finishedNuxSteps collections, and they send nux_step_finished and nux_step_shown events
 * through the session's state holder.
 */
package app.nux2

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.common.navigation.BottomSheetHostFragment
import ai.zalvilix.wire.feed.subscription.PublisherSubscriptionFragment
import ai.zalvilix.wire.login.BirthdayPickerFragment
import ai.zalvilix.wire.login.ContactsInNuxFragment
import ai.zalvilix.wire.login.ContactsNetworkUpsellNuxFragment
import ai.zalvilix.wire.login.GameCardNuxFragment
import ai.zalvilix.wire.login.InterestsPickerFragment
import ai.zalvilix.wire.login.NDAFragment
import ai.zalvilix.wire.login.NuxVelreRaFragment
import ai.zalvilix.wire.login.PhoneNumberLoginFragment
import ai.zalvilix.wire.login.ConfirmCodeLoginFragment
import ai.zalvilix.wire.login.PushPromptFragment
import ai.zalvilix.wire.login.TOSFragment
import ai.zalvilix.wire.login.UsernamePickerFragment
import ai.zalvilix.wire.login.WelcomeFragment
import android.content.Intent
import android.os.Bundle
import app.reading.ui.obtainStateHolder
import app.factory.newInterestsPickerFragment
import app.callbacks3.FragmentNavigator as Navigator
import app.callbacks3.createNavigator
import app.enums.OnboardingStep as NuxOnboardingStep
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import app.session2.UserSession
import io.sentry.hints.AppNavigationFactory
import analytics.AppsFlyerSessionTracker as AttributionTracker

class NuxNavigator(
  val userSession: UserSession
) {
  val fragmentState = mutableStateOf<WireFragment?>(null)

  fun completeStep(currentFragment: Fragment) {
    // Each fragment type maps to one step, so both contacts fragments count as CONTACTS and the
    // code-confirmation screen completes PHONE. A fragment type not listed throws before any event
    // is sent or any step is recorded.
    var step = when (currentFragment) {
      is NDAFragment -> NuxOnboardingStep.NDA
      is TOSFragment -> NuxOnboardingStep.TOS
      is BirthdayPickerFragment -> NuxOnboardingStep.BIRTHDAY
      is InterestsPickerFragment -> NuxOnboardingStep.INTERESTS
      is UsernamePickerFragment -> NuxOnboardingStep.USERNAME
      is PublisherSubscriptionFragment -> NuxOnboardingStep.SUBSCRIBED_PUBLISHERS
      is ContactsNetworkUpsellNuxFragment -> NuxOnboardingStep.CONTACTS
      is ContactsInNuxFragment -> NuxOnboardingStep.CONTACTS
      is PushPromptFragment -> NuxOnboardingStep.PUSH
      is NuxVelreRaFragment -> NuxOnboardingStep.TOPIC_TRAINER
      is GameCardNuxFragment -> NuxOnboardingStep.GAME_CARD
      is ConfirmCodeLoginFragment -> NuxOnboardingStep.PHONE
      else -> throw IllegalStateException("Unknown fragment")
    }
    userSession.obtainStateHolder().sendEvent(mapOf("step" to step.value), "nux_step_finished")
    // The step must be recorded before nextFragment runs, otherwise the same step would be
    // returned again as the first unfinished one.
    userSession.store.finishedNuxSteps.add(step)
  
    val fragment = nextFragment()
    // Null means no required step is left. Inside MainActivity the flow ends by dismissing a
    // bottom-sheet host parent or by popping the back stack. From any other activity it starts
    // MainActivity and finishes the current one.
    if (fragment == null) {
      val ctx = currentFragment.requireActivity()
      if (ctx is MainActivity) {
        val parent = currentFragment.parentFragment
        if (parent is BottomSheetHostFragment) {
          parent.dismiss()
        } else {
          createNavigator(currentFragment).popBackStack(0, null)
        }
      } else {
        val intent = Intent(ctx, MainActivity::class.java)
        ctx.startActivity(intent)
        ctx.finish()
      }
      AttributionTracker.logEvent("af_tutorial_completion", mapOf(Pair("af_success", "true")))
    } else {
      createNavigator(currentFragment).popBackStack(0, null)
      Navigator.navigate(createNavigator(currentFragment), fragment, null, 6)
    }
  }

  /**
   * Walks needsNuxSteps in order and picks the first step absent from finishedNuxSteps. For
   * example, with needs [TOS, BIRTHDAY, USERNAME] and finished {TOS}, BIRTHDAY is chosen and a
   * BirthdayPickerFragment is returned. Each call that finds a step sends a nux_step_shown event,
   * so a call made only to check the next step also logs one.
   */
  fun nextFragment(): WireFragment? {
    val needsNuxSteps = userSession.store.needsNuxSteps
    val finishedNuxSteps = userSession.store.finishedNuxSteps
    // first required step that is not finished yet
    var step = needsNuxSteps.firstOrNull {
      !finishedNuxSteps.contains(it)
    }
    if (step != null) userSession.obtainStateHolder().sendEvent(mapOf("step" to step.value), "nux_step_shown")
    // IMMEDIATE_PUSH and IMMEDIATE_CONTACTS reuse the regular fragments. The waitlist,
    // confirm-code and email steps throw IllegalStateException, and SOCIAL_UPSELL throws
    // NotImplementedError. NUX_COMPLETE returns null, which completeStep treats as the end of
    // onboarding even though a shown event was already sent for it.
    return when (step) {
      null -> null
      NuxOnboardingStep.NDA -> NDAFragment()
      NuxOnboardingStep.TOS -> TOSFragment()
      NuxOnboardingStep.BIRTHDAY -> BirthdayPickerFragment()
      NuxOnboardingStep.INTERESTS -> newInterestsPickerFragment("nux", true)
      NuxOnboardingStep.USERNAME -> UsernamePickerFragment()
      NuxOnboardingStep.SUBSCRIBED_PUBLISHERS -> AppNavigationFactory.newPublisherSubscriptionFragment(true)
      NuxOnboardingStep.PUSH -> PushPromptFragment()
      NuxOnboardingStep.IMMEDIATE_PUSH -> PushPromptFragment()
      NuxOnboardingStep.CONTACTS -> ContactsNetworkUpsellNuxFragment()
      NuxOnboardingStep.IMMEDIATE_CONTACTS -> ContactsNetworkUpsellNuxFragment()
      NuxOnboardingStep.PHONE -> PhoneNumberLoginFragment().apply {
        setArguments(Bundle())
      }
      NuxOnboardingStep.SPLASH -> WelcomeFragment()
      NuxOnboardingStep.TOPIC_TRAINER -> NuxVelreRaFragment()
      NuxOnboardingStep.ON_WAITLIST,
      NuxOnboardingStep.CONFIRM_CODE,
      NuxOnboardingStep.ACCEPTED_FROM_WAITLIST,
      NuxOnboardingStep.SKIPPED_WAITLIST_BY_INVITE -> throw IllegalStateException("Should never show waitlist screens")
      NuxOnboardingStep.GAME_CARD -> GameCardNuxFragment()
      NuxOnboardingStep.EMAIL,
      NuxOnboardingStep.EMAIL_SENT -> throw IllegalStateException("Email steps not valid in NUX")
      NuxOnboardingStep.SOCIAL_UPSELL -> throw NotImplementedError("Social Upsell not implemented on Droid")
      NuxOnboardingStep.NUX_COMPLETE -> null
    }
  }
}
