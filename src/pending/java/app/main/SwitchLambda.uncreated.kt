// Branches of SwitchLambda that no code creates yet; they wait here until their classes exist.
// Moved unchanged from src/main/java/app/main/SwitchLambda.kt. Created kinds: 12 and 19 (src/main/java), 5, 6 and 9
// (src/pending/java). Kind 5 (created only by pending app/feed3/NuxTrayComponents.kt) is here too: its item content
// app.feed5.ListItemContent and its colours app.text2.NuxTrayColors exist nowhere.
package app.main

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.articlegroup.ArticleGroupFragment
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.DiffusionJob
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.ActivityFeedResponse
import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.models.responses.CreateLinkResponse
import ai.zalvilix.wire.models.responses.TopicCarouselTrainerSection
import ai.zalvilix.wire.threads.ThreadFragment
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import ai.zalvilix.wire.webview.ArticleFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.enums.Section as ActivityTab
import app.activityfeed.ActivityFeedItem
import app.article.ArticleOpener
import app.article.UiPreferences as BrowserSettings
import ai.zalvilix.wire.feed.sheet.ArticleSheet as ArticleSheetFragment
import app.links.customTabsConnection as createCustomTabs
import app.carouselitems.RowItemConfig
import app.contenttypes.ItemContentTypes
import app.decor.DecorationDrawing
import com.google.android.material.dialog.MaterialAlertDialogBuilder as ConfirmDialogBuilder
import app.dimens.Dimens
import app.factory.newArticleFragment
import app.factory.newProfileSheetForWriter
import app.factory.toActivityFeedItem
import app.feed.FeedItemComposable
import app.feed.FeedItemKeySelector
import app.feed.FeedViewModel
import app.groupui.ArticleGroupKind
import app.groupui.ArticleGroupStateContent
import app.groupui.ArticleGroupViewModel
import app.groupui.ArticleKeySelector
import app.feed5.ErrorState
import app.groupui.GroupItemKeys
import app.feed5.InitialState
import app.feed5.ListItemContent
import app.share.ListItemTransform
import app.groupui.SuccessState
import app.feed5.UiState
import app.diffusion.ImageGenViewModel
import app.keys.ListKeyLambda
import app.listeners.DismissListener
import app.markdown.ArticleGroupMarkdown
import app.callbacks3.FragmentNavigator
import navigation.navigator as navigatorFor
import app.callbacks3.NavigationOptions as PushOptions
import app.options.SelectableOption
import app.feed4.PostActionHandler as PostViewModel
import messages.sendMessageReaction
import app.registry.RegistryEvent
import app.feed3.DialogClickListener as DeleteJobClickListener
import app.screens.DrawBlockLambda
import app.screens.EffectController
import app.feed3.DeferredAction as EffectDisposeResult
import app.screens.EffectListener
import app.screens.EffectStartJob
import app.screens.EntryRegistry
import app.screens.ItemSelectors
import app.screens.PostReactionJob
import app.screens.RegistryEntry
import app.screens.WriterClickListener
import app.screens.WriterItem
import app.screens.WritersViewModel
import app.search.DelayedActionJob
import app.session2.DeviceSession as EventLogger
import app.session2.UserSessionLookup
import tracker.analytics
import tracker.track
import app.session2.UserSession
import androidx.compose.runtime.snapshots.SnapshotStateMap as ObservableMap
import app.threads.avatar.DeferredGroupAction as ThreadManagerCleanup
import app.threadlist.ThreadItemKeys
import app.inbox.MessageRowModel
import app.inbox.ScrollToMessageCoroutine
import app.threads.ThreadSelectors
import io.sentry.hints.AppNavigationFactory
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// --- from class SwitchLambda: onDisposableEffect (kinds 8 and 27) ---

    /**
     * Kind 8 starts its job in the given scope and returns the result that disposes it; kind 27
     * only returns a cleanup for the thread.
     */
    fun onDisposableEffect(scope: DisposableEffectScope): DisposableEffectResult {
        // Only kind 8 is matched by value, so kind 27 and any other kind that reaches this method
        // take the thread branch. The invoke branches for 8 and 27 both return this result as
        // their own value.
        return when (kind) {
            8 -> {
                // The controller and listener cast here go both to the launched job and to the
                // dispose result, so the effect that is started and the one that is later disposed
                // share the same pair of objects.
                val controller = second as EffectController
                val listener = third as EffectListener
                (first as CoroutineScope).launch(block = EffectStartJob(controller, listener, null))
                // Compose calls dispose on this result when the effect leaves the composition or
                // its keys change. The launched Job is not kept, so stopping the work is left to
                // the returned result and to the scope in first.
                EffectDisposeResult(controller, 0, listener)
            }

            else -> {
                // A captured value of the wrong type makes these casts throw ClassCastException as
                // soon as the effect runs, before any cleanup object exists.
                val thread = first as ai.zalvilix.wire.models.Thread
                val fragment = second as ThreadManagerFragment
                val state = third as MutableState<*>
                ThreadManagerCleanup(thread, fragment, state, 0)
            }
        }
    }

// --- from class SwitchLambda: buildLazyContent (kinds 3, 5, 10, 15 and 22) ---

    /**
     * Kinds 3, 5, 10 and 15 have their own branch here; every other kind builds the thread message
     * list.
     */
    fun buildLazyContent(lazyListScope: LazyListScope) {
        // invoke sends kinds 3, 5, 10, 15 and 22 here. Kind 22 has no branch of its own and
        // reaches else, as would any kind not matched, so each such kind builds the thread message
        // list.
        when (kind) {
            3 -> {
                // The when over the state is a statement, so a UiState that is none of the three
                // handled types adds no item and leaves the list empty.
                val viewModel = first as ArticleGroupViewModel
                // A success state adds a header, a markdown body, a separator item and then one
                // item per article. Error and initial states each add a single status item.
                when (val state = viewModel.state.value as UiState) {
                    is SuccessState -> {
                        // The group and its articles are read from the same success state, so the
                        // header, the markdown body and the rows all describe one snapshot.
                        val articleGroup = state.articleGroup
                        val onArticleClick = second as Function1<*, *>
                        val onLinkClick = third as Function1<*, *>
                        val padding = Dimens.screenPadding
                        // fillMaxWidth(1.0f) fills the full width, and the padding applied after
                        // it insets the content by Dimens.screenPadding on both sides. Every item
                        // in this branch reuses this one modifier.
                        val modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = padding)
                        // The header has no key, so the lazy list falls back to its position as
                        // the key.
                        lazyListScope.item(content = composableLambdaInstance(
                                -1326953687, true, ArticleGroupComposable(articleGroup, 1, modifier)) as @Composable LazyItemScope.() -> Unit)
                        // Giving the markdown item its own content type means the lazy list reuses
                        // its composition only for items of that same type.
                        lazyListScope.item(contentType = ArticleGroupKind.Markdown,
                                content = composableLambdaInstance(
                                        364809925, true, ArticleGroupMarkdown(articleGroup, modifier, onLinkClick, 2)) as @Composable LazyItemScope.() -> Unit)
                        lazyListScope.item(content = composableLambdaInstance(
                                293195218, true, ListItemTransform(modifier, 0)) as @Composable LazyItemScope.() -> Unit)
                        // LazyList needs every key to be unique, so two articles mapped by
                        // ArticleKeySelector to the same key would make the list throw instead of
                        // showing both.
                        val keySelector = ArticleKeySelector.INSTANCE
                        val articles = state.articles
                        val size = articles.size
                        val keys = GroupItemKeys(0, articles, keySelector)
                        val contentTypes = ItemContentTypes(2, articles)
                        // The item content receives only an index and looks the article up in the
                        // same list, so an index is valid only while size matches that list.
                        val content = composableLambdaInstance(
                                -1091073711, true, ListItemContent(articles, modifier, onArticleClick, 0)) as @Composable LazyItemScope.(Int) -> Unit
                        // Keys and content types come from the same list as the item count, so all
                        // three stay in step.
                        lazyListScope.items(size, keys, contentTypes, content)
                    }

                    is ErrorState -> {
                        // The error and initial items use the same wrapper over the view model and
                        // differ only in the integer passed, so each shows exactly one status item
                        // in place of the whole group.
                        lazyListScope.item(content = composableLambdaInstance(
                                -945321240, true, ArticleGroupStateContent(viewModel, 0)) as @Composable LazyItemScope.() -> Unit)
                    }

                    is InitialState -> {
                        lazyListScope.item(content = composableLambdaInstance(
                                -213145785, true, ArticleGroupStateContent(viewModel, 1)) as @Composable LazyItemScope.() -> Unit)
                    }
                }
            }

            5 -> {
                // The item count is read once from this list. An empty list passes 0 to items and
                // adds nothing, while the keys and content are still built.
                val items = first as List<*>
                val keySelector = ItemSelectors.rowKey
                val onClick = second as Function1<*, *>
                val config = third as RowItemConfig
                val contentTypeSelector = ItemSelectors.rowContentType
                val size = items.size
                // Keys and content types both come from this list through ItemSelectors, so each
                // index gets its key and type from the same element.
                val keys = ListKeyLambda(2, items, keySelector)
                val contentTypes = ListKeyLambda(3, items, contentTypeSelector)
                // Each row gets the click callback from second and the row config from third, and
                // the items list lets each index find its element.
                val content = composableLambdaInstance(
                        -632812321, true, ListItemContent(items, onClick, config, 1)) as @Composable LazyItemScope.(Int) -> Unit
                lazyListScope.items(size, keys, contentTypes, content)
            }

            10 -> {
                // The topics list gives the count, the keys and the content, so all three describe
                // one snapshot of the section.
                val trainers = (first as TopicCarouselTrainerSection).topics
                val keySelector = ItemSelectors.trainerKey
                // The selection map is a SnapshotStateMap. Reads of it inside item content are
                // tracked by Compose, so changing an entry recomposes the rows that read it.
                val selection = second as ObservableMap<*, *>
                val onTrainerClick = third as Function2<*, *, *>
                val contentTypeSelector = ItemSelectors.trainerContentType
                val size = trainers.size
                val keys = ListKeyLambda(6, trainers, keySelector)
                val contentTypes = ListKeyLambda(7, trainers, contentTypeSelector)
                val content = composableLambdaInstance(
                        -632812321, true, ListItemContent(trainers, selection, onTrainerClick, 2)) as @Composable LazyItemScope.(Int) -> Unit
                lazyListScope.items(size, keys, contentTypes, content)
            }

            15 -> {
                val viewModel = first as FeedViewModel
                // The feed items are read once here. The count, keys, content types and rows built
                // below all use this list, not a later value of the view model.
                val items = viewModel.items.value as List<*>
                val keySelector = FeedItemKeySelector.INSTANCE
                val onItemClick = second as Function1<*, *>
                val onItemAction = third as Function1<*, *>
                val size = items.size
                // FeedItemKeySelector keys come from the same items, so keys stay unique only as
                // long as the selector maps no two feed items to one key.
                val keys = GroupItemKeys(9, items, keySelector)
                val contentTypes = ItemContentTypes(11, items)
                // Each feed row also receives the view model itself, next to the click and action
                // callbacks taken from second and third.
                val content = composableLambdaInstance(
                        -1091073711, true, FeedItemComposable(items, onItemClick, onItemAction, viewModel, 0)) as @Composable LazyItemScope.(Int) -> Unit
                lazyListScope.items(size, keys, contentTypes, content)
            }

            else -> {
                // Messages are keyed and typed through ThreadSelectors, and each row gets the
                // navigator and user session cast from second and third.
                val messages = first as List<*>
                val keySelector = ThreadSelectors.key
                val navigator = second as FragmentNavigator
                val session = third as UserSession
                val contentTypeSelector = ThreadSelectors.contentType
                val size = messages.size
                val keys = ThreadItemKeys(15, messages, keySelector)
                val contentTypes = ThreadItemKeys(16, messages, contentTypeSelector)
                val content = composableLambdaInstance(
                        -632812321, true, ListItemContent(messages, navigator, session, 8)) as @Composable LazyItemScope.(Int) -> Unit
                lazyListScope.items(size, keys, contentTypes, content)
            }
        }
    }

// --- from class SwitchLambda: onKeyboardAction, its else branch (kind 18) ---

            else -> {
                (first as FocusManager).clearFocus(true)
                (second as CoroutineScope).launch(block = DelayedActionJob(third as () -> Unit, null))
            }

// --- from class SwitchLambda: onToggle, kinds 4 and 7 ---

            // Turning on passes the option's value to first; turning off calls third with no
            // argument.
            4 -> if (value) (first as (Any?) -> Unit).invoke((second as SelectableOption).value) else (third as () -> Unit).invoke()
            /**
             * Kind 7 does not wait for the reaction: launch returns at once and PostReactionJob
             * runs in the scope from first with the new toggle value, so the scope's lifetime
             * decides whether it finishes.
             */
            7 -> (first as CoroutineScope).launch(
                    block = PostReactionJob(second as Function2<*, *, *>, third as UserContentPost, value, null))

// --- branches of SwitchLambda.invoke ---

            3 -> {
                // Compose passes the LazyListScope receiver as p0. A call with any other type
                // fails on this cast with ClassCastException.
                buildLazyContent(p0 as LazyListScope)
                Unit
            }

            4 -> {
                // The Boolean is the new toggle state. onToggle picks the kind 4 or kind 7 branch
                // from the same kind field.
                onToggle(p0 as Boolean)
                Unit
            }

            5 -> {
                buildLazyContent(p0 as LazyListScope)
                Unit
            }

            7 -> {
                onToggle(p0 as Boolean)
                Unit
            }

            /**
             * Unlike the list-building branches, this returns the DisposableEffectResult itself,
             * which becomes the value of invoke.
             */
            8 -> onDisposableEffect(p0 as DisposableEffectScope)
            10 -> {
                buildLazyContent(p0 as LazyListScope)
                Unit
            }

            /**
             * Entries are keyed by the string in second, so a second non-null entry for the same
             * key replaces the first, and a null entry removes whatever is there.
             */
            11 -> {
                p0 as RegistryEvent
                // A null entry removes the registration for the key in second; a non-null one adds
                // it or replaces it.
                val entry = first as RegistryEntry?
                if (entry != null) {
                    (third as EntryRegistry).registrations.put(second as String, entry)
                } else {
                    (third as EntryRegistry).registrations.remove(second as String)
                }
                Unit
            }

            15 -> {
                buildLazyContent(p0 as LazyListScope)
                Unit
            }

            18 -> {
                // Kind 18 reaches the else branch of onKeyboardAction. It clears focus with force
                // set to true and then launches DelayedActionJob with the callback from third.
                onKeyboardAction(p0 as KeyboardActionScope)
                Unit
            }

            22 -> {
                // Kind 22 has no branch in buildLazyContent, so it builds the thread message list
                // from first.
                buildLazyContent(p0 as LazyListScope)
                Unit
            }

            /**
             * Kind 27 falls through to the else branch of onDisposableEffect and gets the thread
             * cleanup result.
             */
            27 -> onDisposableEffect(p0 as DisposableEffectScope)
            28 -> {
                // The cache block runs when the draw area's size or density changes. Its last step
                // must register a draw block, because CacheDrawScope needs one to produce its
                // result.
                val drawScope = p0 as CacheDrawScope
                // Six square sizes scale dp by density. At density 2 the pattern 8, 4, 10 dp
                // becomes 16, 8, 20 px and then repeats, so size i and size i + 3 are always
                // equal.
                val sizes = listOf(
                        drawScope.density * 8f, drawScope.density * 4f, drawScope.density * 10f,
                        drawScope.density * 8f, drawScope.density * 4f, drawScope.density * 10f
                ).map { Size(it, it) }
                // Anchor points around the corners of the drawn area.
                val anchors = listOf(
                        Offset(drawScope.size.width + -(drawScope.density * 1f), -(drawScope.density * 6f)),
                        Offset(drawScope.density * 10f + drawScope.size.width, -(drawScope.density * 8f)),
                        Offset(drawScope.density * 10f + drawScope.size.width, drawScope.density * 6f),
                        Offset(drawScope.density * 1f, drawScope.density * 6f + drawScope.size.height),
                        Offset(-(drawScope.density * 10f), drawScope.density * 8f + drawScope.size.height),
                        Offset(-(drawScope.density * 10f), drawScope.size.height + -(drawScope.density * 6f))
                )
                // Each size is centred on the drawn area: at density 2 a 4 dp dot is 8 px wide,
                // and in a 100 x 40 px area it starts at (46, 16).
                val centeredOffsets = sizes.map {
                    // size.center is (width / 2, height / 2), so subtracting half the dot's side
                    // gives the dot's top-left corner for every one of the six sizes.
                    Offset(drawScope.size.center.x - it.width / 2f,
                            drawScope.size.center.y - it.height / 2f)
                }
                // sizes[i] is paired with anchors[i], so both lists must keep the same length and
                // order. Each dot is centred on its anchor: at density 2 in a 100 px wide area,
                // anchor 0 is (98, -12) and its 16 px dot starts at (90, -20).
                val anchoredOffsets = anchors.mapIndexed { index, anchor ->
                    val size = sizes[index]
                    // Anchor 2 at density 2 in a 100 px wide area is (120, 12). Its 20 px dot
                    // therefore starts at (110, 2), outside the right edge, and drawing there
                    // relies on nothing clipping the area.
                    Offset(anchor.x - size.width / 2f,
                            anchor.y - size.height / 2f)
                }
                // Sizes and offsets are computed once per cache pass; the draw block only reuses
                // them until the size or density changes.
                val drawing = DecorationDrawing(sizes, centeredOffsets, anchoredOffsets,
                        first as List<*>, second as List<*>, third as List<*>)
                // onDrawBehind returns the DrawResult that ends this cache pass, and that result
                // is also the value of this invoke branch.
                drawScope.onDrawBehind(DrawBlockLambda(17, drawing))
            }

            else -> {
                // This else branch handles every kind not matched above, and it expects p0 to be a
                // DiffusionJob.
                val job = p0 as DiffusionJob
                val context = second as Context
                val viewModel = third as ImageGenViewModel
                // The id is read now and captured by the delete listener, so the click acts on
                // this id even if the job object changes later.
                val jobId = job.id
                // Deleting needs confirmation: cancel only dismisses, and delete hands the job id
                // to the view model.
                val dialog = ConfirmDialogBuilder(context)
                dialog.setMessage(R.string.image_generation_toolbar_delete_confirmation_message)
                dialog.setNegativeButton(R.string.cancel, DismissListener(5))
                dialog.setPositiveButton(R.string.delete, DeleteJobClickListener(viewModel, 2, jobId))
                // show() returns at once, without waiting for a choice. The listeners run later on
                // the main thread when a button is pressed, and the dialog closes after either
                // button.
                dialog.show()
                Unit
            }
