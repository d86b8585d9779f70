/*
 * Renders one lazy-list item, either a NUX tray option (kind 0) or a user post (kind 1), depending
 * on which constructor built the object. The fields are stored untyped, and each invoke branch
 * casts them back to the types its constructor took. index picks the item from items. The tray
 * branch draws an ActionCard with remembered callbacks. The post branch keeps a per-item editing
 * flag, hooks a resume effect and draws through renderFeedbackOverlay.
 */
package app.feed3

import ai.zalvilix.wire.models.NUXTrayOption
import ai.zalvilix.wire.models.UserContentPost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.diffusion.PostActions
import app.feed4.DiscussionFeedFilter
import app.feed4.PostActionHandler
import app.feed4.TagFeedFilter
import app.feed4.UserPostFeedModel
import app.gallery.ToggleStateAction
import app.nuxtray.NuxOptionContent
import app.postcard.renderFeedbackOverlay
import app.session2.UserSession
import kotlin.jvm.functions.Function1
import unnamed.UserFilterAction

class NuxTrayItemsLambda {

    /**
     * Only the constructors set this, to 0 for the tray and 1 for posts. invoke treats any value
     * other than 0 as posts.
     */
    val kind: Int
    val items: List<Any?>
    val selected: Boolean
    /**
     * handler holds either the tray select callback or the UserPostFeedModel. onAction holds the
     * tray action callback or the PostActionHandler, and extra holds a State or the UserSession.
     */
    val handler: Any?
    val onAction: Any?
    val extra: Any?

    // user posts
    constructor(items: ArrayList<Any?>, handler: UserPostFeedModel, selected: Boolean, onAction: PostActionHandler, extra: UserSession) { kind = 1 ; this.items = items ; this.selected = selected ; this.handler = handler ; this.onAction = onAction ; this.extra = extra }

    // nux tray
    constructor(items: List<Any?>, selected: Boolean, onSelect: Function1<NUXTrayOption, Unit>, onAction: Function1<NUXTrayOption, Unit>, extra: State<*>) { kind = 0 ; this.items = items ; this.selected = selected ; this.handler = onSelect ; this.onAction = onAction ; this.extra = extra }

    @Composable
    operator fun invoke(scope: Any, index: Int) { when (kind) {

        // nux tray
        0 -> {
            val option = items[index] as NUXTrayOption
            val title = option.title
            val actionLabel = option.buttonCta
            // A selected list passes 0.9 instead of 1 to the scope's modifier call for every
            // option.
            val itemHeight = if (selected) 0.9f else 1f
            val modifier = (scope as androidx.compose.foundation.lazy.b_2).a(Modifier, itemHeight)
            // Keyed on the callback and the option, so the wrapper is rebuilt only when either
            // changes. The select and action wrappers differ only in their last argument, 0 or 1.
            val onSelect = remember(handler, option) { OptionSelectAction(handler as Function1<NUXTrayOption, Unit>, option, 0) }
            val onActionClick = remember(onAction, option) { OptionSelectAction(onAction as Function1<NUXTrayOption, Unit>, option, 1) }

            ReadingComposables.ActionCard(
                title,
                actionLabel,
                onSelect,
                modifier,
                onActionClick,
                content = t1.f_2.h1(currentComposer, 220332943, NuxOptionContent(option, 2, extra as State<*>))
            )
        }

        // user posts
        else -> {
            scope as t4.k_2
            val post = items[index] as UserContentPost
            val coroutineScope = rememberCoroutineScope()
            val handler = handler as UserPostFeedModel
            val displayUser = handler.findUserForPost(post)
            val userSession = extra as UserSession
            val isEditingPost = remember { mutableStateOf(false) }
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = PostActions(post, handler, userSession, coroutineScope, isEditingPost))
            // The overlay shows the post as being edited only when the list is selected and this
            // post's flag, which starts false, is set.
            val screenShot = selected && isEditingPost.value
            // Tag and discussion feeds hide the action sheet.
            val hideActionSheet = handler.filter is TagFeedFilter || handler.filter is DiscussionFeedFilter
            val modifier = androidx.compose.foundation.layout.d_2.e(Modifier, 1f)
            val postActionHandler = onAction as PostActionHandler
            val userFilterAction = remember(postActionHandler, post, handler) { UserFilterAction(postActionHandler, post, handler, 24) }
            val actionSheetExposed = remember { ToggleStateAction(isEditingPost, 4) }

            renderFeedbackOverlay(
                post,
                displayUser,
                editing = screenShot,
                userFilterAction,
                actionSheetExposed,
                postActionHandler,
                modifier,
                hideActionSheet
            )
        }
    } }
}
