/*
 * Shows a user or writer profile card inside a bottom sheet. onCreate takes the ids from the
 * fragment arguments or from saved state, and on a fresh start launches loadProfileSheet in the
 * lifecycle scope. Compose state holders for the loading flag, the ids and the derived user,
 * author and items drive renderContent. renderContent draws the header, an optional claim prompt,
 * and then a spinner, an error message or the item list. onViewReady sets up the sheet behavior
 * and swaps the host's header for the profile top bar, and ActionMenu builds the share, report and
 * block/unblock entries.
 */
package ai.zalvilix.wire.profile.bottomsheet

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.User
import analytics.TrackedScreen
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feed.sections.ProfileHeader
import app.nux2.CallbackAdapter
import app.profile.feed.ProfileActionHandler as ProfileHeaderAction
import app.profile.feed.ProfileBottomSheetContent
import app.profile.feed.ProfileBottomSheetTopBar
import app.profile.feed.ProfileSheetErrorReporter
import app.profile.feed.SheetActionLambda as ProfileStateProvider
import app.profile.feed.ShareOrReportAction as ProfileMenuAction
import app.profile.feed.loadProfileSheet
import app.session2.UserSessionLookup as Session
import app.session2.isGuest
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import app.reading.ui.ClaimProfilePrompt
import ai.zalvilix.wire.writer.claim.ClaimWriterPromoFragment
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import androidx.core.os.bundleOf
import components.ProfileItems
import composekit.ComposeKit
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import kotlinx.coroutines.launch
import theme.LocalWireColors

class ProfileBottomSheet :
    WireComposeFragment(),
    TrackedScreen {

    /**
     * analyticsName returns this same value.
     */
    override val screenName: String = "profile_card"

    /**
     * While true, renderContent shows a spinner in place of the error text or the item list. The
     * structural policy means writing an equal value triggers no recomposition.
     */
    val loading: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())

    /**
     * Written to instance state under "userId" in onSaveInstanceState and read back in onCreate.
     * writerIdState below works the same way under "writerId".
     */
    val userIdState: MutableState<String?> = mutableStateOf(null, structuralEqualityPolicy())

    val writerIdState: MutableState<String?> = mutableStateOf(null, structuralEqualityPolicy())

    /**
     * derivedStateOf recomputes its value only when a state it reads changes. getUser casts this
     * value to User, and renderContent casts authorState to Author.
     */
    val userState = derivedStateOf<Any?>(ProfileStateProvider(this, 6))

    val authorState = derivedStateOf<Any?>(ProfileStateProvider(this, 7))

    val titleState = derivedStateOf<Any?>(ProfileStateProvider(this, 0))

    val menuState = derivedStateOf<Any?>(ProfileStateProvider(this, 1))

    /**
     * renderContent casts this to List in its final branch, so it must hold a list whenever the
     * sheet is neither loading nor empty.
     */
    val itemsState = derivedStateOf<Any?>(ProfileStateProvider(this, 5))

    val lazyState = lazy<Any?>(ProfileStateProvider(this, 4))

    val analyticsName: String get() = screenName

    override fun getValues(): Map<String, Any?>? = null

    fun getUserId(): String? = userIdState.value

    fun getWriterId(): String? = writerIdState.value

    fun getUser(): User? = userState.value as User?

    // Share, report and block/unblock entries of the profile menu
    @Composable
    fun ActionMenu(user: User, function: Function0<*>) {
        // A null followStatus counts as not blocked. For example, blockedByViewer true gives
        // canBlock false, so the third entry offers unblock.
        val canBlock = !(user.followStatus?.blockedByViewer ?: false)
        ComposeKit.menuItem(
            R.drawable.share, R.string.share, 0, 0, false,
            ProfileMenuAction(user, this, function)
        )
        ComposeKit.menuItem(
            R.drawable.flag, R.string.report, R.color.wire_red,
            R.color.wire_red, false, ProfileMenuAction(this, user, function)
        )
        // The icon, label and colors flip on canBlock. The click runs function before the toggle,
        // and passes canBlock so that true means block.
        ComposeKit.menuItem(
            if (canBlock) R.drawable.user_x else R.drawable.user,
            if (canBlock) R.string.block else R.string.unblock,
            if (canBlock) R.color.wire_red else R.color.icon_primary,
            if (!canBlock) R.color.text else R.color.wire_red, false,
            { function.invoke(); CallbackAdapter(this, 9, user).onToggle(canBlock) }
        )
    }

    override fun onViewReady() {
        // Both sheet lookups may return null, and then that block is skipped. Here the sheet opens
        // fully expanded, with the collapsed state skipped and isFitToContents turned off.
        with(findBottomSheetBehavior(this)) {
            if (this == null) {
                return@with
            }
            this.skipCollapsed = true
            this.state = BottomSheetBehavior.STATE_EXPANDED
            this.isFitToContents = false
        }
        // Hides the host's own header and divider and puts ProfileBottomSheetTopBar in the header
        // slot, so the sheet shows a single top bar.
        with(findBottomSheetHostState(this)) {
            if (this == null) {
                return@with
            }
            this.isHeaderVisible.value = false
            this.isDividerVisible.value = false
            this.headerContent.value = { ProfileBottomSheetTopBar(this@ProfileBottomSheet) }
        }
    }

    @Composable
    override fun Content() {
        WireTheme(
            content = { ProfileBottomSheetContent(this) },
        )
    }

    @Composable
    fun renderContent() {
        val root = Modifier
        // The interop connection passes the column's nested scrolling to the View-based bottom
        // sheet, so dragging content and dragging the sheet work together.
        val columnModifier = root.nestedScroll(rememberNestedScrollInteropConnection()).fillMaxWidth(1.0f)
        Column(columnModifier, Arrangement.Top, Alignment.Start) {
        val fullWidth = root.fillMaxWidth(1.0f)
        val zero = 0f
        val headerModifier = fullWidth.padding(vertical = zero.dp)
        val user = getUser()
        val author = authorState.value as Author?
        val onHeaderFirst = ProfileHeaderAction(this@ProfileBottomSheet, user, 0)
        val onHeaderSecond = ProfileHeaderAction(this@ProfileBottomSheet, user, 1)
        val gap = 16f
        ProfileHeader(
            user,
            author,
            true,
            onHeaderFirst,
            onHeaderSecond,
            headerModifier.padding(top = gap.dp),
        )

        // The claim prompt needs an author whose userID differs from the signed-in user's id and a
        // session that isn't a guest. In every other case an 8dp spacer keeps the gap below the
        // header.
        if (author != null && author.userID != Session.of(this@ProfileBottomSheet).currentUser.id && !Session.of(this@ProfileBottomSheet).isGuest) {

            ClaimProfilePrompt(
                author,
                { openClaimPromo(author) },
                headerModifier.padding(top = 12f.dp, bottom = zero.dp),
            )

        } else {

            Spacer(root.height(8f.dp))
        }

        val isLoading: Boolean = loading.value
        val centered = Alignment.CenterHorizontally

        // Loading wins over everything else. With loading false, a null user and a non-null
        // author, the item list is drawn, and only when both user and author are null does the
        // error show.
        if (isLoading) {

            val color = LocalWireColors.current.accent

            val spinnerModifier = root.padding(top = gap.dp).size(24f.dp)

            CircularProgressIndicator(
                spinnerModifier.align(centered), color
            )

        } else if (user == null && author == null) {

            // Keyed on Unit, the reporter runs once each time this error branch enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit, ProfileSheetErrorReporter(this@ProfileBottomSheet))

            val message = stringResource(R.string.generic_error_message_two_lines)

            val messageModifier = root.padding(vertical = gap.dp)

            Text(
                message,
                messageModifier.align(centered),
                textAlign = TextAlign.Center,
            )

        } else {

            ProfileItems.ItemList(
                itemsState.value as List<*>,
                root.fillMaxWidth(1.0f),
            )

        }

        // Closes the column.
        }
    }

    /** The writer card's claim: the claim promo for [author] in a new sheet. */
    private fun openClaimPromo(author: Author) {
        // The author's id travels as a one-element list under "writer_ids", and the promo is
        // pushed as a new sheet through this fragment's navigator.
        val promo = ClaimWriterPromoFragment()
        promo.arguments = bundleOf("writer_ids" to arrayListOf(author.id), "log_source" to "writer_profile")
        createNavigator(this).push(promo, BottomSheetArgs(false))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving the ids lets onCreate rebuild them after recreation without going back to the
        // arguments.
        super.onSaveInstanceState(outState)
        outState.putString("userId", getUserId())
        outState.putString("writerId", getWriterId())
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A null bundle means a first creation: the ids come from the arguments, and username is
        // handed only to the loader.
        if (bundle == null) {
            userIdState.value = arguments?.getString("userId")

            val username = arguments?.getString("username")

            writerIdState.value = arguments?.getString("writerId")

            // The load runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
            // On restore no load is started here.
            lifecycleScope.launch(
                kotlin.coroutines.EmptyCoroutineContext,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                { loadProfileSheet(this@ProfileBottomSheet, username) },
            )
        } else {
            userIdState.value = bundle.getString("userId")

            writerIdState.value = bundle.getString("writerId")
        }
    }
}
