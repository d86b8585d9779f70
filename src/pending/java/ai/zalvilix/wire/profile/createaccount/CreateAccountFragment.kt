package ai.zalvilix.wire.profile.createaccount

import account.AccountMode
import account.FocusEffect
import account.ModeProvider
import account.PhoneCallback
import account.PhoneRestart
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.foundation.layout.d_2
import chrome.BackPressHandler
import components.ProfileComponents
import composekit.ComposeKit
import focus.FocusTarget
import fragmentext.FragmentExt
import layoutkit.LayoutKit
import lazyvalue.Lazies
import lazyvalue.NoBranchException
import lazyvalue.SafetyMode
import material.TabRows
import pager.PagerPosition
import pages.PageLambda
import pages.RestartLambda
import resources.Res
import runtime.Effects
import runtime.ScopeHolder
import runtime.Slots
import runtime.SnapshotState
import runtime.StructuralPolicy
import runtime.UiComposer
import runtime.UiComposerImpl
import screens.ScreenKit
import shared.ContentLambda
import shared.PagerLambda
import shared.RestartBlock
import state.ComposeSupport
import tabs.TabsLambda
import theme.Theme
import ui.ModifierBase
import unnamed.ComposeHelpers

/**
 * Account creation screen. Back presses clear primaryStep, then secondaryStep, before the screen
 * gives up the press.
 */
class CreateAccountFragment : WireComposeFragment(), BackPressHandler {

    val lazyViewModel = Lazies.createWith(SafetyMode.NONE, ModeProvider(this, 7))

    val isSaving: SnapshotState<Boolean> = ComposeSupport.mutableStateOf(false, StructuralPolicy.INSTANCE)

    val primaryStep: SnapshotState<String?> = ComposeSupport.mutableStateOf(null, StructuralPolicy.INSTANCE)

    val secondaryStep: SnapshotState<String?> = ComposeSupport.mutableStateOf(null, StructuralPolicy.INSTANCE)

    // Phone number input, with the contacts description when forContacts is set
    fun PhoneInput(forContacts: Boolean, m: UiComposer?, i: Int) {
        val composer = m as UiComposerImpl
        composer.startRestartGroup(-1360080199)
        composer.startReplaceableGroup(-1200013172)
        val remembered = composer.rememberedValue()
        val empty = Slots.EMPTY
        // The focus target is created only when the slot is still empty, so the same target
        // survives recompositions and is shared with the effect below.
        val focusTarget =
            (if (remembered == empty) ComposeHelpers.createAndRemember(composer) else remembered) as FocusTarget
        composer.end(false)
        val title = Res.string(R.string.save_profile_input_phone_for_contacts_title, composer)
        val description = if (forContacts) {
            ComposeHelpers.groupString(
                composer, -1200012957, R.string.save_profile_input_phone_for_contacts_description, composer, false
            )
        } else {
            ComposeHelpers.groupString(
                composer, -1200012845, R.string.save_profile_input_phone_description, composer, false
            )
        }
        val modifier = androidx.compose.foundation.layout.a_2.s(d_2.d(ModifierBase.INSTANCE, 1.0f), 20f, 24f)
        ProfileComponents.PhoneInputScreen(
            PhoneCallback(this, 0), modifier, title, description, focusTarget, composer, 24624, 0
        )
        composer.startReplaceableGroup(-1200012431)
        // The effect object is remembered, and the launched effect is keyed on Unit, so it runs
        // once while the input stays in composition.
        var effect = composer.rememberedValue()
        if (effect == empty) {
            effect = FocusEffect(focusTarget, null)
            composer.updateRememberedValue(effect)
        }
        val function = effect as Function2<*, *, *>
        composer.end(false)
        Effects.launchedEffect(Unit, function, composer)
        composer.endRestartGroup()?.updateBlock = PhoneRestart(this, forContacts, i, 0)
    }

    // Tab row over a horizontal pager showing one page per list entry
    fun PagerContent(pagerState: PagerPosition, list: List<*>, m: UiComposer?, i: Int) {
        val composer = m as UiComposerImpl
        composer.startRestartGroup(1555961438)
        // The coroutine scope is remembered and passed to the tab lambda, so tab clicks can change
        // the pager page outside composition.
        val remembered = ComposeHelpers.startRememberGroups(composer, 773894976, -492369756)
        val holder = if (remembered == Slots.EMPTY) {
            ComposeHelpers.rememberScope(Effects.compositionScope(kotlin.coroutines.j_2.v, composer), composer)
        } else {
            remembered
        }
        composer.end(false)
        val coroutineScope = (holder as ScopeHolder).scope
        composer.end(false)
        TabRows.tabRow(
            pagerState.currentPage(), null, Res.color(R.color.background, composer), 0L,
            ComposeKit.composableLambda(composer, 964233718, PagerLambda(7, pagerState)), null,
            ComposeKit.composableLambda(composer, -766493706, TabsLambda(list, pagerState, coroutineScope, 14)),
            composer, 1597440, 42
        )
        // One page per list entry. The tab row and the pager share pagerState, so the selected tab
        // follows the current page.
        LayoutKit.horizontalPager(
            list.size, null, pagerState, false, 0.0f, null, null, null, null, false,
            ComposeKit.composableLambda(composer, 1713313251, PageLambda(2, this)),
            composer, i shl 6 and 0x380, 6, 1018
        )
        composer.endRestartGroup()?.updateBlock = RestartBlock(this, pagerState, list, i, 13)
    }

    override fun Content(m: UiComposer?, i: Int) {
        val composer = m as UiComposerImpl
        composer.startRestartGroup(-1170827481)

        Theme.WireTheme(
            false,
            null,
            false,
            ComposeKit.composableLambda(composer, -925252131, ContentLambda(23, this)),
            composer,
            3072,
            7
        )

        composer.endRestartGroup()?.updateBlock = RestartLambda(this, i, 29)
    }

    fun setSecondaryStep(step: String?) = secondaryStep.setValue(step)

    /**
     * Returns false only when neither step is set, leaving the press unconsumed.
     */
    override fun onBackPressed(): Boolean = with(primaryStep) {
        val userStep = getValue()
        if (userStep != null) {
            setValue(null)
            true
        } else if (secondaryStep.getValue() != null) {
            setSecondaryStep(null)
            true
        } else {
            false
        }
    }

    override fun onViewReady() {
        val toolbar = ScreenKit.toolbar(this)
        if (toolbar != null) {
            val ordinal = (lazyViewModel.getValue() as AccountMode).ordinal
            val title: String
            // Ordinals 0 and 1 get the screen title and 2 gets an empty title. Any other ordinal
            // throws NoBranchException.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    throw NoBranchException(0)
                }
                title = ""
            } else {
                title = getString(R.string.save_profile_screen_title)
            }
            toolbar.setTitle(title)
        }
        // 8 is View.GONE, so the bottom navigation takes no space on this screen.
        FragmentExt.bottomNavigation(this)?.visibility = 8
    }
}
