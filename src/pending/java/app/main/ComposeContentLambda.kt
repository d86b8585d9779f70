/*
 * Packs many composable content blocks into one Function2 class, where a selector picks the block
 * and three untyped slots, target, firstArg and secondArg, carry its inputs. invoke passes
 * straight to render, which derives one flags value from changedBits. Then, per selector, render
 * casts the slots to the types that branch needs and calls one rendering function with them, the
 * composer and those flags. Selectors 0 to 28 each forward to an outside function, and every other
 * value builds a selection area in place from a SelectionController, a content block and a
 * modifier. Each invoke repeats the casts.
 */
package app.main

import account.AccountOption
import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.login.BirthdayPickerFragment
import ai.zalvilix.wire.models.MessageReply
import ai.zalvilix.wire.models.NamedInviteContact
import ai.zalvilix.wire.models.NuxTopic
import ai.zalvilix.wire.models.TextBuilder
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import ai.zalvilix.wire.profile.createaccount.CreateAccountFragment
import ai.zalvilix.wire.profile.self.DeveloperSettingsFragment
import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import app.executor.ApiClient
import callbacks.ComposableBlock
import components.Components
import app.commenteditor.ComposeUtils
import app.reading.ui.LambdaBase
import fragment.AppFragment
import gestures.GestureModifiers
import input.InputFields
import input.InputStyle
import layouts.Layouts
import message.MessageFilter
import message.MessageViews
import message.SelectionContentLambda
import modifier.UiModifier
import modifier.UiModifiers
import nav.NavigatorState
import nav.RouteGraph
import nav.StateHolder
import navext.NavHostState
import notifications.NotificationItem
import picker.OptionPicker
import platform.PlatformFeatures
import runtime.ComposerHandle
import runtime.DefaultComposer
import scope.ScreenParts
import selection.MagnifierFactory
import selection.SelectionCallback
import selection.SelectionController
import selection.SelectionGestureBlock
import selection.SelectionHolder
import selection.SelectionModifierCallback
import semantics.DebugInfo
import app.session2.UserSession
import stream.StateStream
import subjects.SendableSubject
import textui.AppHelpers
import thread.ArticleCommentThread
import tooltip.TooltipHolder
import uiext.ModifierUtils
import widgets.AnnotatedSpan
import widgets.HeightSpec
import widgets.LayoutSpec
import widgets.SearchStateHolder
import widgets.StatsBar
import widgets.WidthSpec
import java.util.Date

/**
 * The primary constructor keeps its arguments in the order given. The init block copies the three
 * slots into their fields, while changedBits and selector are stored as fields directly.
 */
class ComposeContentLambda(target: Any?, firstArg: Any?, secondArg: Any?, @field:kotlin.jvm.JvmField val changedBits: Int, @field:kotlin.jvm.JvmField val selector: Int) : LambdaBase(2), Function2<ComposerHandle, Int, Unit> {
    /**
     * The three slots are typed Any? because each selector reads them as different types. Only the
     * branch that reads a slot fixes what type it must hold.
     */
    @JvmField
    val target: Any?
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?

    constructor(modifier: UiModifier, target: Any?, content: Function2<*, *, *>, changedBits: Int, selector: Int) :
        this(target, content, modifier, changedBits, selector)

    /**
     * Composition calls this with the composer and an int, and both go unchanged to render.
     */
    override operator fun invoke(p0: ComposerHandle, p1: Int) {
        render(p0, p1)
    }

    fun render(composer: ComposerHandle, i: Int) {
        val bits = changedBits
        // Bit 0 is forced on before updateChangedFlags runs, so changedBits 6 enters it as 7, and
        // 7 stays 7. Only selectors 0 to 28 use the result; the else branch passes raw changedBits
        // onward.
        val updateChangedFlags: Int = ComposeUtils.updateChangedFlags(bits or 1)
        // Each numbered branch casts target, firstArg and secondArg in that order, so a slot of
        // the wrong type fails with a cast exception at its own line before any rendering starts.
        // Casts written with ? accept null, and all others reject it.
        when (selector) {
            0 -> {
                // Selectors 0 and 1 both expect a MainActivity. Selector 0 calls its instance
                // method, and selector 1 calls the static one with the activity as first argument.
                val mainActivity: MainActivity = target as MainActivity
                val number: Number = firstArg as Number
                val modifier: UiModifier = secondArg as UiModifier
                return mainActivity.renderBadge(number, modifier, composer, updateChangedFlags)
            }

            1 -> {
                val mainActivity: MainActivity = target as MainActivity
                val tab: Tab = firstArg as Tab
                val modifier: UiModifier = secondArg as UiModifier
                return MainActivity.renderTabIcon(mainActivity, tab, modifier, composer, updateChangedFlags)
            }

            2 -> {
                val layoutSpec: LayoutSpec = target as LayoutSpec
                val widthSize: WidthSpec = firstArg as WidthSpec
                val heightSize: HeightSpec = secondArg as HeightSpec
                return ApiClient.sizedContent(layoutSpec, widthSize, heightSize, composer, updateChangedFlags)
            }

            3 -> {
                // Selectors 3 and 4 share a UserSession target and forward to Components.
                val userSession: UserSession = target as UserSession
                val contact: NamedInviteContact = firstArg as NamedInviteContact
                val str: String = secondArg as String
                return Components.inviteContactRow(userSession, contact, str, composer, updateChangedFlags)
            }

            4 -> {
                val userSession: UserSession = target as UserSession
                val statsBar: StatsBar = firstArg as StatsBar
                val annotatedSpan: AnnotatedSpan = secondArg as AnnotatedSpan
                return Components.statsRow(userSession, statsBar, annotatedSpan, composer, updateChangedFlags)
            }

            5 -> {
                val onSearchTopic: NuxTopic = target as NuxTopic
                // Only firstArg is cast as nullable here, so a missing search state is allowed,
                // while the topic and the callback must be present.
                val searchStateHolder: SearchStateHolder? = firstArg as SearchStateHolder?
                val function1: Function1<NuxTopic, Unit> = secondArg as Function1<NuxTopic, Unit>
                // The Function1 cast checks only that secondArg is a function; its parameter and
                // return types are erased at runtime, so a mismatch surfaces only when topicRow
                // calls it.
                return ScreenParts.topicRow(onSearchTopic, searchStateHolder, function1, composer, updateChangedFlags)
            }

            6 -> {
                val str: String = target as String
                val function0: Function0<Unit> = firstArg as Function0<Unit>
                // secondArg may be null, but the string and the callback may not.
                val style: InputStyle? = secondArg as InputStyle?
                return InputFields.textRow(str, function0, style, composer, updateChangedFlags)
            }

            7 -> {
                // Selectors 7 and 8 differ only in the second object, a TextBuilder or a
                // TooltipHolder, and in which AppHelpers function receives it.
                val str: String = target as String
                val textBuilder: TextBuilder = firstArg as TextBuilder
                val block: ComposableBlock = secondArg as ComposableBlock
                return AppHelpers.builderText(str, textBuilder, block, composer, updateChangedFlags)
            }

            8 -> {
                val str: String = target as String
                val tooltipState: TooltipHolder = firstArg as TooltipHolder
                val block: ComposableBlock = secondArg as ComposableBlock
                return AppHelpers.tooltipText(str, tooltipState, block, composer, updateChangedFlags)
            }

            9 -> {
                val birthdayPickerFragment: BirthdayPickerFragment = target as BirthdayPickerFragment
                val function1: Function1<*, *> = firstArg as Function1<*, *>
                val function0: Function0<*> = secondArg as Function0<*>
                // Argument order differs from the slots: flags and composer come first, then
                // secondArg before firstArg.
                return birthdayPickerFragment.dateField(updateChangedFlags, composer, function0, function1)
            }

            10 -> {
                val notificationCenterFragment: NotificationCenterFragment =
                    target as NotificationCenterFragment
                val notification: NotificationItem = firstArg as NotificationItem
                val modifier: UiModifier = secondArg as UiModifier
                // The static renderNotification takes the fragment as its first argument.
                return NotificationCenterFragment.renderNotification(
                    notificationCenterFragment,
                    notification,
                    modifier,
                    composer,
                    updateChangedFlags
                )
            }

            11 -> {
                val str: String = target as String
                val str2: String = firstArg as String
                val function0: Function0<Unit> = secondArg as Function0<Unit>
                return ScreenParts.headerRow(str, str2, function0, composer, updateChangedFlags)
            }

            12 -> {
                val profileBottomSheet: ProfileBottomSheet = target as ProfileBottomSheet
                val clickedUser: User = firstArg as User
                val function0: Function0<Unit> = secondArg as Function0<Unit>
                return ProfileBottomSheet.renderMenu(profileBottomSheet, clickedUser, function0, composer, updateChangedFlags)
            }

            13 -> {
                val createAccountFragment: CreateAccountFragment = target as CreateAccountFragment
                val option: AccountOption = firstArg as AccountOption
                val list: List<AccountOption> = secondArg as List<AccountOption>
                return CreateAccountFragment.renderAccountList(createAccountFragment, option, list, composer, updateChangedFlags)
            }

            14 -> {
                val developerSettingsFragment: DeveloperSettingsFragment =
                    target as DeveloperSettingsFragment
                val str: String = firstArg as String
                val function0: Function0<Unit> = secondArg as Function0<Unit>
                return DeveloperSettingsFragment.renderCard(developerSettingsFragment, str, function0, composer, updateChangedFlags)
            }

            15 -> {
                val str: String = target as String
                // List<Any?> casts check only that the value is a List; element types are not
                // checked until items are used.
                val optionList: List<Any?> = firstArg as List<Any?>
                val function1: Function1<Any?, Unit> = secondArg as Function1<Any?, Unit>
                return OptionPicker.optionMenu(str, optionList, function1, composer, updateChangedFlags)
            }

            16 -> {
                val shareSheet: ShareSheet = target as ShareSheet
                val list: List<Any?> = firstArg as List<Any?>
                val list2: List<Any?> = secondArg as List<Any?>
                // renderRecipients is an instance call, so the sheet is the receiver rather than
                // an argument.
                return shareSheet.renderRecipients(
                    list,
                    list2,
                    composer,
                    updateChangedFlags
                )
            }

            17 -> {
                // Here the target slot is itself the list, not an owning object.
                val conversationList: List<Any?> = target as List<Any?>
                val set: Set<Any?> = firstArg as Set<Any?>
                val function1: Function1<Any?, Unit> = secondArg as Function1<Any?, Unit>
                return Components.conversationList(conversationList, set, function1, composer, updateChangedFlags)
            }

            18 -> {
                val articleCommentsFragment: ArticleCommentsFragment =
                    target as ArticleCommentsFragment
                val function0: Function0<Unit> = firstArg as Function0<Unit>
                val function1: Function1<Any?, Unit> = secondArg as Function1<Any?, Unit>
                // As in selector 9, flags and composer go first, but the two callbacks follow in
                // slot order.
                return articleCommentsFragment.renderCommentList(
                    updateChangedFlags,
                    composer,
                    function0,
                    function1
                )
            }

            19 -> {
                // Selectors 18, 19 and 20 all target an ArticleCommentsFragment. Selector 18 calls
                // an instance method, while 19 and 20 call static ones that take the fragment
                // first.
                val articleCommentsFragment: ArticleCommentsFragment =
                    target as ArticleCommentsFragment
                val articleCommentThread: ArticleCommentThread =
                    firstArg as ArticleCommentThread
                val function1: Function1<Any?, Unit> = secondArg as Function1<Any?, Unit>
                return ArticleCommentsFragment.renderThread(
                    articleCommentsFragment,
                    articleCommentThread,
                    function1,
                    composer,
                    updateChangedFlags
                )
            }

            20 -> {
                val articleCommentsFragment: ArticleCommentsFragment =
                    target as ArticleCommentsFragment
                val sendableSubject: SendableSubject = firstArg as SendableSubject
                val function2: Function2<Any?, Any?, Unit> = secondArg as Function2<Any?, Any?, Unit>
                return ArticleCommentsFragment.renderTextField(
                    articleCommentsFragment,
                    sendableSubject,
                    function2,
                    composer,
                    updateChangedFlags
                )
            }

            21 -> {
                // target is the only nullable slot here; both callbacks must be non-null.
                val filter: MessageFilter? = target as MessageFilter?
                val function0: Function0<Unit> = firstArg as Function0<Unit>
                val function02: Function0<Unit> = secondArg as Function0<Unit>
                return Layouts.filterBar(filter, function0, function02, composer, updateChangedFlags)
            }

            22 -> {
                val reply: MessageReply = target as MessageReply
                // Only the string may be null.
                val str: String? = firstArg as String?
                val function1: Function1<Any?, Unit> = secondArg as Function1<Any?, Unit>
                return MessageViews.replyPreview(reply, str, function1, composer, updateChangedFlags)
            }

            23 -> {
                val holder: io.sentry.hints.i_2 = target as io.sentry.hints.i_2
                val fragment: AppFragment = firstArg as AppFragment
                val function1: Function1<AppFragment, Unit> = secondArg as Function1<AppFragment, Unit>
                return holder.t(fragment, function1, composer, updateChangedFlags)
            }

            24 -> {
                val user: User = target as User
                val date: Date = firstArg as Date
                val function0: Function0<Unit> = secondArg as Function0<Unit>
                return Layouts.userDateRow(user, date, function0, composer, updateChangedFlags)
            }

            25 -> {
                val stateStream: StateStream = target as StateStream
                val function1: Function1<Any?, Unit> = firstArg as Function1<Any?, Unit>
                val function12: Function1<Any?, Unit> = secondArg as Function1<Any?, Unit>
                return io.ktor.utils.io.o_2.J(stateStream, function1, function12, composer, updateChangedFlags)
            }

            26 -> {
                val navigatorState: NavigatorState = target as NavigatorState
                val graph: RouteGraph = firstArg as RouteGraph
                val hostState: NavHostState = secondArg as NavHostState
                return ComposeUtils.navHost(navigatorState, graph, hostState, composer, updateChangedFlags)
            }

            27 -> {
                val stateHolder: StateHolder = target as StateHolder
                val content: Function2<ComposerHandle, Int, Unit> =
                    secondArg as Function2<ComposerHandle, Int, Unit>
                // firstArg is passed on uncast, so any value, null included, reaches provide. Only
                // the holder and the content block are type-checked.
                return stateHolder.provide(firstArg, content, composer, updateChangedFlags)
            }

            28 -> {
                val holder: SelectionHolder = target as SelectionHolder
                // The secondary constructor stores content in firstArg and the modifier in
                // secondArg, which is the order this branch and the else branch read them.
                val content: Function2<ComposerHandle, Int, Unit> =
                    firstArg as Function2<ComposerHandle, Int, Unit>
                val modifier: UiModifier = secondArg as UiModifier
                // The modifier is passed first, then the holder and the content, the reverse of
                // slot order.
                return ModifierUtils.selectionArea(modifier, holder, content, composer, updateChangedFlags)
            }

            else -> {
                // Masking with 0xb keeps bits 0, 1 and 3 of i, and only a result of exactly 2
                // leads to the skip check. For example, i = 2 or 6 qualifies (6 and 0xb = 2),
                // while i = 3 gives 3 and i = 10 gives 10, so both go straight to building.
                if ((i and 0xb) == 2) {
                    // This cast runs only when the mask test holds, and it fails for a
                    // ComposerHandle that is not a DefaultComposer.
                    val composerImpl: DefaultComposer = composer as DefaultComposer
                    if (composerImpl.isSkipping()) {
                        // When skipping, the branch returns after skipToEnd without building any
                        // modifier or content.
                        return composerImpl.skipToEnd()
                    }
                }
                // The else branch reads secondArg as the modifier and target as the controller;
                // firstArg is cast later, inside the contentLayout call.
                val modifier: UiModifier = secondArg as UiModifier
                val manager: SelectionController = target as SelectionController
                // extraModifier starts as EMPTY and is the base for the pointer-input wrapper
                // below, so that wrapper is built before any magnifier modifier exists.
                // Reassigning extraModifier later does not change managerModifier.
                var extraModifier: UiModifier = UiModifiers.EMPTY
                // The callback is created on every build but is used only inside
                // SelectionGestureBlock, so it matters only when gestures are enabled.
                val callback = SelectionCallback(manager, 1)
                // The calls nest innermost first: the gesture wrapper or the bare base, then
                // SelectionModifierCallback with selector 5, then the manager's focusRequester,
                // then selector 6, then the literal true, and finally selector 7.
                val managerModifier: UiModifier = androidx.compose.ui.input.key.a_2.d(
                    androidx.compose.foundation.b_2.a(
                        null,
                        androidx.compose.ui.focus.a_2.w(
                            androidx.compose.ui.focus.a_2.k(
                                androidx.compose.ui.layout.a_2.p(
                                    if (manager.gesturesEnabled()) GestureModifiers.withPointerInput(
                                        extraModifier,
                                        Unit,
                                        SelectionGestureBlock(manager, callback, null)
                                    ) else extraModifier,
                                    SelectionModifierCallback(manager, 5)
                                ),
                                manager.focusRequester
                            ),
                            SelectionModifierCallback(manager, 6)
                        ),
                        true
                    ),
                    SelectionModifierCallback(manager, 7)
                )
                // The extra modifier is only built once a layout is available.
                if (manager.layoutState.value != null) {
                    // Both a layout value and platform magnifier support are needed; if either is
                    // missing, extraModifier stays EMPTY.
                    if (PlatformFeatures.current.isMagnifierSupported()) {
                        val factory = MagnifierFactory(1, manager)
                        extraModifier = ModifierUtils.composedWith(extraModifier, DebugInfo.EMPTY, factory)
                    }
                }
                // The final modifier applies the caller's modifier first, then managerModifier,
                // then extraModifier. The content lambda gets raw changedBits, not the updated
                // flags, and contentLayout gets the fixed values 48 and 0 instead of either.
                return Layouts.contentLayout(
                    modifier.then(managerModifier.then(extraModifier)),
                    ComposeUtils.composableLambda(
                        composer,
                        1375295262,
                        SelectionContentLambda(
                            firstArg as Function2<ComposerHandle, Int, Unit>,
                            changedBits,
                            manager
                        )
                    ),
                    composer,
                    48,
                    0
                )
            }
        }
    }

    /**
     * Fills the three slots from the primary constructor's parameters. Being vals, they are never
     * written anywhere else.
     */
    init {
        this.target = target
        this.firstArg = firstArg
        this.secondArg = secondArg
    }
}
