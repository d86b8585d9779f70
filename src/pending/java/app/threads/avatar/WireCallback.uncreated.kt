// Branches of WireCallback (src/main) that are not built (kinds 7, 16, 17, 18 and 20 are). Kind 4 is created by the built
// AccountOptionsAction (its contacts opt-out kind, which nothing creates), and its branch needs alerts.AlertDialogBuilder, which
// exists nowhere; no code creates the other kinds, and they name classes that exist nowhere (fragments.BaseFragment,
// lambdas.BaseLambda, results.ResourceResolver, ...).
// Imports of the branches:
import app.account.ContactsOptoutListener
import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.common.navigation.BottomSheetHostFragment
import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.models.responses.ContactsOptoutResponse
import ai.zalvilix.wire.models.responses.UserListResponse
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet
import ai.zalvilix.wire.usercontent.links.detail.UserLinkPostDetailFragment
import ai.zalvilix.wire.userlist.UserListFragment
import ai.zalvilix.wire.webview.WebViewFragment
import ai.zalvilix.wire.writer.profile.EditWriterProfileFragment
import alerts.AlertDialogBuilder
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import annotated.AnnotatedText2
import annotated.Span
import app.executor.ApiClient
import app.article.ArticleRequestDeduplicator
import app.article.WebViewCallbacks
import app.lambdas2.ApiResponseHandler
import app.links.actions.ChallengeActions
import collections.CollectionUtils
import collections.CollectionUtils2
import collections.Helpers
import collections.MapUtils
import app.commenteditor.ComposeUtils
import contacts.Contact
import content.ClipboardHelper
import app.network.RequestBuilder
import feed.locationpicker.DialogClickListener
import drawing.ContentDrawer
import focus.FocusHelpers
import focusstate.ResourceHandle
import fragments.BaseFragment
import fragments.DismissibleDialog
import geometry.OffsetValue
import graphics.PaintBrush
import graphics.ShapePath
import hashtags.Patterns
import itemcontent.FeedItemContent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.text.y_2
import lambdas.BaseLambda
import launching.Launcher
import layout.DrawScope
import lazydsl.ComposeHelpers
import app.feed5.ListItemContent
import app.share.ListItemTransform
import lazylist.Drawable
import lazylist.LazyContent
import lazylist.LazyScope
import app.callbacks3.BottomSheetArgs
import app.callbacks3.FragmentNavigatorKt
import app.callbacks3.Navigator
import app.network.ApiRequest
import app.network.HttpMethod
import params.ViewParams
import paths.PathDrawing
import placeitems.PlaceItemContent
import places.Empty
import places.Error
import places.Loading
import places.PlaceLambdas
import app.placepicker.PlacePickerMappers
import app.placepicker.PlaceResultsState
import places.Results
import app.poll.PollChoices
import app.usercontent.CreatePostOptions
import app.usercontent.SelectorLambda
import postfeed.KeyedItemTransform
import app.feed4.PostActionHandler
import app.feed4.UserPostFeedModel
import app.feed4.GridItemSpec
import postgrid.PostFeedItems
import reporting.Reporter
import results.ResourceResolver
import scopes.LaunchScope
import scrolling.ErrorCallback
import scrolling.ErrorSink
import scrolling.FloatHolder
import scrolling.Layer
import scrolling.ScrollState
import app.session2.UserSession
import app.session2.UserSessionLookup
import textfield.GlobalState
import textinput.InputCommand
import textinput.TextInputController
import app.ui3.CommentComposables
import userlists.UserItemContentType
import userlists.UserListItems
import app.ui.follow.UserListResponseHandler
import writerprofile.EditWriterLoader

// The constructor for kind 2 and invoke's doc, then invoke's kinds before 7:

    /**
     * Used for case 2: the user becomes secondCaptured and the fragment becomes firstCaptured,
     * which is the layout onLinkClicked expects.
     */
    constructor(
        fragment: ThreadManagerFragment,
        user: User,
    ) : this(user, 2, fragment)

    /**
     * Any caseId without its own branch falls to the last branch, which treats p1 as a DrawScope.
     */
            0 -> buildLazyList(p1 as LazyScope)
            1 -> {
                (secondCaptured as GlobalState?)?.let { state ->
                    (state.inputSession.controller as TextInputController).send(InputCommand.HideKeyboard)
                }
                FocusHelpers.clear(firstCaptured as ResourceHandle)
                Unit
            }
            // onLinkClicked switches on caseId again. Cases 2, 3 and 12 have their own branches
            // (17's stands in src/main), and every other caseId, such as 22, goes to its last branch.
            2 -> onLinkClicked(p1 as String)
            3 -> onLinkClicked(p1 as String)
            4 -> {
                val res = p1 as ContactsOptoutResponse
                val activity = secondCaptured as Activity
                val builder = AlertDialogBuilder(activity)
                val session = firstCaptured as UserSession
                builder.setTitle(R.string.contact_match_dialog_title)
                // A user who has already opted out is offered a plain turn-on button. Otherwise
                // the turn-off choice is shown as a destructive button.
                if (res.optedOut) {
                    builder.setMessage(R.string.contact_match_dialog_opting_in)
                } else {
                    builder.setMessage(R.string.contact_match_dialog_opting_out)
                }
                builder.setNegativeButton(R.string.cancel, DialogClickListener(4))
                if (res.optedOut) {
                    // The listener gets 1 when turning on and 0 when turning off.
                    builder.setPositiveButton(R.string.contact_match_dialog_turn_on, ContactsOptoutListener(session, 1))
                } else {
                    builder.setDestructiveButton(R.string.contact_match_dialog_turn_off, ContactsOptoutListener(session, 0))
                }
                builder.show()
                Unit
            }
            // onItemClicked switches on caseId again. Cases 5 and 8 have their own branches, and
            // 21 goes to the writers_email branch.
            5 -> onItemClicked((p1 as Number).toInt())
            6 -> onContactsSelected(p1 as List<*>)

// invoke's kinds after 7, and the helpers that they call:
            8 -> onItemClicked((p1 as Number).toInt())
            9 -> buildLazyList(p1 as LazyScope)
            10 -> {
                val challenge = p1 as PostChallenge
                val actions = secondCaptured as ChallengeActions
                // The post is started before the sheets close, so the challenge is handed off
                // while this sheet still exists.
                actions.startPost(challenge, "ugc_tutorial")
                val fragment = firstCaptured as PostCreationNuxBottomSheet
                val parent = FragmentNavigatorKt.createNavigator(fragment).fragment.requireActivity()
                val fragmentManager = (parent as MainActivity).navigationHost().rootFragment.getParentFragmentManager()
                val fragments = fragmentManager.store.getFragments()
                // Close every bottom sheet host that is still open
                for (child in fragments as List<BaseFragment>) {
                    if (child is BottomSheetHostFragment) {
                        child.close()
                    }
                }
                Unit
            }
            11 -> buildLazyList(p1 as LazyScope)
            12 -> onLinkClicked(p1 as String)
            13 -> buildLazyList(p1 as LazyScope)
            14 -> buildLazyList(p1 as LazyScope)
            15 -> onContactsSelected(p1 as List<*>)
            19 -> {
                val response = p1 as ArticleResponse
                val article = response.article
                // With no article in the response, the page is fetched again only when a URL was
                // captured. A null URL leaves articleState unchanged.
                if (article != null) {
                    val fragment = secondCaptured as WebViewFragment
                    UserSessionLookup.find(fragment).store.getArticles().update(article)
                    fragment.articleState.value = article
                } else {
                    val url = firstCaptured as String?
                    if (url != null) {
                        val fragment = secondCaptured as WebViewFragment
                        RequestBuilder.forSession(UserSessionLookup.find(fragment))
                            .fetch(url, null, null, null, WebViewCallbacks(fragment, 0), ArticleRequestDeduplicator.instance)
                    }
                }
                Unit
            }
            21 -> onItemClicked((p1 as Number).toInt())
            22 -> onLinkClicked(p1 as String)
            23 -> drawOverlay(p1 as ContentDrawer)
            24 -> drawOverlay(p1 as ContentDrawer)
            26 -> {
                val manager = secondCaptured as ErrorSink
                val callback = firstCaptured as ErrorCallback
                // Removing the callback from the sink means it will not be called for later
                // errors.
                manager.requests.remove(callback)
                Unit
            }
            27 -> {
                val offset = (p1 as OffsetValue).packedValue
                val scrollState = secondCaptured as ScrollState
                val layer = firstCaptured as Layer
                // Reversed scrolling flips the offset before and after dispatching
                val consumed = scrollState.dispatchScroll(
                    layer,
                    if (scrollState.reverseDirection) OffsetValue.scale(offset, -1.0f) else offset,
                    2,
                )
                // Example: with reverseDirection set, an offset of (3, 5) is dispatched as (-3,
                // -5). A consumed value of (-2, -4) is then returned as (2, 4), so the caller
                // always sees its own direction.
                val result = if (scrollState.reverseDirection) OffsetValue.scale(consumed, -1.0f) else consumed
                OffsetValue(result)
            }
            28 -> {
                (p1 as Number).toLong()
                val holder = secondCaptured as FloatHolder
                val velocity = holder.velocity
                // The velocity is reset before the callback runs. Each accumulated value is passed
                // on once, for example 120 goes out and the holder is left at 0.
                holder.velocity = 0.0f
                (firstCaptured as Function1<Float, Unit>).invoke(velocity)
                Unit
            }
            else -> {
                val drawScope = p1 as DrawScope
                val drawables = secondCaptured as List<Drawable>
                val selected = firstCaptured as Drawable?
                // The selected drawable is drawn last so it ends up on top
                for (drawable in drawables) {
                    // The comparison is by identity, so a drawable that is only equal to the
                    // selected one is still drawn in the first pass. With no selection, every
                    // drawable is drawn once.
                    if (drawable !== selected) {
                        drawable.draw(drawScope)
                    }
                }
                selected?.draw(drawScope)
                Unit
            }
        }
    }

    fun onLinkClicked(p0: String) {
        when (caseId) {
            2 -> {
                val fragment = firstCaptured as ThreadManagerFragment
                val user = secondCaptured as User
                val navigator = FragmentNavigatorKt.createNavigator(fragment)
                val userId = user.id
                val sheet = ProfileBottomSheet()
                // The bundle is sized for its single userId entry.
                val bundle = Bundle(1)
                bundle.putString("userId", userId)
                sheet.putArguments(bundle)
                Navigator.navigate(navigator, sheet, BottomSheetArgs(true), 4)
            }
            3 -> {
                // Any failure to start the VIEW activity, such as no app handling the URI, falls
                // back to copying the link. The toast is shown even when no clipboard service is
                // available.
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(p0))
                    val context = secondCaptured as Context
                    context.startActivity(intent)
                } catch (e2: Exception) {
                    val context = secondCaptured as Context
                    val clipboard = ClipboardHelper.get(context, ClipboardManager::class.java)
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText(p0, p0))
                    }
                    CommentComposables.showFragmentResourceToast(
                        firstCaptured as WireFragment,
                        R.string.link_copied,
                        -1,
                    )
                }
            }
            12 -> {
                val fragment = secondCaptured as UserLinkPostDetailFragment
                val handler = fragment.viewModel.value as PostActionHandler
                val post = firstCaptured as UserContentPost
                PostActionHandler.copyLink(handler, post, p0)
            }
            else -> {
                val scope = secondCaptured as LaunchScope
                val fragment = firstCaptured as EditWriterProfileFragment
                Launcher.launch(scope, null, 0, EditWriterLoader(fragment, p0, null), 3)
            }
        }
    }

    fun onItemClicked(index: Int) {
        when (caseId) {
            5 -> {
                val annotatedText = secondCaptured as AnnotatedText2
                // Only spans tagged "hashtag" that cover the tapped index count, and the first of
                // them is used.
                val spans = annotatedText.get(index, index, "hashtag")
                val span = Helpers.first(spans) as Span?
                val text = span?.item as String?
                val textWithPrefix = text?.let { y_2.G("#", it) }
                // The tapped hashtag wins. If there is none, the first match in the whole text is
                // used, and if that also fails the callback is never called.
                val content = textWithPrefix
                    ?: run {
                        // Fall back to the first hashtag found in the whole text
                        val match = Patterns.hashtag.a(0, annotatedText.text)
                        val value = match?.value
                        value?.let { y_2.G("#", it) }
                    }
                if (content != null) {
                    val callback = firstCaptured as Function1<String, *>
                    callback.invoke(content)
                }
            }
            8 -> {
                val choices = secondCaptured as PollChoices
                // A poll keeps at least two options. With two or fewer, removing one calls the
                // delete callback instead. Example: with 3 options, removing index 1 leaves 2, and
                // the next removal deletes the poll.
                if (choices.options.size <= 2) {
                    val deleteCallback = firstCaptured as Function0<*>
                    deleteCallback.invoke()
                } else {
                    choices.options.removeAt(index)
                }
            }
            else -> {
                val annotatedText = secondCaptured as AnnotatedText2
                val spans = annotatedText.get(index, index, "writers_email")
                val span = Helpers.first(spans) as Span?
                if (span != null) {
                    val emailCallback = firstCaptured as Function0<*>
                    emailCallback.invoke()
                }
            }
        }
    }

    fun onContactsSelected(p0: List<*>) {
        when (caseId) {
            6 -> {
                (secondCaptured as Reporter).report()
                val options = firstCaptured as CreatePostOptions
                options.onContactsSelected.invoke(p0)
            }
            else -> {
                (secondCaptured as DismissibleDialog).dismiss()
                val fragment = firstCaptured as UserListFragment
                val session = UserSessionLookup.find(fragment)
                val requestBuilder = ApiClient.newRequest(session)
                requestBuilder.path("/contacts/upload")
                requestBuilder.method = HttpMethod.POST
                val contacts = p0
                // Each contact becomes a map with given_name, family_name and phone_numbers, and
                // the body is {"contacts": [...]}. An empty selection still posts an empty array.
                val contactsJson = ArrayList<Any?>(CollectionUtils.mapSize(contacts))
                for (contact in contacts as Iterable<Contact>) {
                    contactsJson.add(
                        MapUtils.of(
                            Pair("given_name", contact.givenName),
                            Pair("family_name", contact.familyName),
                            Pair("phone_numbers", contact.phoneNumbers),
                        ),
                    )
                }
                requestBuilder.setBody(CollectionUtils2.of(Pair("contacts", contactsJson)))
                requestBuilder.responseClass = UserListResponse::class.java
                val request = requestBuilder.build()
                // Two callback sets are attached: a session-level handler and the fragment's own
                // handlers.
                ApiRequest.addCallbacks(request, null, null, null, ApiResponseHandler(session, 15), 7)
                ApiRequest.addCallbacks(request, null, null, UserListResponseHandler(fragment, 3), UserListResponseHandler(fragment, 4), 3)
                request.enqueue(fragment)
            }
        }
    }

    fun buildLazyList(p0: LazyScope) {
        when (caseId) {
            0 -> {
                val fragment = firstCaptured as ThreadManagerFragment
                val thread = secondCaptured as ai.zalvilix.wire.models.Thread
                // The call order sets the on-screen order: two items, a spacer, an item, a
                // divider, an item, then one row per member.
                ComposeHelpers.item(p0, null, null, ComposeUtils.composable(ThreadManagerItem(fragment, thread, 0), true, 1450236195), 3)
                ComposeHelpers.item(p0, null, null, ComposeUtils.composable(ThreadManagerItem(fragment, thread, 1), true, -1614715942), 3)
                ComposeHelpers.item(p0, null, null, ThreadManagerLambdas.spacerItem, 3)
                ComposeHelpers.item(p0, null, null, ComposeUtils.composable(ThreadManagerItem(fragment, thread, 2), true, -838468388), 3)
                ComposeHelpers.item(p0, null, null, ThreadManagerLambdas.dividerItem, 3)
                ComposeHelpers.item(p0, null, null, ComposeUtils.composable(ThreadManagerItem(fragment, thread, 3), true, -62220834), 3)
                val members = thread.members
                val key = UserLambdas.key
                val contentType = UserLambdas.contentType
                val size = members.size
                // Keys and content types are computed per member, which keeps item identity across
                // recompositions.
                val keys = ListItemTransform(17, members, key)
                val contentTypes = ListItemTransform(18, members, contentType)
                val itemContent = ComposeUtils.composable(ListItemContent(members, 13, fragment), true, -632812321)
                val scope = p0 as LazyContent
                scope.items(size, keys, contentTypes, itemContent)
            }
            9 -> {
                val selectedItems = secondCaptured as List<*>
                val key = SelectorLambda.key
                val params = firstCaptured as ViewParams
                val contentType = SelectorLambda.contentType
                val size = selectedItems.size
                val keys = ListItemTransform(22, selectedItems, key)
                val contentTypes = ListItemTransform(23, selectedItems, contentType)
                val itemContent = ComposeUtils.composable(ListItemContent(selectedItems, 15, params), true, -632812321)
                val scope = p0 as LazyContent
                scope.items(size, keys, contentTypes, itemContent)
            }
            11 -> {
                val results = secondCaptured as PlaceResultsState
                // Exactly one of the loading, empty or error placeholders is shown, or else the
                // result rows.
                when (results) {
                    is Loading -> {
                        ComposeHelpers.item(p0, null, 1, PlaceLambdas.loading, 1)
                    }
                    is Empty -> {
                        ComposeHelpers.item(p0, null, 1, PlaceLambdas.empty, 1)
                    }
                    is Error -> {
                        ComposeHelpers.item(p0, null, 1, PlaceLambdas.error, 1)
                    }
                    is Results -> {
                        val items = results.items
                        val key = PlacePickerMappers.key
                        val callbackFn = firstCaptured as Function1<Any?, Unit>
                        val contentType = PlacePickerMappers.contentType
                        val size = items.size
                        val keys = ListItemTransform(26, items, key)
                        val contentTypes = ListItemTransform(27, items, contentType)
                        val itemContent = ComposeUtils.composable(PlaceItemContent(3, items, callbackFn), true, -632812321)
                        val scope = p0 as LazyContent
                        scope.items(size, keys, contentTypes, itemContent)
                    }
                }
            }
            13 -> {
                val feedModel = secondCaptured as UserPostFeedModel
                val posts = feedModel.posts()
                val key = GridItemSpec.key
                val actionHandler = firstCaptured as PostActionHandler
                val contentType = GridItemSpec.contentType
                val size = posts.size
                val keys = ListItemTransform(28, posts, key)
                val contentTypes = ListItemTransform(29, posts, contentType)
                val itemContent = ComposeUtils.composable(FeedItemContent(posts, feedModel, actionHandler, 13), true, -632812321)
                val scope = p0 as LazyContent
                scope.items(size, keys, contentTypes, itemContent)
                // The loading row is added after the posts, so it appears at the end of the grid.
                if (feedModel.isLoadingMore()) {
                    ComposeHelpers.item(scope, null, null, PostFeedItems.loading, 3)
                }
            }
            else -> {
                val fragment = secondCaptured as UserListFragment
                val gridItems = fragment.users
                val text = firstCaptured as String
                val contentType = UserItemContentType.instance
                val size = gridItems.size
                val contentTypes = KeyedItemTransform(4, gridItems, contentType)
                val itemContent = ComposeUtils.composable(FeedItemContent(gridItems, fragment, text, 15), true, -632812321)
                val scope = p0 as LazyContent
                // No key function is passed here, so users are identified by their position.
                scope.items(size, null, contentTypes, itemContent)
                // The loading row is added after the users, so it appears at the end of the list.
                if (fragment.isLoading.value as Boolean) {
                    ComposeHelpers.item(scope, null, null, UserListItems.loading, 3)
                }
            }
        }
    }

    fun drawOverlay(p0: ContentDrawer) {
        when (caseId) {
            23 -> {
                p0.drawContent()
                com.google.android.material.datepicker.f_2.A(secondCaptured)
                throw NullPointerException()
            }
            else -> {
                // The content is drawn first, so the path is painted on top of it.
                p0.drawContent()
                PathDrawing.drawPath(p0, secondCaptured as ShapePath, firstCaptured as PaintBrush, 0.0f, null, 60)
            }
        }
    }
}
