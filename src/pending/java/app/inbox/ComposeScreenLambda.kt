/*
 * Provides one callable object that either renders a piece of screen content or runs a small
 * non-UI step, chosen by the immutable kind number set at construction. When invoked for a
 * rendering kind, invoke casts its first argument to the composer and its second to the integer
 * change flags, then forwards both to content. Content switches on the same kind, casts captured
 * to the type that branch expects, and emits the matching layout. The remaining kinds never reach
 * content: they return a centering offset or alignment offset, forward a float, merge applied sets
 * into pending notifications, fold modifiers, build an input service, or copy header entries. The
 * object keeps no mutable state of its own, so one instance can be invoked repeatedly with the
 * same captured value.
 */
package app.inbox

import actions.ScreenActions
import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.velrera.PopupVelreRaFragment
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import ai.zalvilix.wire.usercontent.links.creation.posttypepicker.PostTypePickerBottomSheet
import ai.zalvilix.wire.usercontent.links.detail.AiImageDetailBottomSheet
import ai.zalvilix.wire.usercontent.links.detail.UserLinkPostDetailFragment
import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment
import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment
import ai.zalvilix.wire.usercontent.search.PostSearchFragment
import ai.zalvilix.wire.userlist.UserListFragment
import ai.zalvilix.wire.webview.WebViewFragment
import ai.zalvilix.wire.webview.readeractivity.ReaderActivity
import ai.zalvilix.wire.writer.claim.ClaimWriterPromoFragment
import appui.AppConfig
import appui.AppLocals
import app.ui2.ArticleComposablesKt
import callbacks.DispatchLambda
import clicks.PostClickAction
import app.comments.CommentActionHandler
import app.comments.CommentListViewModel
import composables.ComposableItem
import handlers.ActivityCallback
import kotlin.coroutines.EmptyCoroutineContext
import app.compose.lambdas.ScreenContentLambda
import linkcreation.CreatePostAction
import app.usercontent.CreatePostScreen
import linkcreation.GridHeaderLambda
import app.usercontent.ImageGridKt
import linkcreation.ImageItem
import app.usercontent.LinkPostActionLambda
import app.usercontent.ScreenActionCallback
import linkdetail.CommentComposables
import linkdetail.DetailSheetAction
import linkdetail.InitialLoadJob
import linkdetail.LoadPostJob
import linkdetail.PostDetailAction
import app.gallery.PostDetailCallback
import linkdetail.RefreshController
import app.feed4.BookmarkedFeedFilter
import app.feed4.DiscussionFeedFilter
import app.feed4.FeedActionLambda
import app.enums.FeedType
import app.feed4.FollowingFeedFilter
import linksfeed.HomePageLambda
import app.feed4.LinksHomeCollectJob
import app.feed4.LinksHomeFlowJob
import app.feed4.NearbyFeedFilter
import app.feed4.PlaceFeedFilter
import app.feed4.PostActionHandler
import linksfeed.PrimaryFeedFilter
import app.feed4.RecentFeedFilter
import app.feed4.TagFeedFilter
import app.feed4.UserFeedFilter
import app.feed4.UserPostFeedModel
import app.feed5.ContentLambda2
import postsearch.PostSearchActions
import postsearch.SearchTopBarAction
import reader.ReaderComposables
import screenlambdas.CapturingLambda
import screens.ScreenComposables
import app.session2.UserSessionLookup
import app.session2.SessionSource
import sources.SourceType
import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals
import app.commenteditor.ComposeUtils
import app.viewtracking.WireWebViewClient
import webviewui.WebViewAction
import webviewui.WebViewComposables
import widgets.AppTextStyles
import app.ui.widgets.AvatarComponents
import widgets.AvatarSize

/**
 * Two-argument function whose behaviour is selected by [kind].
 *
 * Most kinds render composable content for the object held in [captured];
 * the others compute a centering offset, merge snapshot notifications,
 * materialize composed modifiers, create a text input service or copy headers.
 */
class ComposeScreenLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : dl.m_2<Any?>(2), Function2<Any?, Any?, Any?> {

    // Column with the topic training content and its body below a spacer.
    private fun velreRaContent(composer: h5.m_2, changed: Int) {
        // When the masked change flags equal 2 and B() reports true, U() is called and the method
        // returns, so nothing below runs on that pass; any other flag value always rebuilds the
        // column.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as h5.y_2
            if (skippingComposer.B()) {
                skippingComposer.U()
                return
            }
        }
        // The column fills the full width (fraction 1.0) and then gets 20 of padding, so the popup
        // content never touches the edges.
        val modifierCompanion = s5.n_2.c
        val columnModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 20f)
        // captured must be a PopupVelreRaFragment. The same fragment feeds both PopupContent
        // and the remembered body lambda.
        val fragment = captured as PopupVelreRaFragment
        val composerImpl = composer as h5.y_2
        // From here the column node is built in a fixed order: measure policy with start
        // alignment, key hash, local map and node factory are read before the node is created, and
        // the same order appears in every layout block below.
        composerImpl.a0(-483455358)
        val columnPolicy = p4.y_2.a(p4.l_2.c, s5.a_2.H, composerImpl)
        composerImpl.a0(-1323940314)
        val keyHash = pd.c_2.y1(composerImpl)
        val localMap = composerImpl.o()
        val nodeFactory = m6.l_2.b
        val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
        // W1 is called only when the composer's a field is not an h5.e_2; the node creation below
        // still runs in either case.
        if (composerImpl.a !is h5.e_2) {
            pd.c_2.W1()
        }
        composerImpl.d0()
        // M selects between creating a fresh node from the factory with n and calling n0 instead;
        // the policy and local map are written after either path.
        if (composerImpl.M) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.n0()
        }
        pd.c_2.i3(composerImpl, columnPolicy, m6.l_2.f)
        pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
        val setCompositeKeyHash = m6.l_2.i
        // The composite key hash is written only when M is set or the hash stored in the slot
        // differs from the one read above, which avoids rewriting an unchanged value.
        if (composerImpl.M || composerImpl.E() != keyHash) {
            unnamed.a_2.u(keyHash, composerImpl, keyHash, setCompositeKeyHash)
        }
        // The column's content is run here with the group key 2058660585 passed along, so the
        // three children below are emitted inside the column.
        unnamed.a_2.w(0, columnContent, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        // PopupContent comes first, then a 16-high spacer, then PopupBody, so the body always sits
        // below the content with fixed spacing.
        PopupVelreRaFragment.PopupContent(fragment, composerImpl, 8)
        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 16f), composerImpl, 6)
        // The body lambda is wrapped by rememberComposableLambda with its own key, so the same
        // ScreenContentLambda of kind 4 is reused across passes for this fragment.
        PopupVelreRaFragment.PopupBody(fragment, ComposeUtils.rememberComposableLambda(composerImpl, 1412392663, ScreenContentLambda(4, fragment)), composerImpl, 70)
        // Closes the column started above; the four boolean arguments match the closing calls used
        // after every other single layout block in this class.
        unnamed.a_2.y(composerImpl, false, true, false, false)
    }

    /**
     * Each branch first runs the same skip check, then casts captured to its own type; a captured
     * value of the wrong type throws a ClassCastException at that cast, and kinds with no branch
     * of their own, such as 27, fall to the final branch.
     */
    fun content(composer: h5.m_2, changed: Int) {
        // This marker is compared by identity against what E() returns, and a match means the slot
        // has no stored value yet, so a new value must be built and stored.
        val empty = h5.l_2.v
        val alignStart = s5.a_2.H
        val modifierCompanion = s5.n_2.c
        val kind = this.kind
        val captured = this.captured
        when (kind) {
            0 -> {
                // This is the same skip check as in velreRaContent. It repeats at the top of
                // every composable kind below.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                // Renders the header for the captured Thread with a small avatar and the shared
                // default padding; the trailing integers are flags passed unchanged to
                // ThreadHeader.
                ComposeUtils.ThreadHeader(captured as Thread, AvatarSize.Small, ScopeComposables.defaultPadding, null, null, 0L, composer, 432, 56)
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                // Only the userId of the captured User is passed, so the avatar is resolved from
                // that id rather than from the rest of the object.
                AvatarComponents.UserAvatar((captured as User).userId, AvatarSize.Small, androidx.compose.foundation.layout.d_2.o(modifierCompanion, ScopeComposables.defaultPadding), null, 0L, null, false, composer, 1573296, 56)
                return
            }
            2 -> {
                // The popup branch keeps its own skip check inside velreRaContent, so the flags
                // are passed through unchanged.
                velreRaContent(composer, changed)
                return
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                // A Box filling the available size with centered content holds a nested column, so
                // the crash message and reload link appear centered on screen.
                val boxModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                val center = s5.a_2.z
                val webViewClient = captured as WireWebViewClient
                val composerImpl = composer as h5.y_2
                composerImpl.a0(733328855)
                val boxPolicy = p4.s_2.c(center, false, composerImpl)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composerImpl)
                val localMap = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val boxContent = androidx.compose.ui.layout.a_2.o(boxModifier)
                // The applier type is checked once and the result is reused when the inner column
                // is built, since both nodes use the same composer.
                val validApplier = composerImpl.a is h5.e_2
                if (!validApplier) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                val setMeasurePolicy = m6.l_2.f
                pd.c_2.i3(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = m6.l_2.e
                pd.c_2.i3(composerImpl, localMap, setLocalMap)
                val setCompositeKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    unnamed.a_2.u(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                }
                // The box's content lambda runs here, and everything up to the first closing call
                // below becomes the box's single child.
                boxContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                // The inner column is full width with 40 of symmetric padding, keeping the
                // centered text away from the screen edges.
                val columnModifier = ScreenComposables.paddingSymmetric(androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 40f, 0.0f, 2)
                composerImpl.a0(-483455358)
                val columnPolicy = p4.y_2.a(p4.l_2.c, alignStart, composerImpl)
                composerImpl.a0(-1323940314)
                val columnKeyHash = pd.c_2.y1(composerImpl)
                val columnLocalMap = composerImpl.o()
                val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
                if (!validApplier) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, columnPolicy, setMeasurePolicy)
                pd.c_2.i3(composerImpl, columnLocalMap, setLocalMap)
                if (composerImpl.M || composerImpl.E() != columnKeyHash) {
                    unnamed.a_2.u(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                columnContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                // The crash message uses the caption text style and has no click handling; only
                // the reload label below reacts to taps.
                b5.w7_2.b(h6.v_2.y0(R.string.webview_crash_message, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.captionTextStyle(composerImpl), composerImpl, 0, 0, 65534)
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 16f), composerImpl, 6)
                val reloadText = h6.v_2.y0(R.string.reload, composerImpl)
                val reloadStyle = AppTextStyles.labelTextStyle(composerImpl)
                // Tapping the reload label dispatches DispatchLambda of kind 2 holding the
                // captured WireWebViewClient, so the reload action goes to that client.
                b5.w7_2.b(reloadText, ArticleComposablesKt.toolbarClickable(modifierCompanion, 0.0f, null, null, DispatchLambda(2, webViewClient), 127), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, reloadStyle, composerImpl, 0, 0, 65532)
                // Two closing calls are needed because two layout nodes were opened: the first
                // ends the inner column and the second ends the outer box.
                unnamed.a_2.y(composerImpl, false, true, false, false)
                unnamed.a_2.y(composerImpl, false, true, false, false)
                return
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val typographyLocal = ThemeLocals.LocalTypography
                val composerImpl = composer as h5.y_2
                composerImpl.l(typographyLocal)
                // The row's label and icon size both come from bodyLarge, so changing this style
                // changes both together.
                val textStyle = AppTypography.bodyLarge
                val rowAlignment = s5.a_2.F
                composerImpl.a0(693286680)
                val rowPolicy = p4.a1_2.a(p4.l_2.a, rowAlignment, composer)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composer)
                val localMap = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val rowContent = androidx.compose.ui.layout.a_2.o(modifierCompanion)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composer, rowPolicy, m6.l_2.f)
                pd.c_2.i3(composer, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    unnamed.a_2.u(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                }
                rowContent.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
                composerImpl.a0(2058660585)
                // Icon is sized to the text's font size
                val iconSize = (composerImpl.l(n6.f1_2.e) as g7.b_2).K(textStyle.a.b)
                val refreshPainter = h6.v_2.m0(R.drawable.refresh_cw, composer)
                // The refresh painter gets the size computed above through the modifier, so a
                // larger font gives a larger icon.
                b5.j2_2.a(56, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(modifierCompanion, iconSize), refreshPainter, null)
                // An 8-wide spacer separates the icon from the regenerated label.
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(modifierCompanion, 8f), composer, 6)
                b5.w7_2.b(h6.v_2.y0(R.string.image_generation_list_item_job_type_regenerated, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534)
                unnamed.a_2.y(composerImpl, false, true, false, false)
                return
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val fragment = captured as CreateLinkPostFragment
                val label: String
                // Uploading is checked first, so the uploading label wins even while editing an
                // existing post; for example, editing with no upload shows Save, and a new post
                // with no upload shows Post.
                if (fragment.isUploadingImages.value as Boolean) {
                    val composerImpl = composer as h5.y_2
                    label = unnamed.a_2.k(composerImpl, 1151454195, R.string.create_post_screen_uploading_images, composerImpl, false)
                } else if (fragment.isEditingPost()) {
                    val composerImpl = composer as h5.y_2
                    label = unnamed.a_2.k(composerImpl, 1151454320, R.string.save, composerImpl, false)
                } else {
                    val composerImpl = composer as h5.y_2
                    label = unnamed.a_2.k(composerImpl, 1151454395, R.string.post, composerImpl, false)
                }
                // The label is passed with the current submit and next state values;
                // CreatePostAction kinds 0 and 1 are the two callbacks handed to ActionButton.
                ArticleComposablesKt.ActionButton(label, fragment.submitState.value as Boolean, fragment.nextState.value as Boolean, CreatePostAction(fragment, 0), CreatePostAction(fragment, 1), null, composer, 0, 32)
                return
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val configLocal = AppLocals.LocalAppConfig
                val composerImpl = composer as h5.y_2
                // The app config is read from the composition local and passed to the grid header,
                // so header layout follows the current config.
                val config = composerImpl.l(configLocal) as AppConfig
                val columnModifier = androidx.compose.foundation.layout.a_2.v(modifierCompanion, 0.0f, 0.0f, 0.0f, 16f, 7)
                val screen = captured as CreatePostScreen
                composerImpl.a0(-483455358)
                val columnPolicy = p4.y_2.a(p4.l_2.c, alignStart, composer)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composer)
                val localMap = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composer, columnPolicy, m6.l_2.f)
                pd.c_2.i3(composer, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    unnamed.a_2.u(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                }
                columnContent.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
                composerImpl.a0(2058660585)
                // GridHeaderLambda of kind 3 carries the config into the header, which is drawn at
                // full width above the image grid.
                val headerLambda = GridHeaderLambda(config, 3)
                io.ktor.utils.io.o_2.L(48, 0, composer, androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), headerLambda)
                val viewModel = screen.viewModel
                val images = viewModel.imageState.items
                composerImpl.a0(1583491423)
                // The image callback is remembered with the view model as its key: if f reports
                // the view model changed, or the slot is empty, a new ImageItem of kind 1 is built
                // and stored, otherwise the stored one is reused.
                val viewModelChanged = composerImpl.f(viewModel)
                var onImagesChanged = composerImpl.E()
                if (viewModelChanged || onImagesChanged === empty) {
                    onImagesChanged = ImageItem(1, viewModel)
                    composerImpl.l0(onImagesChanged)
                }
                val imageCallback = onImagesChanged as kl.g_2
                composerImpl.t(false)
                // The grid receives the current image items from the view model's image state
                // together with the remembered callback, at full width.
                ImageGridKt.ImageGrid(images, imageCallback as Function2<Any?, Any?, Any?>, androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), composer, 392, 0)
                unnamed.a_2.y(composerImpl, false, true, false, false)
                return
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val sheet = captured as PostTypePickerBottomSheet
                // DispatchLambda kind 7 and ScreenActions kind 19 both capture the sheet, so the
                // scaffold's two actions act on this picker sheet.
                ScreenComposables.ScreenScaffoldEmpty(DispatchLambda(7, sheet), ScreenActions(19, sheet), androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f, 16f, 7), composer, 384, 0)
                return
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val sheet = captured as AiImageDetailBottomSheet
                // The title text is the current prompt value of the sheet, and DetailSheetAction
                // of kind 0 is the action attached to it.
                ArticleComposablesKt.TextTitle(sheet.prompt.value as String, DetailSheetAction(sheet, 0), ScreenComposables.paddingSymmetric(modifierCompanion, 0.0f, 0.0f, 3), composer, 0, 0)
                return
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val fragment = captured as UserLinkPostDetailFragment
                // The post is looked up by the fragment's post id in the session's cached user
                // posts; a missing entry gives null.
                val userPosts = UserSessionLookup.requireUserSession(fragment).stateCache.getUserPosts()
                val postId = fragment.getPostId()
                val post = userPosts.values[postId] as UserContentPost?
                val users = UserSessionLookup.requireUserSession(fragment).stateCache.getUsers()
                // When the post is missing the author id is null, so the user lookup below also
                // runs with a null key and the placeholder branch is taken.
                val authorId = if (post != null) post.userId else null
                val user = users.values[authorId] as User?
                val composerImpl = composer as h5.y_2
                // Remembered coroutine scope
                val remembered = unnamed.a_2.i(composerImpl, 773894976, -492369756)
                // On the first pass the slot is empty, so a new scope holder is built from
                // EmptyCoroutineContext and stored; later passes reuse it, and the scope inside it
                // feeds the refresh controller.
                val scopeHolder = if (remembered === empty) unnamed.a_2.e(h5.u0_2.h(EmptyCoroutineContext, composerImpl), composerImpl) else remembered
                composerImpl.t(false)
                val scope = (scopeHolder as h5.j0_2).v
                composerImpl.t(false)
                val session = UserSessionLookup.requireUserSession(fragment)
                val sessionPostId = fragment.getPostId()
                composerImpl.a0(-77081787)
                val scopeChanged = composerImpl.f(scope)
                // The controller is rebuilt whenever the session, the scope or the post id
                // changes; all three checks are evaluated, so each key's stored value is updated
                // on every pass.
                val keysChanged = composerImpl.f(session) or scopeChanged or composerImpl.f(sessionPostId)
                var rememberedController = composerImpl.E()
                if (keysChanged || rememberedController === empty) {
                    // LoadPostJob is built with a null second argument and handed to the
                    // controller together with the remembered scope.
                    rememberedController = RefreshController(scope, LoadPostJob(fragment, null))
                    composerImpl.l0(rememberedController)
                }
                val controller = rememberedController as RefreshController
                composerImpl.t(false)
                val unit = Unit
                composerImpl.a0(-77081467)
                val controllerChanged = composerImpl.f(controller)
                var rememberedEffect = composerImpl.E()
                if (controllerChanged || rememberedEffect === empty) {
                    // The initial load job is remembered against the controller, so a new
                    // controller brings a new job that targets it.
                    rememberedEffect = InitialLoadJob(controller, null)
                    composerImpl.l0(rememberedEffect)
                }
                val effect = rememberedEffect as Function2<Any?, Any?, Any?>
                composerImpl.t(false)
                // The key passed with the effect is Unit, which never changes between passes.
                h5.u0_2.e(unit, effect, composerImpl)
                // Both the post and its author must be present to draw the full card; if either
                // lookup failed, the placeholder is shown with the same controller so it can still
                // trigger loading.
                if (post != null && user != null) {
                    composerImpl.a0(-77081365)
                    val actions = fragment.postActions.value as PostActionHandler
                    val interaction = fragment.interactionState.value as CommentActionHandler
                    CommentComposables.PostCard(post, user, fragment.commentsState.value as CommentListViewModel, controller, actions, interaction, PostClickAction(fragment, 12, post), PostDetailCallback(fragment, 0), PostDetailAction(fragment, 0), composerImpl, 262144)
                    composerImpl.t(false)
                } else {
                    composerImpl.a0(-77080620)
                    // PostDetailAction kind 1 is the placeholder's action, while kind 0 is used by
                    // the full card above.
                    CommentComposables.PostPlaceholder(controller, PostDetailAction(fragment, 1), composerImpl, 0)
                    composerImpl.t(false)
                }
                return
            }
            11 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                CommentComposables.UserContentPostStats(captured as UserContentPost, composer, 0)
                return
            }
            12 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val fragment = captured as LinksFeedFragment
                val filter = fragment.getFilter()
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-397399380)
                // The view mode is remembered against the current filter, so it is recomputed only
                // when the filter changes.
                val changedFilter = composerImpl.f(filter)
                var mode = composerImpl.E()
                if (changedFilter || mode === empty) {
                    val filterNow = fragment.getFilter()
                    // Primary, following, recent, nearby, bookmarked, user, place and tag filters
                    // all give a staggered grid; a discussion filter gives an expanded list.
                    mode = if (filterNow is PrimaryFeedFilter || filterNow is FollowingFeedFilter || filterNow is RecentFeedFilter || filterNow is NearbyFeedFilter || filterNow is BookmarkedFeedFilter || filterNow is UserFeedFilter || filterNow is PlaceFeedFilter || filterNow is TagFeedFilter) {
                        FeedType.STAGGERED_GRID
                    } else {
                        if (filterNow !is DiscussionFeedFilter) {
                            // Any filter outside the listed types throws here, so a new filter
                            // type must be added to one of these checks before it can be shown.
                            throw pk.i_2(0)
                        }
                        FeedType.EXPANDED_LIST
                    }
                    composerImpl.l0(mode)
                }
                val viewMode = mode as FeedType
                composerImpl.t(false)
                val userSession = UserSessionLookup.requireUserSession(fragment)
                val sessionSource = SessionSource.of(fragment)
                val context = fragment.requireContext()
                // The action handler is built with the filter's source mapping and
                // FeedActionLambda kinds 0 and 1, and the same handler serves both layouts below.
                val actionHandler = ComposeUtils.postActionHandler(userSession, sessionSource, context, PostInteractionContext(fragment.getFilter().getSourceMapping()), FeedActionLambda(fragment, 0), FeedActionLambda(fragment, 1), composerImpl, 584)
                val ordinal = viewMode.ordinal
                val feedModel = fragment.feedModel
                // The layout is chosen by the mode's ordinal: 0 draws the staggered grid, 1 the
                // expanded list, and any other ordinal opens and closes an empty group with
                // nothing drawn.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        composerImpl.a0(-397398040)
                        composerImpl.t(false)
                    } else {
                        composerImpl.a0(-397398337)
                        // Both layouts get the current feed model, the shared scroll state and a
                        // full-size modifier, so switching modes keeps the fragment's scroll
                        // state.
                        LinksFeedFragment.ExpandedList(fragment, feedModel.value as UserPostFeedModel, actionHandler, fragment.scrollState, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), composerImpl, 36352, 0)
                        composerImpl.t(false)
                    }
                } else {
                    composerImpl.a0(-397398665)
                    LinksFeedFragment.StaggeredGrid(fragment, feedModel.value as UserPostFeedModel, actionHandler, fragment.scrollState, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), composerImpl, 36352, 0)
                    composerImpl.t(false)
                }
                return
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val composerImpl = composer as h5.y_2
                // Remembered coroutine scope
                val remembered = unnamed.a_2.i(composerImpl, 773894976, -492369756)
                // The remembered scope is shared by the post panel action and the page header
                // callback below, so both launch work in the same scope.
                val scopeHolder = if (remembered === empty) unnamed.a_2.e(h5.u0_2.h(EmptyCoroutineContext, composerImpl), composerImpl) else remembered
                composerImpl.t(false)
                val scope = (scopeHolder as h5.j0_2).v
                composerImpl.t(false)
                val fragment = captured as LinksHomeFragment
                // The pager state is created with 1 and 2 and a page source from HomePageLambda
                // kind 1 holding the fragment.
                val pagerState = u4.n0_2.a(1, 2, composerImpl, HomePageLambda(fragment, 1))
                // Two effects follow: one keyed on the pager state alone, and one keyed on the
                // pager state together with the fragment's scroll state, so a new scroll state
                // restarts only the second.
                h5.u0_2.e(pagerState, LinksHomeCollectJob(fragment, pagerState, null), composerImpl)
                h5.u0_2.d(pagerState, fragment.scrollState, LinksHomeFlowJob(fragment, pagerState, null), composerImpl)
                // The post panel is drawn before the column, and its action gets the scope, the
                // fragment and the pager state through LinkPostActionLambda kind 2.
                CreateLinkPostFragment.Companion.PostPanel(fragment, LinkPostActionLambda(scope, fragment, pagerState, 2), composerImpl, 392)
                val columnModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                composerImpl.a0(-483455358)
                val columnPolicy = p4.y_2.a(p4.l_2.c, alignStart, composerImpl)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composerImpl)
                val localMap = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, columnPolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    unnamed.a_2.u(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                }
                columnContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                val list = fragment.getItems()
                val currentPage = pagerState.i()
                // Signed-out is the negation of the session's signed-in flag and is passed to the
                // header list for the current items and page.
                val isSignedOut = !UserSessionLookup.requireUserSession(fragment).isSignedIn()
                val listCallback = ScreenActionCallback(3, fragment)
                // The header list gets the fragment's items, the pager's current page, a
                // scope-based action from ContentLambda2 kind 27, and a page source from
                // HomePageLambda kind 0.
                io.ktor.utils.io.o_2.N(list, currentPage, ContentLambda2(scope, 27, pagerState), HomePageLambda(fragment, 0), isSignedOut, listCallback, composerImpl, 8)
                // The pager fills the column, and each page's content comes from a remembered
                // ScreenContentLambda of kind 6 holding the fragment.
                u4.p_2.a(pagerState, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), null, null, 0, 0.0f, null, null, false, false, null, null, ComposeUtils.rememberComposableLambda(composerImpl, 239843677, ScreenContentLambda(6, fragment)), composerImpl, 48, 384, 4092)
                unnamed.a_2.y(composerImpl, false, true, false, false)
                return
            }
            14 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val fragment = captured as PostSearchFragment
                val userSession = UserSessionLookup.requireUserSession(fragment)
                val sessionSource = SessionSource.of(fragment)
                val context = fragment.requireContext()
                // Posts acted on from search use a fixed SEARCH source mapping instead of a
                // filter, with PostSearchActions kinds 2 and 3 as the handler's callbacks.
                val actionHandler = ComposeUtils.postActionHandler(userSession, sessionSource, context, PostInteractionContext(SourceMapping(SourceType.SEARCH)), PostSearchActions(fragment, 2), PostSearchActions(fragment, 3), composer, 3656)
                // The action handler built above is captured in the top bar's remembered content
                // lambda, so results drawn there use the same handler.
                ArticleComposablesKt.TopBar(SearchTopBarAction(fragment, 0), null, null, h6.v_2.y0(R.string.post_search_title, composer), 0L, 0L, null, null, ComposeUtils.rememberComposableLambda(composer, 2056488027, CapturingLambda(fragment, 25, actionHandler)), composer, 100663296, 246)
                return
            }
            // Kind 15 draws the captured user list fragment through its RenderList method with
            // flag 8.
            15 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                (captured as UserListFragment).RenderList(composer, 8)
                return
            }
            16 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val fragment = captured as WebViewFragment
                // The toolbar reflects the fragment's current navigation visibility and loading
                // flags, with WebViewAction kinds 13 and 14 as its two actions.
                WebViewComposables.ArticleToolbar(fragment.isNavigationVisible.value as Boolean, fragment.isLoading.value as Boolean, WebViewAction(fragment, 13), WebViewAction(fragment, 14), 0.0f, composer, 0, 16)
                return
            }
            17 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val activity = captured as ReaderActivity
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-483455358)
                val columnPolicy = p4.y_2.a(p4.l_2.c, alignStart, composerImpl)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composerImpl)
                val localMap = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.o(modifierCompanion)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, columnPolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    unnamed.a_2.u(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                }
                columnContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                // A 56-high spacer is placed above the footer inside the column.
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 56f), composerImpl, 6)
                val loadState = activity.loadState
                val onPrimary = ScreenActions(27, activity)
                val onSecondary = ActivityCallback(18, activity)
                val horizontal = 16f
                // The footer gets 16 of horizontal padding and a further 16 as the last padding
                // value, with ScreenActions kind 27 and ActivityCallback kind 18 as its two
                // callbacks.
                ReaderComposables.ReaderFooter(loadState, onPrimary, onSecondary, androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.a_2.t(modifierCompanion, horizontal, 0.0f, 2), 0.0f, 0.0f, 0.0f, horizontal, 7), composerImpl, 3080, 0)
                unnamed.a_2.y(composerImpl, false, true, false, false)
                return
            }
            18 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val fragment = captured as ClaimWriterPromoFragment
                // The promo's visibility follows the fragment's current flag, and
                // ScreenActionCallback kinds 7 and 8 are its two actions.
                ScreenComposables.ClaimPromo(fragment.promoVisible.value as Boolean, ScreenActionCallback(7, fragment), ScreenActionCallback(8, fragment), ScreenComposables.paddingSymmetric(modifierCompanion, 0.0f, 0.0f, 3), composer, 0, 0)
                return
            }
            19 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val typographyLocal = ThemeLocals.LocalTypography
                val composerImpl = composer as h5.y_2
                composerImpl.l(typographyLocal)
                val captionStyle = AppTypography.captionBold
                // The text colour is read from the current colours local, so the caption follows
                // the active theme; the style is fixed to captionBold.
                val textColor = (composerImpl.l(ThemeLocals.LocalColors) as AppColors).textColor
                b5.w7_2.c(captured as u6.e_2, null, textColor, 0L, null, null, null, 0L, null, f7.l_2(3), 0L, 0, false, 0, 0, null, null, captionStyle, composer, 0, 0, 130554)
                return
            }
            24 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                (captured as n6.a_2).a(composer, 8)
                return
            }
            26 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                // The state's value is read on each pass and invoked as the content function with
                // flag 0, so replacing the value changes what is drawn.
                val state = captured as h5.q3_2
                (state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                return
            }
            else -> {
                // Every kind without its own branch treats captured as a ComposableItem and draws
                // its Content with flag 8.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                (captured as ComposableItem).Content(composer, 8)
                return
            }
        }
    }

    /**
     * Rendering kinds all take the same path: the first argument becomes the composer, the second
     * is read as a Number and converted to the change flags, and Unit is returned; the other kinds
     * use the two arguments as their own types and may return a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val captured = this.captured
        when (kind) {
            0 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            1 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            2 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            3 -> {
                // Offset that centers the item within the layout's available space
                val layout = p1 as jj.n_2
                val item = p2 as jj.c_2
                // The item's size and the captured value's measure are both subtracted from the
                // available size and the rest is halved, giving equal space on each side; for
                // example 100, 40 and 20 give (100 - 40 - 20) / 2 = 20.
                return (layout.e() - item.a.o - (captured as q4.a0_2).g().f()) / 2
            }
            4 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            5 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            6 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            7 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            8 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            9 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            10 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            11 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            12 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            13 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            14 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            15 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            16 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            17 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            18 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            19 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            20 -> {
                // The first argument's size and the second's layout direction are passed to the
                // captured alignment with 0L as the first argument, and the resulting offset is
                // wrapped in a new g7.g_2.
                val size = (p1 as g7.j_2).a
                val layoutDirection = p2 as g7.k_2
                val alignment = captured as s5.d_2
                val offset = (alignment as s5.g_2).a(0L, size, layoutDirection)
                return g7.g_2(offset)
            }
            // Kind 21 converts both arguments to floats but forwards only the first to the
            // captured value's j method; the second is still cast, so a non-Number throws.
            21 -> {
                val floatValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                (captured as f5.l_2).e.j(floatValue)
                return Unit
            }
            22 -> {
                // Merges the applied set into the pending notifications and schedules a flush
                val applied = p1 as Set<*>
                val observer = captured as q5.a0_2
                // The outer loop rebuilds the merged value from whatever is pending now, so a
                // concurrent update between the read and the write is merged again instead of
                // being lost.
                while (true) {
                    val pending = observer.b
                    val current = pending.get()
                    val updated: Collection<*>
                    // Nothing pending stores the applied set as is; a pending set is combined with
                    // the applied set; a pending list is combined with the applied set as well;
                    // any other pending value is reported with the message below.
                    if (current == null) {
                        updated = applied
                    } else if (current is Set<*>) {
                        updated = qk.a0_2.h(arrayOf(current, applied)) as Collection<*>
                    } else {
                        if (current !is List<*>) {
                            h5.z_2.b("Unexpected notification")
                        }
                        updated = qk.j0_2.W(current as Collection<*>, qk.z_2.b(applied) as Iterable<*>)
                    }
                    // The compare-and-set is retried while the pending value is still the one that
                    // was read; once another thread has replaced it, control returns to the outer
                    // loop to merge against the new value.
                    do {
                        if (pending.compareAndSet(current, updated)) {
                            // After a successful write a flush is scheduled only when a returns
                            // true for this observer, so several merges can share one flush.
                            if (q5.a0_2.a(observer)) {
                                val flush = DispatchLambda(26, observer)
                                observer.a.invoke(flush)
                            }
                            return Unit
                        }
                    } while (pending.get() === current)
                }
            }
            23 -> {
                // Materializes composed modifier elements while folding
                val acc = p1 as s5.q_2
                // Folding keeps order: each element is appended to the accumulated modifier, and
                // only s5.j_2 elements are first replaced by the result of running their factory
                // with the captured composer.
                var element: s5.q_2 = p2 as s5.o_2
                if (element is s5.j_2) {
                    val factory = element.d
                    val modifierCompanion = s5.n_2.c
                    val composer = captured as h5.m_2
                    element = pd.c_2.n2(composer, factory.I(modifierCompanion, composer, 0) as s5.q_2)
                }
                return acc.o(element)
            }
            24 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            25 -> {
                val factory = p1 as a7.t_2
                val platformTextInput = p2 as a7.v_2
                val view = captured as n6.v_2
                // The service is built from the captured view and the platform input, and the
                // returned pair holds an s7.g0_2 wrapper of that service along with the service
                // itself; the factory argument is only cast.
                val inputService = a7.j0_2(view, platformTextInput)
                return a7.a_2(a7.g0_2(inputService), inputService)
            }
            26 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            27 -> {
                content(p1 as h5.m_2, (p2 as Number).toInt())
                return Unit
            }
            28 -> {
                val key = p1 as String
                val value = p2 as String
                // Every header is copied to the captured builder except Content-Length; the
                // comparison is exact and case-sensitive.
                if (key != "Content-Length") {
                    (captured as eo.f0_2).a(key, value)
                }
                return Unit
            }
            else -> {
                val key = p1 as String
                val values = p2 as List<*>
                (captured as ck.b0_2).i.d(key, values as Iterable<*>)
                return Unit
            }
        }
    }
}
