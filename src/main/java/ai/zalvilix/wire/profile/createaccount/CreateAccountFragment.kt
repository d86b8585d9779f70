/*
 * Runs the account creation screen, with a phone page and an e-mail page, inside the app theme.
 * PhoneInput and PagerContent drive the Composer by hand: they open restart and replaceable
 * groups, remember values through the slot table, and register updateScope so recomposition can
 * rerun them on their own. AccountPage picks a page for the pager, and the e-mail page fills
 * primaryStep. Back presses clear primaryStep first, then secondaryStep. onViewReady sets the
 * toolbar title from the lazily built mode and hides the bottom bar.
 */
package ai.zalvilix.wire.profile.createaccount

import app.ui.wrappers.AccountCreationMode as AccountMode
import app.main.requestFocusEffect as FocusEffect
import app.ui.wrappers.CreateAccountAction as ModeProvider
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compat.GroupHelpers as ComposeHelpers
import app.compat.composeIn
import app.compat.composeValue
import app.host.findToolbar
import app.main.ScreenRenderer
import app.main.PhoneInputScreen
import app.ui.wrappers.ConfirmEmailScreen
import app.ui.wrappers.CreateAccountPhoneCallback as PhoneCallback
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import extensions.bottomBarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.BackHandler as BackPressHandler
import kotlin.coroutines.EmptyCoroutineContext

class CreateAccountFragment : WireComposeFragment(), BackPressHandler {

    /**
     * Built once on first access with no synchronization, so it must be read from a single thread;
     * onViewReady reads its ordinal.
     */
    val lazyViewModel = lazy(LazyThreadSafetyMode.NONE, ModeProvider(this, 7) as () -> AccountMode)

    val isSaving: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())

    /**
     * Set by the e-mail page, and cleared by onBackPressed before secondaryStep is looked at.
     */
    val primaryStep: MutableState<String?> = mutableStateOf(null, structuralEqualityPolicy())

    val secondaryStep: MutableState<String?> = mutableStateOf(null, structuralEqualityPolicy())

    // Phone number input, with the contacts description when forContacts is set
    fun PhoneInput(forContacts: Boolean, m: Composer?, i: Int) {
        val composer = m as Composer
        // Every start call needs its matching end in the same order, or the slot table goes out of
        // line. The restart group closes at the end, where updateScope is attached.
        composer.startRestartGroup(-1360080199)
        composer.startReplaceableGroup(-1200013172)
        // rememberedValue returns Composer.Empty on the first composition, so a FocusRequester is
        // created and stored then and reused afterwards.
        val remembered = composer.rememberedValue()
        val empty = Composer.Empty
        val focusTarget =
            (if (remembered == empty) ComposeHelpers.rememberFocusRequester(composer) else remembered) as FocusRequester
        composer.endReplaceableGroup()
        val title = composer.composeValue { stringResource(R.string.save_profile_input_phone_for_contacts_title) }
        // Each branch reads its string inside its own group key, so switching forContacts never
        // reuses the other branch's slot.
        val description = if (forContacts) {
            ComposeHelpers.groupedStringResource(
                composer, -1200012957, R.string.save_profile_input_phone_for_contacts_description, composer, false
            )
        } else {
            ComposeHelpers.groupedStringResource(
                composer, -1200012845, R.string.save_profile_input_phone_description, composer, false
            )
        }
        val modifier = Modifier.fillMaxSize(1.0f).padding(20f.dp, 24f.dp)
        composer.composeIn { PhoneInputScreen(
            PhoneCallback(this, 0), modifier, title, description, focusTarget
        ) }
        composer.startReplaceableGroup(-1200012431)
        // The effect lambda is remembered the same way, so LaunchedEffect keyed on Unit runs it
        // once when the page enters composition and requests focus on the input.
        var effect = composer.rememberedValue()
        if (effect == empty) {
            effect = FocusEffect(focusTarget, null)
            composer.updateRememberedValue(effect)
        }
        val function = effect as suspend CoroutineScope.() -> Unit
        composer.endReplaceableGroup()
        composer.composeIn { LaunchedEffect(Unit, function) }
        // updateScope tells the runtime how to rerun just this function on recomposition: same
        // arguments and composer, with the change flags recomputed from i or 1.
        composer.endRestartGroup()?.updateScope { c, _ -> PhoneInput(forContacts, c, updateChangedFlags(i or 1)) }
    }

    // Tab row over a horizontal pager showing one page per list entry
    fun PagerContent(pagerState: PagerState, list: List<*>, m: Composer?, i: Int) {
        val composer = m as Composer
        composer.startRestartGroup(1555961438)
        // The coroutine scope lives in the composition and is cancelled when it leaves. Tab clicks
        // launch their scroll animations in it.
        val remembered = ComposeHelpers.startGroupsAndRemembered(composer, 773894976, -492369756)
        val holder = if (remembered == Composer.Empty) {
            ComposeHelpers.rememberScopeHolder(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer)
        } else {
            remembered
        }
        composer.endReplaceableGroup()
        // This second endReplaceableGroup matches the second of the two groups opened by
        // startGroupsAndRemembered.
        val coroutineScope = (holder as CompositionScopedCoroutineScopeCanceller).coroutineScope
        composer.endReplaceableGroup()
        // A tab is selected when its index equals pagerState.currentPage. Clicking it animates the
        // pager to that index, so the pager should have one page per list entry.
        composer.composeIn { TabRow(
            pagerState.currentPage, backgroundColor = colorResource(R.color.background),
            tabs = {
                // One tab per label; a click scrolls the pager to its page.
                list.forEachIndexed { index, label ->
                    Tab(pagerState.currentPage == index, { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(label.toString()) })
                }
            }
        ) }
        composer.composeIn { HorizontalPager(
            pagerState,
            pageContent = { page: Int -> AccountPage(page) }
        ) }
        composer.endRestartGroup()?.updateScope { c, _ -> PagerContent(pagerState, list, c, updateChangedFlags(i or 1)) }
    }

    @Composable
    override fun Content() {
        val composer = currentComposer
        val i = 0
        composer.startRestartGroup(-1170827481)

        WireTheme(
            false,
            null,
            false,
            { ScreenRenderer(23, this).invoke(currentComposer, 0) },
        )

        composer.endRestartGroup()
    }

    /** One page of the account pager: 0 the phone number entry, 1 the e-mail entry (its address becomes primaryStep). */
    @Composable
    fun AccountPage(page: Int) {
        // Page 0 is the phone entry without the contacts text. Every other page index shows the
        // e-mail confirmation.
        if (page == 0) {
            PhoneInput(false, currentComposer, 0)
        } else {
            ConfirmEmailScreen({ email: String -> primaryStep.value = email })
        }
    }

    fun setSecondaryStep(step: String?) { secondaryStep.value = step }

    override fun onBackPressed(): Boolean = with(primaryStep) {
        val userStep = value
        if (userStep != null) {
            value = null
            true
        } else if (secondaryStep.value != null) {
            setSecondaryStep(null)
            true
        } else {
            false
        }
    }

    override fun onViewReady() {
        val toolbar = findToolbar(this)
        if (toolbar != null) {
            val ordinal = lazyViewModel.value.ordinal
            val title: String
            // Ordinals 0 and 1 get the save profile title and 2 gets an empty title; any other
            // ordinal throws NoWhenBranchMatchedException.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    throw NoWhenBranchMatchedException()
                }
                title = ""
            } else {
                title = getString(R.string.save_profile_screen_title)
            }
            toolbar.title = title
        }
        // 8 is View.GONE, so the bottom bar is hidden on this screen whenever it exists.
        bottomBarView(this)?.visibility = 8
    }
}
