/*
 * Renders one of several feed, onboarding and profile pieces from a single function object. Its
 * five Any? fields are cast to different types depending on caseId. When invoked with caseId 3,
 * the two arguments are a topic id and a vote: the vote is recorded and posted, and a pager
 * scrolls to the next unvoted topic. Every other caseId treats the arguments as a composer and
 * change flags and dispatches through render to one private render method. Each render method
 * first tries to skip, then keeps callbacks or state in composer slots so they are rebuilt only
 * when their inputs change.
 */
package app.feed3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.NuxTopic
import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.ReadingStats
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.StreakStats
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.NuxVelreRaVoteRequest
import ai.zalvilix.wire.models.responses.Topic
import ai.zalvilix.wire.models.responses.TopicGroup
import ai.zalvilix.wire.models.responses.UserContentPostSection
import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet
import ai.zalvilix.wire.writer.profile.EditWriterProfileFragment

import android.content.Context
import android.content.res.Resources

import actions.PairCallback
import actions.QuadCallback
import actions.SingleCallback
import app.network.HttpMethod
import api.Request
import async.TaskScope
import callbacks.SingleAction
import callbacks.TripleAction
import components.Components
import content.ScopedAction
import content.SheetBody
import controls.Controller
import dimens.Spacing
import handlers.TripleHandler
import interactions.PostActions
import modifier.BaseModifier
import navigation.Navigators
import pager.PagerState
import platform.NestedScroll
import posts.PostAction
import posts.PostPart
import posts.PostSlot
import runtime.Effects
import runtime.ScopeHolder
import runtime.Slots
import runtime.StateHolder
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.ValueState
import runtime.WritableState
import app.session2.UserSession
import shared.Extensions
import sheets.SheetState
import snapshots.ObservableMap
import system.SystemBars
import theme.AppColors
import theme.AppTheme
import tools.Composables
import unnamed.ComposeSteps
import unnamed.ContextAction
import unnamed.PairAction
import util.Support
import widgets.Widgets

import kotlin.jvm.internal.Ref

/**
 * What list, group, function, state and handler hold is fixed only by caseId. For example, list is
 * a List<String> of options in case 0 but a FeedViewModel in case 2. A caller must therefore pair
 * each caseId with values of the types its branch casts to, or a ClassCastException follows.
 */
class ContentRenderer(
    val list: Any?,
    val group: Any?,
    val function: Any?,
    val state: Any?,
    val handler: Any?,
    val caseId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the topic-chip case (caseId 4), putting the weights map in state and the holder in
     * handler, which is where renderTopics reads them back.
     */
    constructor(
        group: TopicGroup,
        list: List<*>,
        function: Function2<*, *, *>,
        weights: ObservableMap<Long, Float>,
        holder: StateHolder,
    ) : this(list, group, function, weights, holder, 4)

    /**
     * caseId 3 is answered directly by invoke and never reaches here through invoke; any id not
     * listed, including 3 if render is called directly, falls through to renderAuthor.
     */
    fun render(composer: UiComposer, changed: Int) {
        when (caseId) {
            0 -> renderSurveyOptions(composer, changed)
            1 -> renderStats(composer, changed)
            2 -> renderFeedSection(composer, changed)
            4 -> renderTopics(composer, changed)
            5 -> renderNuxSheet(composer, changed)
            6 -> renderPost(composer, changed)
            else -> renderAuthor(composer, changed)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderSurveyOptions(composer: UiComposer, changed: Int) {
        // Each render method begins with this skip test: the rest of the group is skipped only
        // when the flags masked with 0xb equal 2 and the composer reports it is skipping;
        // otherwise the body runs.
        if ((changed and 0xb) == 2) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return
            }
        }
        val impl = composer as UiComposerImpl
        // The replace group brackets the option loop so its variable number of rows is tracked as
        // one unit; end(false) closes it before the free-form row is emitted.
        impl.startReplaceGroup(-1195051422)
        val opts = list as List<String>
        for (option in opts) {
            val feedback = group as SurveyState
            // Selection is computed per option and handed to the click callback as it was at
            // render time; with selected = {"A"}, option "A" gets true and "B" gets false.
            val contains = feedback.selected.contains(option)
            io.ktor.utils.io.o_2.D(option, feedback.selected.contains(option), 0L, 0L,
                SurveyOptionClick(state as SurveyListener, feedback, contains, option, 0),
                impl, 0, 12)
        }
        impl.end(false)
        val resources = function as Resources
        // The free-form row is always placed after the listed options and gets false as its
        // selected flag, whatever the selected set holds.
        val freeFormHint = resources.getString(R.string.feed_survey_free_form_title)
        io.ktor.utils.io.o_2.D(freeFormHint, false, 0L, 0L,
            ContextAction(handler as Context, group as SurveyState, state as SurveyListener, 3),
            impl, 48, 12)
    }

    private fun renderStats(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return
            }
        }
        // Here list holds a StatsModel whose info is unpacked, while the other four fields are the
        // stats, streak, action sink and host fragment that the card's callbacks close over.
        val info = (list as StatsModel).info
        val stats = group as ReadingStats
        val streak = function as StreakStats
        val actions = state as StatsActions
        val fragment = handler as WireFragment
        Widgets.readingStatsCard(info, stats, streak,
            PairCallback(actions, 11, fragment), FragmentAction(fragment, 0),
            SingleCallback(4, actions),
            androidx.compose.foundation.layout.a_2.s(BaseModifier.EMPTY, Spacing.standard, 4),
            composer, 1572864, 0)
    }

    private fun renderFeedSection(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return
            }
        }
        val impl = composer as UiComposerImpl
        // The scope holder is kept in a composer slot. An EMPTY slot means first composition, so a
        // new scope is created and stored; later passes reuse the stored holder, keeping one scope
        // across recompositions. The two end calls below close the groups opened here.
        val slot = ComposeSteps.startAndRemembered(impl, 773894976, -492369756)
        val holder = if (slot === Slots.EMPTY) {
            ComposeSteps.rememberScope(Effects.createScope(kotlin.coroutines.j_2.v, impl), impl)
        } else {
            slot
        }
        impl.end(false)
        val scope = (holder as ScopeHolder).scope
        impl.end(false)
        val viewModel = list as FeedViewModel
        val controller = handler as FeedController
        // Keyed on Unit, so the effect starts once when this content enters composition and is not
        // restarted by recomposition.
        Effects.launchedEffect(Unit, TripleAction(scope, viewModel, controller, 8), impl)
        val session = viewModel.session
        val fragment = group as WireFragment
        val navigator = Navigators.from(fragment)
        val context = fragment.requireContext()
        val mapping = function as SourceMapping
        // The post actions are built from the session, navigator and context derived just above
        // and are later handed to the section content.
        val handlerActions = Composables.rememberPostActions(session, navigator, context,
            PostInteractionContext(mapping),
            FragmentCallback(fragment, 3), PairAction(viewModel, 18, fragment), impl, 584)
        val ups = state as UserContentPostSection
        val items = ups.items
        impl.startReplaceGroup(-526045277)
        // The derived section state is rebuilt only on first composition or when the composer
        // reports that items changed; otherwise the remembered ValueState is reused.
        val itemsChanged = impl.changed(items)
        var derived = impl.rememberedValue()
        if (itemsChanged || derived === Slots.EMPTY) {
            derived = Support.derived(PairCallback(ups, 18, viewModel))
            impl.updateRememberedValue(derived)
        }
        val sectionState = derived as ValueState<*>
        impl.end(false)
        // Both saveable states start from shared defaults with no keys; each is handed to the
        // resume action and to the section content.
        val firstState = Extensions.rememberSaveable(arrayOf<Any>(), null, null,
            SaveableDefaults.firstState, impl, 6) as WritableState<*>
        val secondState = Extensions.rememberSaveable(arrayOf<Any>(), null, null,
            SaveableDefaults.secondState, impl, 6) as WritableState<*>
        // The ON_RESUME event is passed to i together with a ResumeAction holding both saveable
        // states, the view model and the scope.
        androidx.lifecycle.u1_2.i(androidx.lifecycle.s_2.ON_RESUME, null,
            ResumeAction(firstState, viewModel, scope, secondState, 2), impl, 6, 2)
        // Everything gathered above reaches the screen only through this content lambda, so any
        // new input the section needs must be added to FeedSectionContent's arguments here.
        AppTheme.surface(false, null, false,
            Composables.composableLambda(impl, -966624784,
                FeedSectionContent(viewModel, ups, handlerActions, mapping, firstState, sectionState,
                    secondState, scope, controller)),
            impl, 3072, 7)
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderTopics(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return
            }
        }
        val topicGroup = group as TopicGroup
        // A topic is selected when its id appears in list; with list = [3L] and topics with ids 3
        // and 5, only the first chip is selected.
        val topics = topicGroup.topics as Iterable<Topic>
        val selectedIds = list as List<Any?>
        val onToggle = function as Function2<*, *, *>
        val weights = state as ObservableMap<Long, Float>
        val holder = handler as StateHolder
        for (topic in topics) {
            val topicName = topic.name
            val topicId = topic.id
            val isTopicSelected = selectedIds.contains(topicId)
            val impl = composer as UiComposerImpl
            impl.startReplaceGroup(1837514331)
            // The click callback is rebuilt only when the toggle function instance or the topic
            // changes, so chips keep a stable callback between recompositions.
            val invalid = impl.changedInstance(onToggle) or impl.changed(topic)
            var remembered = impl.rememberedValue()
            if (invalid || remembered === Slots.EMPTY) {
                val click = QuadCallback(onToggle, topic, weights, holder, 4)
                impl.updateRememberedValue(click)
                remembered = click
            }
            val onClick = remembered as Function1<*, *>
            impl.end(false)
            // A topic missing from the weights map is drawn with weight 0.0f.
            val weight = weights.get(topicId)
            Components.topicChip(topicName, isTopicSelected, onClick, null, null, null, null,
                weight ?: 0.0f, null, impl, 0, 376)
        }
    }

    private fun renderNuxSheet(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return
            }
        }
        // The theme background is used both for the system bars and as the sheet's background, so
        // the two match.
        val colors = (composer as UiComposerImpl).consume(AppTheme.localColors) as AppColors
        val background = colors.background
        SystemBars.setColor(background, 0L, null, composer, 0, 6)
        val nuxSheet = list as PostCreationNuxBottomSheet
        // The first lambda wraps only the sheet; the second also receives the sheet state, a
        // ValueState, the controller and the task scope for the body.
        Widgets.sheetScaffold(
            androidx.compose.ui.input.nestedscroll.a_2.a(
                androidx.compose.foundation.layout.d_2.d(BaseModifier.EMPTY, 1.0f),
                NestedScroll.rememberInterop(composer), null),
            null, null, background, 0L, null, null,
            Composables.composableLambda(composer, -65017552, SingleAction(22, nuxSheet)),
            Composables.composableLambda(composer, 1209945420,
                SheetBody(group as SheetState, nuxSheet, function as ValueState<*>,
                    state as Controller, handler as TaskScope, 2)),
            composer, 113246208, 118)
    }

    private fun renderPost(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return
            }
        }
        val post = list as UserContentPost
        val impl = composer as UiComposerImpl
        impl.startReplaceGroup(-601996154)
        val handlerActions = group as PostActions
        // The post-action callback depends on both the actions and the post, so a change to either
        // rebuilds it; the second callback below depends only on the actions.
        val invalid = impl.changed(handlerActions) or impl.changed(post)
        var remembered = impl.rememberedValue()
        if (invalid || remembered === Slots.EMPTY) {
            remembered = PostAction(0, post, handlerActions)
            impl.updateRememberedValue(remembered)
        }
        val onPostAction = remembered as Function1<*, *>
        impl.end(false)
        impl.startReplaceGroup(-601995985)
        val actionsChanged = impl.changed(handlerActions)
        var rememberedCallback = impl.rememberedValue()
        if (actionsChanged || rememberedCallback === Slots.EMPTY) {
            rememberedCallback = PostActionCallback(handlerActions, 1)
            impl.updateRememberedValue(rememberedCallback)
        }
        val onCallback = rememberedCallback as Function1<*, *>
        impl.end(false)
        // Each of the five slot lambdas receives the post and the actions. The two PostSlot
        // lambdas also take the function and state callbacks respectively, and the last one gets
        // the user session held in handler.
        io.ktor.utils.io.o_2.l(post, onPostAction, onCallback,
            Composables.composableLambda(impl, -334283445,
                PostSlot(post, function as Function1<*, *>, handlerActions)),
            Composables.composableLambda(impl, 867853546,
                PostSlot(post, handlerActions, state as Function1<*, *>)),
            Composables.composableLambda(impl, 2069990537, PostPart(0, post, handlerActions)),
            Composables.composableLambda(impl, -1022839768, PostPart(1, post, handlerActions)),
            Composables.composableLambda(impl, 179297223,
                TripleHandler(post, handler as UserSession, handlerActions, 23)),
            null, impl, 14380032, 256)
    }

    private fun renderAuthor(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return
            }
        }
        val author = list as Author
        val nameState = state as ValueState<*>
        // The name comes from the state's current value and may be null. Biography presence is
        // true only for a non-null biography, and the saving flag is read from the fragment on
        // each render.
        val value = nameState.value as String?
        val hasBiography = (group as SelfProfile).biography != null
        val fragment = function as EditWriterProfileFragment
        io.ktor.utils.io.o_2.m(author, value, hasBiography, fragment.savingState.value as Boolean?,
            ScopedAction(handler as TaskScope, 22, fragment),
            Components.padded(androidx.compose.foundation.layout.d_2.d(BaseModifier.EMPTY, 1.0f),
                0.0f, 0.0f, 3),
            composer, 0, 0)
    }

    /**
     * Only caseId 3 uses the arguments as data; for every other id they are a composer and an
     * integer of change flags forwarded to render.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            3 -> {
                val id = p1 as String
                val vote = p2 as TopicVote
                val votes = list as TopicVotes
                val session = group as UserSession
                val voteMap = votes.votes
                // The previous vote is read before put overwrites it and is handed to the response
                // handler together with votes and id.
                val previous = voteMap.get(id)
                voteMap.put(id, vote)
                // The first ordinal maps to an up vote and the second to a down vote; any further
                // ordinal throws.
                val up = when (vote.ordinal) {
                    0 -> true
                    1 -> false
                    else -> throw NoWhenBranchMatchedException()
                }
                val request = NuxVelreRaVoteRequest("carousel", up)
                val builder = Extensions.requestFor(session)
                builder.method = HttpMethod.POST
                // The topic id is inserted directly into the path, giving /nux/training/<id>/vote.
                builder.path("/nux/training/" + id + "/vote")
                builder.body(request)
                val call = builder.build()
                // The response handler is registered on the call before send is invoked.
                Request.handle(call, null, null, TripleAction(previous, votes, id, 11, 0), null, 11)
                call.send(null)

                val topics = (function as NuxTopicsModel).state.topics
                val scope = state as TaskScope
                val pagerState = handler as PagerState
                // Position of the voted topic, or -1 when it is not in the list
                val iterator = topics.iterator()
                var startIndex = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        startIndex = -1
                        break
                    }
                    if ((iterator.next() as NuxTopic).id == id) {
                        break
                    }
                    // Counts the topics passed before the match; for ids [a, b, c] and a vote on
                    // b, the loop stops with startIndex 1.
                    startIndex++
                }
                // Walk forward (wrapping) to the next topic without a vote and scroll to it
                val nextIndex = Ref.IntRef()
                nextIndex.element = startIndex
                while (true) {
                    // The index wraps modulo topics.size, and a startIndex of -1 makes the walk
                    // begin at 0. The vote was stored above, so the voted topic counts as voted.
                    // Example: with 4 topics, a vote at index 2, index 3 voted and index 0
                    // unvoted, the walk visits 3, then 0, and scrolls to 0.
                    nextIndex.element = (nextIndex.element + 1) % topics.size
                    if (!voteMap.containsKey((topics[nextIndex.element] as NuxTopic).id)) {
                        // After the scroll is launched, control falls through to return; if the
                        // walk gets back to startIndex because every topic is voted, it returns
                        // without scrolling.
                        Support.launch(scope, null, 0, ScrollToTopic(pagerState, nextIndex, null), 3)
                    } else if (nextIndex.element != startIndex) {
                        continue
                    }
                    return Unit
                }
            }
            else -> {
                // Change flags arrive boxed and are unboxed to Int before dispatch.
                render(p1 as UiComposer, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
