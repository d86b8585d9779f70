package ai.zalvilix.wire.profile.bottomsheet

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.User
import analytics.TrackedScreen
import android.os.Bundle
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.d_2
import arrangement.Arrangements
import arrangement.ColumnPolicies
import authors.AuthorExt
import callbacks.FragmentCallback
import components.ProfileComponents
import composekit.ComposeKit
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import interop.NestedScrollInterop
import layoutkit.LayoutKit
import kotlin.lazy as LazyValue
import androidx.lifecycle.lifecycleScope
import material.ProgressIndicators
import material.TextKit
import menu.ToggleAction
import node.UiNodeOps
import profile.ProfileHeaders
import profilecard.ProfileFetchTask
import profilecard.ProfileHeaderAction
import profilecard.ProfileItems
import profilecard.ProfileLoadEffect
import profilecard.ProfileMenuAction
import profilecard.ProfileSheetContent
import profilecard.ProfileSheetRestart
import profilecard.ProfileStateProvider
import resources.Res
import runtime.Effects
import runtime.NodeApplier
import androidx.compose.runtime.MutableState as SnapshotState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import kotlinx.coroutines.launch
import runtime.UiComposer
import runtime.UiComposerImpl
import session.Session
import shared.RestartBlock
import state.ComposeSupport
import text.TextAlignment
import theme.Theme
import theme.WireColors
import ui.Alignments
import ui.ModifierBase
import unnamed.ComposeHelpers

/**
 * Profile card sheet. The user and writer ids live in snapshot state so the derived states and the
 * content recompose when they change, and they are kept across recreation through
 * onSaveInstanceState and d0.
 */
class ProfileBottomSheet :
    WireComposeFragment(),
    TrackedScreen {

    override val screenName: String = "profile_card"

    /**
     * While true, renderContent shows only the spinner, even when user or author data is already
     * present.
     */
    val loading: SnapshotState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())

    val userIdState: SnapshotState<String?> = mutableStateOf(null, structuralEqualityPolicy())

    val writerIdState: SnapshotState<String?> = mutableStateOf(null, structuralEqualityPolicy())

    val userState = derivedStateOf(ProfileStateProvider(this, 6))

    val authorState = derivedStateOf(ProfileStateProvider(this, 7))

    val titleState = derivedStateOf(ProfileStateProvider(this, 0))

    val menuState = derivedStateOf(ProfileStateProvider(this, 1))

    val itemsState = derivedStateOf(ProfileStateProvider(this, 5))

    val lazyState = LazyValue(ProfileStateProvider(this, 4))

    val analyticsName: String get() = screenName

    override fun getValues(): Map<String, Any?>? = null

    fun getUserId(): String? = userIdState.value

    fun getWriterId(): String? = writerIdState.value

    fun getUser(): User? = userState.getValue() as User?

    // Share, report and block/unblock entries of the profile menu
    fun ActionMenu(user: User, function: Function0<*>, m: UiComposer?, i: Int) {
        val composer = m as UiComposerImpl
        composer.startRestartGroup(-537997076)
        // A null followStatus or a null isBlocked counts as not blocked, so the menu offers Block.
        val canBlock = !(user.followStatus?.isBlocked ?: false)
        ComposeKit.menuItem(
            R.drawable.share, R.string.share, 0, 0, false,
            ProfileMenuAction(user, this, function), composer, 0, 28
        )
        ComposeKit.menuItem(
            R.drawable.flag, R.string.report, R.color.wire_red,
            R.color.wire_red, false, ProfileMenuAction(this, user, function), composer, 0, 16
        )
        // This entry switches between block and unblock: icon, label and both colours follow
        // canBlock, so a blocked user gets Unblock in the normal colours.
        ComposeKit.menuItem(
            if (canBlock) R.drawable.user_x else R.drawable.user,
            if (canBlock) R.string.block else R.string.unblock,
            if (canBlock) R.color.wire_red else R.color.icon_primary,
            if (!canBlock) R.color.text else R.color.wire_red, false,
            ToggleAction(function, this, user, canBlock, 2), composer, 0, 16
        )
        // When endRestartGroup returns a scope, this block lets the group rerun with the same
        // user, callback and flags.
        composer.endRestartGroup()?.updateBlock = RestartBlock(this, user, function, i, 12)
    }

    /**
     * Both helpers can return null, and each block is then skipped without touching the sheet.
     */
    override fun onViewReady() {
        with(findBottomSheetBehavior(this)) {
            if (this == null) {
                return@with
            }
            this.skipCollapsed = true
            this.state = BottomSheetBehavior.STATE_EXPANDED
            this.isFitToContents = false
        }
        with(findBottomSheetHostState(this)) {
            if (this == null) {
                return@with
            }
            this.isHeaderVisible.value = false
            this.isDividerVisible.value = false
            // The sheet's own header and divider are hidden, and the profile header composable is
            // put in the header content slot instead.
            this.headerContent.setValue(
                ComposeKit.composableLambdaInstance(ProfileSheetContent(this@ProfileBottomSheet, 2), true, -921018034)
            )
        }
    }

    override fun Content(m: UiComposer?, i: Int) {
        val composer = m as UiComposerImpl
        composer.startRestartGroup(187258470)
        Theme.WireTheme(
            false,
            null,
            false,
            ComposeKit.composableLambda(composer, 61446940, ProfileSheetContent(this, 1)),
            composer,
            3072,
            7
        )
        composer.endRestartGroup()?.updateBlock = ProfileSheetRestart(this, i, 0)
    }

    /**
     * Column holding the profile header, an optional writer card, and then a spinner, an error
     * text or the item list. The column modifier carries a remembered nested-scroll connection.
     */
    fun renderContent(m: UiComposer?, i: Int) {
        val composer = m as UiComposerImpl
        composer.startRestartGroup(222475071)
        val root = ModifierBase.INSTANCE
        val columnModifier = d_2.e(
            androidx.compose.ui.input.nestedscroll.a_2.a(root, NestedScrollInterop.rememberConnection(composer), null),
            1.0f
        )
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = ComposeSupport.currentKeyHash(composer)
        val localMap = composer.currentLocalMap()
        val factory = UiNodeOps.constructor
        val content = androidx.compose.ui.layout.a_2.o(columnModifier)
        // The column node can only be emitted through a NodeApplier; any other applier goes to
        // invalidApplier.
        if (composer.applier !is NodeApplier) {
            ComposeSupport.invalidApplier()
        }
        composer.startReusableNode()
        // A node is created on first insertion and reused on later recompositions.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeSupport.setNodeProperty(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
        ComposeSupport.setNodeProperty(composer, localMap, UiNodeOps.setLocalMap)
        val setKeyHash = UiNodeOps.setKeyHash
        // The key hash is written only on insertion or when it differs from the remembered value,
        // so unchanged recompositions skip the set.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeHelpers.startContent(
            0,
            content,
            ComposeHelpers.skippableUpdater(composer, "composer", composer),
            composer,
            2058660585
        )

        val fullWidth = d_2.e(root, 1.0f)
        val zero = 0f
        val headerModifier = LayoutKit.withPadding(fullWidth, 0.0f, zero, 1)
        val user = getUser()
        val author = authorState.getValue() as Author?
        val onHeaderFirst = ProfileHeaderAction(this, user, 0)
        val onHeaderSecond = ProfileHeaderAction(this, user, 1)
        val gap = 16f
        ProfileHeaders.Header(
            user,
            author,
            true,
            onHeaderFirst,
            onHeaderSecond,
            androidx.compose.foundation.layout.a_2.v(headerModifier, 0.0f, gap, 0.0f, 0.0f, 13),
            composer,
            384,
            0
        )

        // The writer card shows only for another author in a non-guest session. Otherwise an
        // 8-unit spacer keeps space under the header.
        if (author != null && !AuthorExt.isSelf(author) && !Session.of(this).isGuest()) {
            composer.startReplaceableGroup(1050750246)

            ProfileComponents.WriterCard(
                author,
                FragmentCallback(this, 13, author),
                androidx.compose.foundation.layout.a_2.v(headerModifier, 0.0f, 12f, 0.0f, zero, 5),
                composer,
                0,
                0
            )

            composer.end(false)
        } else {
            composer.startReplaceableGroup(1050750508)

            ComposeHelpers.spacerAndEnd(root, 8f, composer, 6, false)
        }

        val isLoading: Boolean = loading.getValue()
        val centered = Alignments.centerHorizontally

        // Three exclusive states in order: loading wins, then the error when neither user nor
        // author is known, then the item list.
        if (isLoading) {
            composer.startReplaceableGroup(1050750598)

            val color = (composer.consume(Theme.LocalColors) as WireColors).accent

            val spinnerModifier = d_2.o(
                androidx.compose.foundation.layout.a_2.v(root, 0.0f, gap, 0.0f, 0.0f, 13),
                24f
            )

            ProgressIndicators.circularProgress(
                0.0f, 0, 0, 28, color, 0L, composer,
                spinnerModifier.then(HorizontalAlignElement(centered))
            )

            composer.end(false)
        } else if (user == null && author == null) {
            composer.startReplaceableGroup(1050750952)

            // Keyed on Unit, so the effect starts once each time the error branch enters
            // composition, not on every recomposition.
            Effects.launchedEffect(Unit, ProfileLoadEffect(this, null), composer)

            val message = Res.string(R.string.generic_error_message_two_lines, composer)

            val messageModifier = androidx.compose.foundation.layout.a_2.t(root, 0.0f, gap, 1)

            TextKit.text(
                message,
                messageModifier.then(HorizontalAlignElement(centered)),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlignment(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                130556,
            )

            composer.end(false)
        } else {
            composer.startReplaceableGroup(1050751634)

            ProfileItems.ItemList(
                itemsState.getValue() as List<*>,
                d_2.e(root, 1.0f),
                composer,
                56,
                0,
            )

            composer.end(false)
        }

        // Closes the groups opened for the column. A returned scope reruns renderContent with the
        // same flags.
        ComposeHelpers.endColumn(composer, false, true, false, false)?.updateBlock = ProfileSheetRestart(this, i, 1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the ids are saved. The username from the arguments is not, so a restored sheet has
        // no username.
        outState.putString("userId", getUserId())
        outState.putString("writerId", getWriterId())
    }

    /**
     * A null bundle means a fresh start: the ids come from the arguments and a fetch is launched
     * with the username. On restore the ids come from the saved bundle and no fetch is launched
     * here.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle == null) {
            userIdState.setValue(arguments?.getString("userId"))

            val username = arguments?.getString("username")

            writerIdState.setValue(arguments?.getString("writerId"))

            lifecycleScope.launch(
                kotlin.coroutines.EmptyCoroutineContext,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                ProfileFetchTask(this, username, null),
            )
        } else {
            userIdState.setValue(bundle.getString("userId"))

            writerIdState.setValue(bundle.getString("writerId"))
        }
    }
}
